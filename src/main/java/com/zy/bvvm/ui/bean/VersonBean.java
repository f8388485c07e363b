package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

/**
 * Version notice; data is the notice text.
 */
public class VersonBean extends BaseDataBean {
    /**
     * Holds the notice text directly, not a list like most beans.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
