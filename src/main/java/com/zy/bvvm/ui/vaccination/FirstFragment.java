/*
 * Doctor home tab. On first load it asks CategoryTimesPresenter for each category's alarm count
 * and temperature range. It writes them as strings to SPUtils under keys built from the category,
 * and shows one summary line per category. The scan button opens ReadingActivity only after the
 * host activity's GPS/NFC check passes.
 */
package com.zy.bvvm.ui.vaccination;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpLazyFragment;
import com.zy.bvvm.ui.bean.CategoryTimesBean;
import com.zy.bvvm.ui.vaccination.categoryTimes.CategoryTimesContract;
import com.zy.bvvm.ui.vaccination.categoryTimes.CategoryTimesPresenter;

import java.util.List;

/**
 * 医生首页：加载各疫苗品类的报警阈值存入 SP（ReadingActivity 读取），“开始扫描”进入读取页面。
 */
public class FirstFragment extends MvpLazyFragment<CategoryTimesPresenter> implements CategoryTimesContract.View {

    private TextView tvCategory;

    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.first_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_first_title;
    }

    @Override
    protected void initView() {
        tvCategory = getView().findViewById(R.id.tv_first_category);
        getView().findViewById(R.id.btn_first_reading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when checkGpsAndNfc is false, so the reading page never opens
                // without that check passing.
                if (!getBindingActivity().checkGpsAndNfc()) return;
                startActivity(ReadingActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        getPresenter().categoryTimesList();
    }

    @Override
    protected CategoryTimesPresenter createPresenter() {
        return new CategoryTimesPresenter();
    }

    @Override
    public void categoryTimesListSuccess(List<CategoryTimesBean.DataBean> categoryTimesList) {
        StringBuilder sb = new StringBuilder();
        for (CategoryTimesBean.DataBean bean : categoryTimesList) {
            String category = bean.getCategory();
            // Null or empty bounds are stored and shown as "". For example, a lower bound of 2
            // with no upper bound prints as "2~℃".
            String up = TextUtils.isEmpty(bean.getNormalUp()) ? "" : bean.getNormalUp();
            String down = TextUtils.isEmpty(bean.getNormalDown()) ? "" : bean.getNormalDown();
            // Each key is a prefix plus the category text; for example, category A gives
            // CATEGORY_TIMES_A. The UP and DOWN keys have no underscore before the category, so
            // readers must build them the same way. Entries for categories missing from this list
            // keep their old values.
            SPUtils.put("CATEGORY_TIMES_" + category, String.valueOf(bean.getTimes()));
            SPUtils.put("CATEGORY_NORMAL_UP" + category, up);
            SPUtils.put("CATEGORY_NORMAL_DOWN" + category, down);
            sb.append("品类").append(category).append("：超温报警次数 ").append(bean.getTimes())
                    .append("，正常温度 ").append(down).append("~").append(up).append("℃\n");
        }
        // An empty list leaves the builder empty and shows the placeholder; otherwise trim drops
        // the final newline.
        tvCategory.setText(sb.length() == 0 ? "暂无品类阈值" : sb.toString().trim());
    }

    @Override
    public void categoryTimesListError(String msg) {
        toast(msg);
    }

    /**
     * The MVP loading, error, empty and complete hooks do nothing. Failures reach the user only
     * through categoryTimesListError.
     */
    @Override
    public void onLoading() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onComplete() {
    }
}
