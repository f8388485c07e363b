package com.zy.bvvm.mvp;

/**
 * Base model; results go back to the presenter through the listener L.
 */
public abstract class MvpModel<L> {
    private L mListener;

    /**
     * The listener is null until this is called.
     */
    public void setListener(L listener) {
        mListener = listener;
    }

    public L getListener() {
        return mListener;
    }
}
