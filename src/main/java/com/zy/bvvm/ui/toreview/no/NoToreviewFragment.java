/*
 * Lists the doctor's not-yet-reviewed messages page by page from the notreview API. Every load
 * goes through getNoList: the first load in initData, later visibility changes, pull-to-refresh
 * and load-more. page is the shared cursor; load-more advances it, and a failed load-more rolls it
 * back. A result for page 1 replaces the adapter rows, and later pages are appended.
 */
package com.zy.bvvm.ui.toreview.no;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.R;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.common.MyLazyFragment;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.ui.toreview.adapter.NoToreAdapter;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未复核列表（doctorNotReview），分页、下拉刷新、上拉加载，与已复核列表相同。
 */
public class NoToreviewFragment extends MyLazyFragment<MyActivity> {

    private RecyclerView notoreRv;
    private EasyRefreshLayout notoreEasylayout;
    private NoToreAdapter noToreAdapter;
    /**
     * The next page to request, starting at 1. Both the refresh and load-more callbacks change it,
     * and so does getNoList itself.
     */
    private int page = 1;
    private int size = 20;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 首次可见时由 initData 加载；之后每次可见回到第一页重新加载
        boolean ready = notoreRv != null;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && ready) {
            page = 1;
            getNoList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notoreview_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        notoreRv = getView().findViewById(R.id.notore_rv);
        notoreEasylayout = getView().findViewById(R.id.notore_easylayout);
        noToreAdapter = new NoToreAdapter(R.layout.notoreviewlist, new ArrayList<ToreviewBean.DataBean>());
        notoreRv.setLayoutManager(new LinearLayoutManager(getBindingActivity()));
        notoreRv.setAdapter(noToreAdapter);
        notoreEasylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. getNoList keeps the new value only while the
                // layout reports loading, and the failure paths roll it back.
                page++;
                getNoList();
            }

            @Override
            public void onRefreshing() {
                page = 1;
                getNoList();
            }
        });
    }

    @Override
    protected void initData() {
        getNoList();
    }

    /**
     * 视图还没建立时什么也不做（ToreviewFragment 可能更早调用）；除加载更多外都从第一页重新加载；医生 id 取自 SP "USER_ID"。
     */
    public void getNoList() {
        if (notoreRv == null) return;
        // Any load not started by load-more restarts at page 1; for example, a call from outside
        // while page is 3 requests page 1.
        if (!notoreEasylayout.isLoading()) page = 1;
        // A snapshot, so the callbacks know which page they answered even if page has changed
        // since the request.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", requestPage + "");
        map.put("size", size + "");
        // SPUtils.get returns an Object, and appending "" turns it into the id string.
        map.put("doctorId", SPUtils.get("USER_ID", "") + "");
        RxHttpUtils.createApi(ApiService.class).notreview(map)
                .compose(Transformer.<ToreviewBean>switchSchedulers())
                .subscribe(new MyDataObsever<ToreviewBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Rolls back only while page still equals the failed page. For example, if
                        // page 3 fails while page is 3, page becomes 2 and the next load-more asks
                        // for page 3 again. If a refresh has already reset page to 1, it is left
                        // alone.
                        if (requestPage > 1 && page == requestPage) page--; // 加载更多失败：下次重新请求这一页
                        stopRefresh();
                    }

                    @Override
                    protected void onSuccess(ToreviewBean bean) {
                        if (!isAdded()) return; // 页面已关闭：丢弃迟到的回复
                        stopRefresh();
                        // A code other than 200 is handled like a network failure for paging,
                        // followed by a toast of the server message.
                        if (bean.getCode() != 200) {
                            if (requestPage > 1 && page == requestPage) page--;
                            toast(bean.getMsg());
                            return;
                        }
                        List<ToreviewBean.DataBean> list = bean.getData();
                        // Page 1 replaces the rows, so a refresh drops all earlier pages. Later
                        // pages are added to the adapter's own list before notifyDataSetChanged.
                        if (requestPage == 1) {
                            noToreAdapter.setNewData(list);
                            if (list.isEmpty()) toast("暂无未复核信息");
                        } else {
                            noToreAdapter.getData().addAll(list);
                            if (list.isEmpty()) toast("没有更多啦");
                        }
                        noToreAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void stopRefresh() {
        // Ends whichever indicator is active, so the same helper serves both refresh results and
        // load-more results.
        if (notoreEasylayout.isRefreshing()) notoreEasylayout.refreshComplete();
        if (notoreEasylayout.isLoading()) notoreEasylayout.loadMoreComplete();
    }
}
