/*
 * Fills each row with an item's code and its date, reformatted from yyyy-MM-dd text to yyyy/MM/dd.
 * The date is left blank when it is null or cannot be parsed.
 */
package com.zy.bvvm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.bvvm.R;
import com.zy.bvvm.ui.bean.VnListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * <p>描述：代表序列号适配器</p>
 */
public class VnListAdapter extends BaseQuickAdapter<VnListBean.DataBean, BaseViewHolder> {


    public VnListAdapter(int layoutResId, List<VnListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VnListBean.DataBean item) {
        helper.setText(R.id.tv_vn_username, item.getCode());
        // A null datetime clears the date view rather than leaving the text from a reused row.
        if (item.getDatetime() != null)  {
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd");
            //前一个格式一定要和你的格式对应,不然会报异常
            SimpleDateFormat parser= new SimpleDateFormat("yyyy-MM-dd");
            String dateString;
            try {
                // DateFormat.parse reads from the start of the string and may stop before its end,
                // so a value with a time after the date still yields just the slash-separated
                // date.
                dateString = formatter.format(parser.parse(item.getDatetime()));
            } catch (ParseException e) {
                e.printStackTrace();
                // Text that does not match yyyy-MM-dd shows an empty date instead of failing the
                // row.
                dateString = "";
            }
            helper.setText(R.id.tv_vn_vnnum,""+dateString);
        }else {
            helper.setText(R.id.tv_vn_vnnum,"");
        }


    }
}
