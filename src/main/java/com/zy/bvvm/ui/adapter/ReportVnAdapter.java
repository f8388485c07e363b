/*
 * Binds each VnNameBean.DataBean in the supplied list to a row of the given layout, showing only
 * the item's name.
 */
package com.zy.bvvm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.bvvm.R;
import com.zy.bvvm.ui.bean.VnNameBean;

import java.util.List;

/**
 * <p>描述：芯片序列适配器</p>
 */
public class ReportVnAdapter extends BaseQuickAdapter<VnNameBean.DataBean, BaseViewHolder> {


    public ReportVnAdapter(int layoutResId, List<VnNameBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VnNameBean.DataBean item) {
        // Only the name text is set; any other view in the row layout keeps its layout defaults.
        helper.setText(R.id.tv_rvnameitem,item.getName());
    }
}
