package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

import java.util.List;

/**
 * 疫苗品类阈值: category is the category digit c of the SP keys CATEGORY_TIMES_c,
 * CATEGORY_NORMAL_UPc and CATEGORY_NORMAL_DOWNc; times is the alarm count limit; normalUp/normalDown the
 * normal temperature band (°C, as text).
 */
public class CategoryTimesBean extends BaseDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * This is a string holding the category digit; for example, "1" maps to the keys
         * CATEGORY_TIMES_1, CATEGORY_NORMAL_UP1 and CATEGORY_NORMAL_DOWN1.
         */
        private String category;
        private int times;
        /**
         * The band bounds are text and must be parsed before any numeric comparison.
         */
        private String normalUp;
        private String normalDown;

        public int getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public int getTimes() {
            return times;
        }

        public String getNormalUp() {
            return normalUp;
        }

        public String getNormalDown() {
            return normalDown;
        }
    }
}
