/*
 * Issues two report requests, the name list and a filtered paged search, and reports outcomes to
 * the listener held by the MvpModel base. A response succeeds only with code 200; other codes pass
 * their msg to the failure callback, and transport errors go there too. A listener has to be set
 * before either call.
 */
package com.zy.bvvm.ui.report;

import android.text.TextUtils;
import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.bean.VnNameBean;

import java.util.HashMap;
import java.util.Map;

public class ReportVnModel extends MvpModel<ReportVnOnListener> {

    public void getName() {
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(ApiService.class)
                .getVnName(map)
                .compose(Transformer.<VnNameBean>switchSchedulers())
                .subscribe(new MyDataObsever<VnNameBean>() {

                    @Override
                    protected void onError(String errorMsg) {

                        getListener().getNameFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(VnNameBean dataBean) {

                        if (dataBean.getCode() == 200) {
                            getListener().getNameSucceed(dataBean);
                        } else {
                            getListener().getNameFail(dataBean.getMsg());
                        }
                    }
                });
    }

    public void searchVnList(String chipNumber, String vaccineCategoryId, String factoryId, String status, String beginTime, String endTime, int page, int size) {
        // This map only feeds the log line below, with page and size as text; the request itself
        // takes each filter as a separate argument.
        Map map = new HashMap<String, Object>();
        map.put("chipNumber", chipNumber);
        map.put("vaccineCategoryId", vaccineCategoryId);
        map.put("factoryId", factoryId);
        map.put("status", status);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("page", page + "");
        map.put("size", size + "");
        Log.e("searchVnList", map.toString());
        // A null or empty chip number is sent as "" and any other is trimmed, e.g. " ab " becomes
        // "ab"; the other filters go through as given, null included.
        RxHttpUtils.createApi(ApiService.class)
                .searchVnList(TextUtils.isEmpty(chipNumber) ? "" : chipNumber.trim(), vaccineCategoryId, factoryId, status, beginTime, endTime, page, size)
                .compose(Transformer.<VnListBean>switchSchedulers())
                .subscribe(new MyDataObsever<VnListBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().searchFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(VnListBean dataBean) {


                        // Code 200 is the only success; a non-200 bean's msg becomes the search
                        // failure text.
                        if (dataBean.getCode() == 200) {
                            getListener().searchSucceed(dataBean);
                        } else {
                            getListener().searchFail(dataBean.getMsg());
                        }
                    }
                });

    }
}
