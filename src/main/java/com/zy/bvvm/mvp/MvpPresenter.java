package com.zy.bvvm.mvp;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base presenter. After detach() getView() returns a no-op proxy over the view's interfaces, so late
 * network callbacks do nothing instead of touching a destroyed screen.
 */
public abstract class MvpPresenter<V extends IMvpView> {
    private V mView;
    private V mEmptyView;

    public void attach(V view) {
        mView = view;
    }

    @SuppressWarnings("unchecked")
    public void detach() {
        if (mView == null) {
            return;
        }
        // Interfaces are collected from the whole class chain so the proxy can still be cast to V
        // when V is declared on a superclass. The LinkedHashSet drops duplicates, which
        // Proxy.newProxyInstance rejects.
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = mView.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                interfaces.add(i);
            }
        }
        mEmptyView = (V) Proxy.newProxyInstance(mView.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class<?> r = method.getReturnType();
                        // A primitive return gets its zero value, e.g. 0 for int or false for
                        // boolean, because null would throw on unboxing. Void and object returns
                        // get null.
                        return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
                    }
                });
        mView = null;
    }

    public V getView() {
        return mView != null ? mView : mEmptyView;
    }

    /**
     * Called right after attach; presenters create their model here.
     */
    public abstract void start();
}
