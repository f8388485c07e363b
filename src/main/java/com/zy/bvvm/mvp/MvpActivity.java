/*
 * Ties a presenter to an activity: initActivity creates the presenter, attaches this view and
 * starts it before the base setup, and onDestroy detaches it. The IMvpView state calls map onto
 * the base loading and complete states.
 */
package com.zy.bvvm.mvp;

import com.zy.bvvm.common.MyActivity;

/**
 * Screen with a presenter: created, attached and started before initView/initData, detached in
 * onDestroy.
 */
public abstract class MvpActivity<P extends MvpPresenter> extends MyActivity implements IMvpView {
    private P mPresenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initActivity() {
        mPresenter = createPresenter();
        mPresenter.attach(this);
        mPresenter.start();
        super.initActivity();
    }

    @Override
    protected void onDestroy() {
        // Covers the case where initActivity did not run, which leaves mPresenter null.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onComplete() {
        showComplete();
    }

    @Override
    public void onEmpty() {
        showComplete();
    }

    @Override
    public void onError() {
        // An error ends the loading state like the other results, then adds a toast.
        showComplete();
        toast("加载失败，请稍后重试");
    }
}
