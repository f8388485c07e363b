/*
 * Base fragment whose view outlives view recreation: the first onCreateView inflates and binds the
 * layout, and later calls detach that same view from its old parent and return it. Setup runs in
 * lazyLoad, which is reached either from onActivityCreated when the page is already visible or
 * from setUserVisibleHint once the view exists, and the mLoaded flag lets it run once per
 * instance. Loading dialogs are handed to the host activity.
 */
package com.zy.bvvm.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zy.bvvm.other.EventBusManager;

/**
 * Fragment for ViewPagers: the view is inflated and bound once; initView, initData and EventBus
 * registration run once, when the page first becomes visible.
 */
public abstract class MyLazyFragment<A extends MyActivity> extends Fragment {
    /**
     * Null until the first onCreateView, then kept for the fragment's whole life.
     */
    private View mRootView;
    private boolean mLoaded;

    protected abstract int getLayoutId();

    /** Id of the layout's TitleBar, 0 for none. */
    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // A view can have only one parent, so it must leave the old container before the pager
            // adds it again.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        if (getTitleId() > 0) {
            TitleBar titleBar = mRootView.findViewById(getTitleId());
            // Title bar clicks go to the host only when the host implements the listener, as
            // MyActivity does.
            if (getActivity() instanceof OnTitleBarListener) {
                titleBar.setOnTitleBarListener((OnTitleBarListener) getActivity());
            }
            if (isStatusBarEnabled()) {
                // Looks up the platform's status bar height; if the resource is missing (id 0),
                // nothing is added. Example: a top padding of 8 px and a 72 px status bar give 80
                // px.
                int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + (id > 0 ? getResources().getDimensionPixelSize(id) : 0),
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            }
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is visible from the start, whose visibility hint may have come before
        // any view existed.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mRootView is null when the hint arrives before onCreateView; loading then waits for
        // onActivityCreated.
        if (isVisibleToUser && mRootView != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!mLoaded) {
            // Set before the callbacks run, so a visibility change during setup cannot start a
            // second load.
            mLoaded = true;
            initView();
            initData();
            // Registered only on the first load, so a page that is never shown never receives
            // events.
            EventBusManager.register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public A getBindingActivity() {
        // After erasure the cast is checked against MyActivity, the bound of A; before attach or
        // after detach this returns null.
        return (A) getActivity();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void finish() {
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void toast(CharSequence text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Needs an attached fragment; getActivity is null otherwise.
        getBindingActivity().showLoading();
    }

    public void showComplete() {
        getBindingActivity().showComplete();
    }

    /** Whether the title bar makes room for an immersive (transparent) status bar. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /** Key events from the host; true when consumed. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
