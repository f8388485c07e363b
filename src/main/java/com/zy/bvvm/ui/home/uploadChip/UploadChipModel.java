/*
 * Sends chip uploads to the server and reports the outcome to the listener set on it. Each method
 * builds a parameter map, posts it through RxHttpUtils with schedulers switched by Transformer,
 * and treats a reply as success only when its code is 200; other codes and errors go to onFail.
 * The doctor upload also stores the request as JSON in the reconnect database when the
 * network-failure message arrives, unless the chip is already in the stored no-network list.
 */
package com.zy.bvvm.ui.home.uploadChip;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.app.MyApplication;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.db.netteconnectdb.NetReConnectDaoOpe;
import com.zy.bvvm.entity.NetReConnectEntity;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VnDetailBean;

import java.util.HashMap;
import java.util.Map;

public class UploadChipModel extends MvpModel<UploadChipOnListener> {
    public UploadChipModel() {

    }

    /**
     * 上传芯片接口
     *
     * @param chipNumber
     * @param cipherText
     */
    public void forFactoryOperator(String chipNumber, String cipherText, double longitude, double latitude) {
        // The cipher goes under cipherText here, whereas forDoctor sends it as vaccinationCipher.
        Map<String, Object> map = new HashMap<>();
        map.put("chipNumber", chipNumber);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("cipherText", cipherText);
        MyApplication.token = "token";
        RxHttpUtils
                .createApi(ApiService.class)
                .saveChip(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VnDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg, false);
                    }

                    @Override
                    protected void onSuccess(VnDetailBean vnDetailBean) {
                        // Any code other than 200 counts as failure and passes the server's msg on
                        // with the flag false.
                        if (vnDetailBean.getCode() == 200) {
                            getListener().onSucceed(vnDetailBean);
                        } else {
                            getListener().onFail(vnDetailBean.getMsg(), false);

                        }

                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });

    }

    /**
     * 上传芯片接口
     *
     * @param chipNumber
     * @param cipherText
     */
    public void forDoctor(String chipNumber, String cipherText, String inoculators, double longitude, double latitude, boolean agin, boolean isWarning, String noNetMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("chipNumber", chipNumber);
        map.put("inoculators", inoculators);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("vaccinationCipher", cipherText);
        map.put("agin", agin);
        Log.e("FOR_DOCTOR", map.toString());
        // Serialized before the request so the same payload can be stored in the reconnect queue
        // if the call fails.
        String jsonMap = mapToJson(map);
        MyApplication.token = "token";
        RxHttpUtils
                .createApi(ApiService.class)
                .uploadChip(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VnDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        boolean isEquel = false;
                        // Only this exact network-failure text leads to queuing; any other error
                        // goes straight to onFail with false.
                        if ("网络连接异常，请检查您的网络状态，稍后重试！".equals(errorMsg)) {
                            String noNetChipJson = (String) SPUtils.get("noNetChipList", "");
                            JSONArray noNetChipList = (JSONArray) JSONArray.parse(noNetChipJson);
                            // When parsing yields no array the scan is skipped and the chip counts
                            // as not yet listed.
                            if (noNetChipList!=null){
                                // Compares each stored entry's text with chipNumber; one match
                                // sets isEquel, and the loop still runs to the end.
                                for (int i=0;i<noNetChipList.size();i++) {
                                    if (noNetChipList.get(i).toString().equals(chipNumber)) {
                                        isEquel = true;
                                    }
                                }
                            }
                            if (!isEquel) {
                                // noNetMsg must not be null on this path. Example: list
                                // ["A1","B2"] with chip "C3" and noNetMsg "正常" inserts a type-1
                                // entry naming uploadChip and ends with onFail(msg, false); chip
                                // "B2" inserts nothing and ends with onFail(msg, true).
                                if (noNetMsg.equals("正常")) {
                                    NetReConnectEntity netReConnectEntity = new NetReConnectEntity();
                                    netReConnectEntity.setType(1);
                                    netReConnectEntity.setJsonmap(jsonMap);
                                    netReConnectEntity.setIsWarning(isWarning);
                                    netReConnectEntity.setInterfaceName("chip");
                                    netReConnectEntity.setInterfaceUrl("uploadChip");
                                    // The concatenation stores a null inoculators as the text
                                    // "null".
                                    netReConnectEntity.setInoculator(""+inoculators);
                                    NetReConnectDaoOpe.insertData(MyApplication.getAppContext(), netReConnectEntity);
                                }

                            }
                        }
                        // The second argument reports whether the chip was found in the stored
                        // list, not the network state.
                        getListener().onFail(errorMsg, isEquel);
                    }

                    @Override
                    protected void onSuccess(VnDetailBean vnDetailBean) {
                        if (vnDetailBean.getCode() == 200) {
                            getListener().onSucceed(vnDetailBean);
                        } else {
                            getListener().onFail(vnDetailBean.getMsg(), false);

                        }

                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });

    }

    /**
     * map转json字符串
     */
    private String mapToJson(Map<String, Object> map) {
        // Gson writes the map as one JSON object, e.g. {"agin":false,"chipNumber":"C3",...}; key
        // order follows HashMap iteration.
        StringBuilder json = new StringBuilder();
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        json.append(jsonString);
        return json.toString();
    }

}
