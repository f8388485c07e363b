/*
 * Fills each row of the review list from one data item: a code built from a fixed prefix, the
 * current year and the item's code, the send time, and the review reply when there is one.
 */
package com.zy.bvvm.ui.toreview.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.bvvm.R;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 待复核/已复核
 */
public class NoToreAdapter extends BaseQuickAdapter<ToreviewBean.DataBean,BaseViewHolder> {
    public NoToreAdapter(int layoutResId, List<ToreviewBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ToreviewBean.DataBean item) {

        helper.setText(R.id.notorelist_tvname,"0086010"+getYear()+item.getCode());//vn
        helper.setText(R.id.notorelist_tvtime,item.getSendTime());//日期
        //有复核回复时才显示分隔线和回复内容
        if (TextUtils.isEmpty((String) item.getMessageModelContent())){
            // TextUtils.isEmpty counts null as empty. Both branches set visibility because rows
            // are recycled and may still show a previous item's reply.
            helper.setGone(R.id.notorelist_tvline,false);
            helper.setGone(R.id.notorelist_tvanswer,false);
        }else {
            helper.setGone(R.id.notorelist_tvline,true);
            helper.setGone(R.id.notorelist_tvanswer,true);
            helper.setText(R.id.notorelist_tvanswer,(String) item.getMessageModelContent());//复核结果

        }

    }

    private String getYear() {
        Calendar calendar = Calendar.getInstance();
        // The year comes from a GMT+8 clock, so at 20:00 UTC on 31 December it already reads the
        // next year.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

}
