/*
 * Shows a paged list of alarm review records fetched through AlarmPresenter for the role and
 * factory ids stored in SPUtils, with pull-to-refresh and load-more. initData reads the ids,
 * requests page 1, and wires the adapter and listeners; AlarmSuccess and AlarmError receive the
 * results and close whichever indicator is running. The page field is shared state: refresh and a
 * type 2 ReviewEvent reset it to 1, load-more increments it, and AlarmSuccess uses it to choose
 * between replacing and appending rows. Tapping a row opens VnToreViewActivity for that record.
 */
package com.zy.bvvm.ui.riskwaring;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpLazyFragment;
import com.zy.bvvm.ui.alarmwaring.AlarmContract;
import com.zy.bvvm.ui.alarmwaring.AlarmPresenter;
import com.zy.bvvm.ui.event.ReviewEvent;
import com.zy.bvvm.ui.toreview.VnToreViewActivity;
import com.zy.bvvm.ui.toreview.adapter.NoToreAdapter;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 风险预警
 */

public class RiskWaringFragment extends MvpLazyFragment<AlarmPresenter> implements AlarmContract.View {




    @BindView(R.id.risk_rv)
    RecyclerView riskRv;
    @BindView(R.id.risk_easylayout)
    EasyRefreshLayout riskEasylayout;
    /**
     * Pages start at 1; AlarmSuccess treats page 1 as a replace and any higher page as an append.
     */
    private int page=1;
    private int size=10;
    /**
     * Kept with the same records in the same order as the adapter's data, so a click position
     * indexes the tapped record here.
     */
    private List<ToreviewBean.DataBean> rvDataList=new ArrayList<>();
    private NoToreAdapter noToreAdapter;
    /**
     * Read once in initData, defaulting to an empty string, and sent with every AlarmList request.
     */
    private String user_factory_id;
    private String user_roleId;

    public static  RiskWaringFragment newInstance(){
        return new  RiskWaringFragment();
    }



    @Override
    public void onStart() {
        super.onStart();

    }




    @Override
    protected int getLayoutId() {
        return R.layout.risk_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_risk_title;
    }



    @Override
    protected void initData() {
        // The ids must be read before the first request below, since every AlarmList call sends
        // them.
        user_factory_id = (String) SPUtils.get("USER_FACTORY_ID","");
        user_roleId = (String)SPUtils.get("USER_ROLEID","");

        // Asks for page 1; the result comes back through AlarmSuccess or AlarmError.
        getPresenter().AlarmList(page,size,user_roleId,user_factory_id,0);
        noToreAdapter=new NoToreAdapter(R.layout.notoreviewlist,rvDataList);
        riskRv.setAdapter(noToreAdapter);
        riskRv.setLayoutManager(new LinearLayoutManager(getBindingActivity()));
        noToreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getBindingActivity(), VnToreViewActivity.class);
                // Appending "" turns the chip number and id into strings, whatever their types.
                intent.putExtra("VnchipNumber",rvDataList.get(position).getChipNumber()+"");
                intent.putExtra("toreviewid",rvDataList.get(position).getId()+"");
                intent.putExtra("rsReviewType",2);
                startActivity(intent);
            }
        });
        riskEasylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so that AlarmSuccess sees a page above 1 and
                // appends, for example from 1 to 2 on the first load-more.
                page++;
                getPresenter().AlarmList(page,size,user_roleId,user_factory_id,0);
            }

            @Override
            public void onRefreshing() {
                // Reset to 1 so that AlarmSuccess clears the old rows instead of appending.
                page=1;
                getPresenter().AlarmList(page,size,user_roleId,user_factory_id,0);
            }
        });

    }

    /**
     * 事件订阅者
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewEvent event){
        // Because the subscription is sticky, the most recent ReviewEvent posted before
        // registration is delivered too; only type 2 reloads the first page.
        if (event.type==2){
            page=1;
            getPresenter().AlarmList(page,size,user_roleId,user_factory_id,0);
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected AlarmPresenter createPresenter() {
        return new AlarmPresenter();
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

    @Override
    public void onLoading() {

    }

    @Override
    public void AlarmError(String errorMsg) {
        // Stop whichever indicator is running, refresh or load-more, so the layout does not keep
        // spinning after a failed request; a failed load-more also steps the page back so the next
        // load-more asks for that page again.
        if (riskEasylayout.isRefreshing()) {
            riskEasylayout.refreshComplete();
        }
        if (riskEasylayout.isLoading()) {
            page--;
            riskEasylayout.loadMoreComplete();
        }
             toast(errorMsg);
    }

    @Override
    public void AlarmSuccess(List<ToreviewBean.DataBean> list) {
        // An empty first page still clears both lists, so rows from an earlier load disappear, and
        // it also shows a "no records" toast.
        if (page==1&&list.size()==0){
            toast("暂无不正常复核信息");
            rvDataList.clear();
            rvDataList.addAll(list);
            noToreAdapter.setNewData(list);
            noToreAdapter.notifyDataSetChanged();
            riskEasylayout.refreshComplete();


        }else if (page==1){
            rvDataList.clear();
            rvDataList.addAll(list);
            noToreAdapter.setNewData(list);
            noToreAdapter.notifyDataSetChanged();
            riskEasylayout.refreshComplete();

        }else {
            // An empty later page only shows a "nothing more" toast; nothing is appended, and the
            // load-more indicator is still closed.
            if (list.size()==0){
                toast("没有更多啦");
            }
            rvDataList.addAll(list);
            // The rows are added to the adapter's own list as well as to rvDataList, so both stay
            // in step for click lookups.
            noToreAdapter.getData().addAll(list);
            noToreAdapter.notifyDataSetChanged();
            riskEasylayout.loadMoreComplete();
        }
    }


}
