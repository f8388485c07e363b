/*
 * Holds the app's JPUSH_MESSAGE custom permission name as a nested string constant.
 */
package com.zy.bvvm;

public final class Manifest {
    public static final class permission{
      public static final String JPUSH_MESSAGE="com.zy.bvvm.permission.JPUSH_MESSAGE";
    }
}
