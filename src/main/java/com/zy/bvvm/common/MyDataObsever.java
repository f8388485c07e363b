package com.zy.bvvm.common;

import com.allen.library.observer.CommonObserver;

/**
 * The app's response observer: onSuccess(bean) for every parsed body, onError(String) for transport
 * failures (a lost connection gives "网络连接异常，请检查您的网络状态，稍后重试！"); the message is toasted
 * first unless isHideToast() returns true.
 */
public abstract class MyDataObsever<T> extends CommonObserver<T> {
    /**
     * Adds nothing to CommonObserver's own setup; subclasses supply the callbacks.
     */
    public MyDataObsever() {
    }
}
