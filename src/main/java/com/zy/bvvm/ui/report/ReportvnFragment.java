/*
 * Shows a filterable, paged list of reports and turns the filter widgets into calls on
 * ReportVnPresenter. Picker and date dialogs only write text into the filter views; the search
 * button turns that text into ids or nulls stored in fields and requests page 1. Pull-to-refresh
 * and load-more reuse those stored fields, so they repeat the last searched filters, not what is
 * on screen now. searchSuccess and searchError replace or append rows and end the refresh or
 * load-more state.
 */
package com.zy.bvvm.ui.report;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.dialog.DateDialog;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.basepicker.DataPickerDialog;
import com.zy.bvvm.mvp.MvpLazyFragment;
import com.zy.bvvm.ui.adapter.VnListAdapter;
import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.bean.VnNameBean;
import com.zy.bvvm.ui.report.vndetail.VnReportDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportvnFragment extends MvpLazyFragment<ReportVnPresenter> implements ReportVnContract.View {

    @BindView(R.id.rl_reportvn)
    RecyclerView rlReportvn;

    @BindView(R.id.tb_test_a_bar)
    TitleBar tbTestABar;
    @BindView(R.id.tv_report_search)
    EditText tvReportSearch;
    @BindView(R.id.tv_report_gosearch)
    TextView tvReportGosearch;
    @BindView(R.id.report_easylayout)
    EasyRefreshLayout reportEasylayout;
    @BindView(R.id.tv_vn_status)
    TextView tvVnStatus;
    @BindView(R.id.tv_vn_name)
    TextView tvVnName;
    @BindView(R.id.tv_vn_begintime)
    TextView tvVnBegintime;
    @BindView(R.id.tv_vn_endtime)
    TextView tvVnEndtime;
    private VnListAdapter vnListAdapter;

    /**
     * Rows the item click handler reads by position; every update path below changes it together
     * with the adapter's data.
     */
    private List<VnListBean.DataBean> vnDataList = new ArrayList<>();

    /**
     * Factory filter read once in initView from SPUtils, defaulting to ""; no widget here changes
     * it.
     */
    private String user_factory_id;

    /**
     * status, chipNumber, vaccineCategoryId, beginTime and endTime hold the filters captured at
     * the last search click, null meaning that filter is sent as null; until the first click all
     * are null.
     */
    private String status;


    private String chipNumber;
    private String vaccineCategoryId;
    private String beginTime;
    private String endTime;

    private int nameIdByName;
    private int statusByString;
    private int page =1;
    private int size =10;
    /**
     * Last non-empty name list fetched, used to turn a picked name back into its id at search
     * time.
     */
    List<VnNameBean.DataBean> nameIdList = new ArrayList<>();

    public static ReportvnFragment newInstance() {
        return new ReportvnFragment();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.report_fragment;
    }

    @Override
    protected void initView() {
        user_factory_id = (String) SPUtils.get("USER_FACTORY_ID", "");

        vnListAdapter = new VnListAdapter(R.layout.vnlistitem, vnDataList);
        rlReportvn.setAdapter(vnListAdapter);

        rlReportvn.setLayoutManager(new LinearLayoutManager(getBindingActivity()));

        // Opens the detail screen for the tapped row, passing its chip number as text under the
        // key VnchipNumber; a null chip number becomes "null" through + "".
        vnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getBindingActivity(), VnReportDetailActivity.class);
                intent.putExtra("VnchipNumber",vnDataList.get(position).getChipNumber() + "");
               startActivity(intent);
            }
        });

        reportEasylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The page is advanced before requesting; searchError steps it back if this load
                // fails, so the next attempt asks for the same page.
                page++;
               search(page,size);
            }

            @Override
            public void onRefreshing() {
                // A refresh starts over at page 1 with the stored filters, so searchSuccess
                // replaces the rows instead of appending.
                page = 1;
                search(page,size);

            }
        });
    }

    /**
     * Sends the stored filter fields, not the current widget text; only the search button copies
     * widget text into them.
     */
    private void search(int page, int size) {
        getPresenter().searchVnList(chipNumber, vaccineCategoryId, user_factory_id, status,  beginTime,  endTime ,page,size);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected ReportVnPresenter createPresenter() {
        return new ReportVnPresenter();
    }


    @OnClick({R.id.tv_vn_status, R.id.tv_vn_name, R.id.tv_report_gosearch, R.id.tv_vn_begintime, R.id.tv_vn_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vn_status:
                DataPickerDialog.Builder statusPicker = new DataPickerDialog.Builder(getBindingActivity());
                List<String> statusNames = new ArrayList<>();
                // The first entry has no case in getStatusByString, so picking it gives -1 and a
                // null status; the other four map to 4, 6, 7 and 8.
                statusNames.add("全部");
                statusNames.add("报警");
                statusNames.add("正常已使用");
                statusNames.add("风险已使用");
                statusNames.add("报警已使用");

                statusPicker.setData(statusNames)
                        .setSelection(0)
                        .setTitle("全部")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String value) {
                                tvVnStatus.setText("" + value);
                            }
                        })
                        .create().show();
                break;
            case R.id.tv_vn_name:
                // Names are fetched on each tap; the picker opens only when getnameSuccess
                // receives a non-empty list.
                getPresenter().getName();
                break;
            case R.id.tv_report_gosearch:
                showLoading();
                page=1;

                // Names resolve to ids through nameIdList; the entry the picker adds at index 0,
                // or any name before the list was fetched, gives -1 and so a null
                // vaccineCategoryId.
                this.nameIdByName = getNameIdByName(tvVnName.getText().toString());

                this.statusByString = getStatusByString(tvVnStatus.getText().toString());

                // Empty text becomes null for each filter, e.g. an untouched date field gives a
                // null beginTime; the model later turns a null chip number into "".
                chipNumber = tvReportSearch.getText().toString().equals("")?null: tvReportSearch.getText().toString();


                vaccineCategoryId = nameIdByName==-1?null:String.valueOf(nameIdByName);

                       this.status =  statusByString == -1?null: String.valueOf(statusByString);

                beginTime = tvVnBegintime.getText().toString().equals("")?null: tvVnBegintime.getText().toString();

                 endTime = tvVnEndtime.getText().toString().equals("")?null:tvVnEndtime.getText().toString();

                search(page, size);

                break;

            case R.id.tv_vn_begintime:
                new DateDialog.Builder(getBindingActivity())
                        .setTitle("请选择日期")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int year, int month, int day) {
                                // Stored as unpadded numbers joined by dashes, exactly as the
                                // dialog reports them, and sent as-is on the next search click.
                                tvVnBegintime.setText(year + "-" + month + "-" + day);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;

            case R.id.tv_vn_endtime:
                new DateDialog.Builder(getBindingActivity())
                        .setTitle("请选择日期")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int year, int month, int day) {
                                tvVnEndtime.setText(year + "-" + month + "-" + day);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();

                break;
        }
    }

    /**
     * Maps a status label to its code; the switch lists nine labels, more than the status picker
     * offers, and any other text gives -1.
     */
    private int getStatusByString(String statusName) {
        switch (statusName) {
            case "未用":
                return 0;
            case "正常":
                return 1;
            case "删除":
                return 2;
            case "风险":
                return 3;
            case "报警":
                return 4;
            case "废弃":
                return 5;

            case "正常已使用":
                return 6;
            case "风险已使用":
                return 7;
            case "报警已使用":
                return 8;

            default:
                return -1;

        }
    }

    /**
     * Linear scan returning the first matching id, so a duplicated name yields the earlier entry's
     * id; -1 when nothing matches or the list is empty.
     */
    private int getNameIdByName(String name) {
        for (VnNameBean.DataBean dataBean : nameIdList) {
            if (dataBean.getName().equals(name)) {
                return dataBean.getId();
            }
        }
        return -1;
    }

    @Override
    public void getnameError(String message) {
        toast("" + message);

    }

    @Override
    public void getnameSuccess(VnNameBean bean) {

        List<VnNameBean.DataBean> data = bean.getData();

        // An empty result returns early, keeping the previous cache and showing no picker.
        if (data.size() == 0) {
            return;
        }
        // The cache is replaced before the picker opens so the chosen name can be resolved at
        // search time.
        nameIdList.clear();
        nameIdList.addAll(data);

        showDownPicker(data);

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void searchError(String message) {
        showComplete();
        toast(message);
        if (reportEasylayout.isRefreshing()) {
            reportEasylayout.refreshComplete();
        }
        if (reportEasylayout.isLoading()) {
            // Undoes the page++ from onLoadMore so the failed page is requested again next time.
            page--;
            reportEasylayout.loadMoreComplete();
        }

    }

    @Override
    public void searchSuccess(VnListBean bean) {

        showComplete();
        Log.e("VnListBean",bean.toString());
        List<VnListBean.DataBean> data = bean.getData();
        // An empty result outside load-more clears the rows and shows a no-reports message; an
        // empty load-more result falls through to the append branch instead.
        if (data.size()==0 && (!reportEasylayout.isLoading())){
            toast("该类疫苗暂无报告");
            // vnDataList is refilled alongside the adapter because the item click handler reads
            // rows from it by position.
            vnDataList.clear();
            vnDataList.addAll(data);
            vnListAdapter.setNewData(data);
            vnListAdapter.notifyDataSetChanged();
            reportEasylayout.refreshComplete();
            return;
        }
        // Page 1 means a fresh search or refresh, so rows are replaced; higher pages come only
        // from load-more and are appended.
        if (page==1){

            vnDataList.clear();
            vnDataList.addAll(data);
            vnListAdapter.setNewData(data);
            vnListAdapter.notifyDataSetChanged();
            reportEasylayout.refreshComplete();
        }else {
            // An empty later page shows a no-more message and adds no rows.
            if (data.size()==0){
                toast("没有更多啦");
            }
            // Rows go into both vnDataList and the adapter's data so positions in the two stay
            // equal.
            vnDataList.addAll(data);
            vnListAdapter.getData().addAll(data);
            vnListAdapter.notifyDataSetChanged();
            reportEasylayout.loadMoreComplete();
        }

    }


    private void showDownPicker(List<VnNameBean.DataBean> data) {


        DataPickerDialog.Builder namePicker = new DataPickerDialog.Builder(getBindingActivity());
        List<String> names = new ArrayList<>();
        // A leading entry precedes the fetched names, so picker index i matches data index i-1;
        // that entry has no id in nameIdList unless a fetched name equals it.
        names.add("全部");
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName());
        }
        namePicker.setData(names)
                .setSelection(0)
                .setTitle("全部")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value) {

                        // Only the text is kept; the id is looked up from nameIdList when the
                        // search button is pressed.
                        tvVnName.setText("" + value);
                    }
                })
                .create().show();


    }
}
