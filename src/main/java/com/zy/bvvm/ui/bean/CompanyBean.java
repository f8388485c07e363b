/*
 * Response bean for the unit list, filled only by deserialization since nothing has setters. Each
 * entry carries an id, a display name and the type code described in the class comment.
 */
package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

import java.util.List;

/**
 * 单位列表; type 1 = 医药企业, 2 = 预防接种机构.
 */
public class CompanyBean extends BaseDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
