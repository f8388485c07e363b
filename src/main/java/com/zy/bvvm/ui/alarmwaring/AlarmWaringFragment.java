/*
 * Shows a paged list of alarm entries, fetches the first page when data is initialized, and lets
 * the user refresh, load more, or open an entry. Requests go through AlarmPresenter, which answers
 * with AlarmSuccess or AlarmError. The shared page counter decides whether a result replaces the
 * list (page 1) or is appended. A delivered ReviewEvent of type 1 reloads from page 1. Tapping a
 * row opens VnToreViewActivity with that entry's chip number and id.
 */
package com.zy.bvvm.ui.alarmwaring;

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
import com.zy.bvvm.ui.event.ReviewEvent;
import com.zy.bvvm.ui.toreview.VnToreViewActivity;
import com.zy.bvvm.ui.toreview.adapter.NoToreAdapter;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmWaringFragment extends MvpLazyFragment<AlarmPresenter> implements AlarmContract.View {


    @BindView(R.id.alarm_rv)
    RecyclerView alarmRv;

    @BindView(R.id.alarm_easylayout)
    EasyRefreshLayout alarmEasylayout;

    private NoToreAdapter noToreAdapter;
    /**
     * A copy of the shown rows; the click handler reads entries here by position, so each result
     * updates it alongside the adapter's data.
     */
    private List<ToreviewBean.DataBean> rvDataList = new ArrayList<>(); // 报警列表
    /**
     * Page of the latest request; 1 means the result replaces the list, higher values mean it is
     * appended.
     */
    private int page = 1;
    private int size = 10; // 每页数量
    private String user_roleId;
    private String user_factory_id;

    public static AlarmWaringFragment newInstance() {
        return new AlarmWaringFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.alarm_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_alarm_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // The stored role id is what is sent as the doctorId argument on every request.
        user_factory_id = (String) SPUtils.get("USER_FACTORY_ID", "");
        user_roleId = (String) SPUtils.get("USER_ROLEID", "");

        // The trailing 1 is the type argument, passed unchanged on every request this fragment
        // makes.
        getPresenter().AlarmList(page,size,user_roleId,user_factory_id,1); // 报警列表


        noToreAdapter = new NoToreAdapter(R.layout.notoreviewlist, rvDataList);

        alarmRv.setAdapter(noToreAdapter);
        alarmRv.setLayoutManager(new LinearLayoutManager(getBindingActivity()));

        noToreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getBindingActivity(), VnToreViewActivity.class);
                // Prefixing with an empty string makes each value a String extra, and a null
                // becomes the text "null".
                intent.putExtra("VnchipNumber", "" + rvDataList.get(position).getChipNumber()); // 序列号
                intent.putExtra("toreviewid", "" + rvDataList.get(position).getId());           // Id
                // rsReviewType goes as an int extra, unlike the two string extras above.
                intent.putExtra("rsReviewType", 1);
                startActivity(intent);
            }
        });


        alarmEasylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the result arrives; AlarmError steps it back when the
                // load fails, so the next load-more asks for that page again.
                page++;
                getPresenter().AlarmList(page, size, user_roleId, user_factory_id, 1); // 加载更多

            }

            @Override
            public void onRefreshing() {
                // Resetting to 1 makes AlarmSuccess replace the list instead of appending to it.
                page = 1;
                getPresenter().AlarmList(page, size, user_roleId, user_factory_id, 1); // 刷新

            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewEvent event) {
        // Only type 1 triggers a reload; because the subscription is sticky, an event posted
        // before registration is still delivered once registered.
        if (event.type == 1) {
            page = 1;
            getPresenter().AlarmList(page, size, user_roleId, user_factory_id, 1); // 报警列表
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
    protected AlarmPresenter createPresenter() {

        return new AlarmPresenter();
    }

    @Override
    public void AlarmError(String message) {

        // Stops whichever spinner is active so a failed refresh or load-more does not leave the
        // layout stuck; a failed load-more also steps the page back so it is asked for again.
        if (alarmEasylayout.isRefreshing()) {
            alarmEasylayout.refreshComplete();
        }
        if (alarmEasylayout.isLoading()) {
            page--;
            alarmEasylayout.loadMoreComplete();
        }

        toast(message);
    }

    @Override
    public void AlarmSuccess(List<ToreviewBean.DataBean> list) {

        // An empty first page clears both lists and stops the refresh spinner after showing a
        // notice.
        if (page == 1 && list.size() == 0) {
            toast("暂无不正常复核信息");
            rvDataList.clear();
            rvDataList.addAll(list);
            // setNewData takes the response list itself, while rvDataList keeps its own copy of
            // the same entries.
            noToreAdapter.setNewData(list);
            noToreAdapter.notifyDataSetChanged();
            alarmEasylayout.refreshComplete();
            return;
        }

        if (page == 1) {
            rvDataList.clear();
            rvDataList.addAll(list);
            noToreAdapter.setNewData(list);
            noToreAdapter.notifyDataSetChanged();
            alarmEasylayout.refreshComplete();

        } else {
            // An empty later page shows a notice but leaves page advanced, so after page 2 comes
            // back empty the next load-more asks for page 3.
            if (list.size() == 0)
                toast("没有更多啦");
            rvDataList.addAll(list);
            // Appending here mirrors rvDataList: if page 1 gives 10 rows and page 2 gives 4, both
            // hold 14, and position 12 is the third row of page 2.
            noToreAdapter.getData().addAll(list);
            noToreAdapter.notifyDataSetChanged();
            alarmEasylayout.loadMoreComplete();
        }

    }
}
