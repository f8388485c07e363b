/*
 * Response model for one page of review messages. The status code and message that
 * NoToreviewFragment checks come from BaseDataBean, and data holds the rows.
 */
package com.zy.bvvm.ui.toreview.bean;

import com.zy.bvvm.common.BaseDataBean;

import java.util.List;

/**
 * 审核消息列表; messageModelContent is null until the review is answered.
 */
public class ToreviewBean extends BaseDataBean {
    /**
     * NoToreviewFragment calls isEmpty on this list after a 200 code, so a successful response
     * must carry a list, even an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String chipNumber;
        private String code;
        private String sendTime;
        /**
         * Kept as Object, so readers have to check its runtime type before using it.
         */
        private Object messageModelContent;

        public int getId() {
            return id;
        }

        public String getChipNumber() {
            return chipNumber;
        }

        public String getCode() {
            return code;
        }

        public String getSendTime() {
            return sendTime;
        }

        public Object getMessageModelContent() {
            return messageModelContent;
        }
    }
}
