package com.zy.bvvm.mvp;

/**
 * Base of every XxxContract.View.
 */
public interface IMvpView {
    void onLoading();

    void onComplete();

    /**
     * MvpActivity hides the loading view for onEmpty and onError as well.
     */
    void onEmpty();

    void onError();
}
