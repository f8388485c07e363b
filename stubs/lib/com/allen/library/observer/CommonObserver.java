// Stand-in for the com.allen.library RxHttpUtils library: an Observer that hands on the body or an error text (toasted).
package com.allen.library.observer;

import com.allen.library.RxHttpUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    /** Returns true to keep the error text from being toasted. */
    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // nothing to keep: a request ends by itself
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = RxHttpUtils.errorMessage(e);
        if (!isHideToast()) {
            ToastUtils.show(msg);
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
        // onNext has delivered the result
    }
}
