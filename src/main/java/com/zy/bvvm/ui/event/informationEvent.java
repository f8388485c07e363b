/*
 * Event holding the new nickname in a public, mutable field.
 */
package com.zy.bvvm.ui.event;

/**
 * 昵称已修改.
 */
public class informationEvent {
    public String name;

    public informationEvent(String name) {
        this.name = name;
    }
}
