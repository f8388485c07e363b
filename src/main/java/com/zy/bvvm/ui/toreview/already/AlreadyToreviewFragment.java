package com.zy.bvvm.ui.toreview.already;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpLazyFragment;
import com.zy.bvvm.ui.toreview.adapter.NoToreAdapter;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  复核记录列表
 */
public class AlreadyToreviewFragment extends MvpLazyFragment<AlTorPresenter> implements AlreadyTreContract.View{

    @BindView(R.id.altore_rv)
    RecyclerView altoreRv;
    @BindView(R.id.altore_easylayout)
    EasyRefreshLayout altoreEasylayout;
    /**
     * Pages start at 1. A reply to page 1 replaces the list; later pages append to it.
     */
    private int page=1;
    private int size=20;
    private NoToreAdapter noToreAdapter;
    private String userId;
    private List<ToreviewBean.DataBean> rvDataList=new ArrayList<>();

    /**
     * Each time the tab becomes visible, it goes back to the first page and requests again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            page=1;
            getAlreadyList();
        }
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }
    /**
     * Does nothing until the presenter exists. Reloads from the first page with the user id saved
     * under "USER_ID" (an empty string if none is saved). The list and its listeners are set up on
     * the first call only.
     */
    public void getAlreadyList(){
        if (getPresenter()!=null){
            page=1;
            userId = (String) SPUtils.get("USER_ID", "");
            getPresenter().getAlreadyList(page,size,userId);
            if (noToreAdapter!=null) return;
            noToreAdapter=new NoToreAdapter(R.layout.notoreviewlist,rvDataList);
            altoreRv.setAdapter(noToreAdapter);
            altoreRv.setLayoutManager(new LinearLayoutManager(getBindingActivity()));
            //单击事件
            noToreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            altoreEasylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // The page number moves forward before the request. onAToreSuccess gets the
                    // page each reply asked for to choose between replacing and appending.
                    page++;
                    getPresenter().getAlreadyList(page,size,userId);
                }

                @Override
                public void onRefreshing() {
                    page=1;
                    getPresenter().getAlreadyList(page,size,userId);
                }
            });
        }
    }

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
    @Override
    protected AlTorPresenter createPresenter() {
        return new AlTorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alreadytore_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    public void onAToreError(String message) {
        // Whichever of refresh or load-more is running is stopped, so the spinner does not hang
        // after an error; a failed load-more also steps the page back so it is asked for again.
        if (altoreEasylayout.isRefreshing()){
            altoreEasylayout.refreshComplete();

        }if (altoreEasylayout.isLoading()){
            page--;
            altoreEasylayout.loadMoreComplete();
        }
        toast(message);
    }

    @Override
    public void onAToreSuccess(int page, List<ToreviewBean.DataBean> listBeans) {
        // An empty first page clears the list, shows a notice and stops the refresh.
        if (page==1&&listBeans.size()==0){
            rvDataList.clear();
            noToreAdapter.setNewData(listBeans);
            toast("暂无已复核信息");
            altoreEasylayout.refreshComplete();
        }else if (page==1){
            rvDataList.clear();
            rvDataList.addAll(listBeans);
            noToreAdapter.setNewData(listBeans);
            noToreAdapter.notifyDataSetChanged();
            altoreEasylayout.refreshComplete();
        }else{
            // An empty later page only shows a notice. The load-more spinner is still stopped
            // below.
            if (listBeans.size()==0){
                toast("没有更多啦");
            }
            rvDataList.addAll(listBeans);
            noToreAdapter.getData().addAll(listBeans);
            noToreAdapter.notifyDataSetChanged();
            altoreEasylayout.loadMoreComplete();

        }
    }

}
