/*
 * Response bean whose data holds area entries, each an id and a display name. The list is filled
 * only by deserialization, as it has no setter.
 */
package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

import java.util.List;

/**
 * 区域列表 (省/市/县).
 */
public class CityBean extends BaseDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String areaName;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
