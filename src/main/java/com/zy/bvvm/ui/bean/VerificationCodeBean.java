package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

/**
 * Plain result envelope; data is free-form (after registration the new user id, a JSON number).
 */
public class VerificationCodeBean extends BaseDataBean {
    /**
     * The type varies per call, so callers must check the runtime type before casting.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
