/*
 * Response bean holding interest-questionnaire options as id and name pairs. Fields are set only
 * by deserialization, as no setters exist.
 */
package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

import java.util.List;

/**
 * 兴趣问卷选项.
 */
public class LikeBean extends BaseDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
