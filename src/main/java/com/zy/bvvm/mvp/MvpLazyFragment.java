package com.zy.bvvm.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.common.MyLazyFragment;

/**
 * Lazy fragment with a presenter, created once the views are bound (getPresenter() is null before),
 * ahead of the lazy initView/initData; detached on destroy. Subclasses implement the IMvpView methods.
 */
public abstract class MvpLazyFragment<P extends MvpPresenter> extends MyLazyFragment<MyActivity> implements IMvpView {
    private P mPresenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView runs again whenever the view is recreated. The existing presenter is kept
        // rather than created and attached twice.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.attach(this);
            mPresenter.start();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onDestroyView, because the presenter outlives view
        // recreation.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
