/*
 * Base class for the app's screens. onCreate fixes the order: set the layout, bind views, route
 * title bar clicks to this screen, run the subclass setup through initActivity, then join EventBus
 * and the network observer. onDestroy undoes these and also drops pending delayed posts and any
 * showing loading dialog. On reconnect, the screen that is notified first replays the offline
 * request table inside an RxJava callable, on the schedulers that Transformer.switchSchedulers
 * sets, and then opens a report screen from the result consumer.
 */
package com.zy.bvvm.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tianma.netdetector.lib.NetStateChangeObserver;
import com.tianma.netdetector.lib.NetStateChangeReceiver;
import com.tianma.netdetector.lib.NetworkType;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.db.netteconnectdb.NetReConnectDaoOpe;
import com.zy.bvvm.db.nrcreportdb.NRCReportDaoOpe;
import com.zy.bvvm.entity.NRCReportEntity;
import com.zy.bvvm.entity.NetReConnectEntity;
import com.zy.bvvm.other.EventBusManager;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.vaccination.VnReportDetailForNctActivity;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Base screen: layout, ButterKnife, title bar, initView/initData, EventBus, network observer, and the
 * replay of requests saved while offline once the network is back.
 */
public abstract class MyActivity extends AppCompatActivity implements OnTitleBarListener, NetStateChangeObserver {
    /** One replay at a time, whichever screen hears the reconnect first. */
    private static boolean sReplaying;
    /**
     * Main-looper handler behind postDelayed; onDestroy clears its queue, so delayed work never
     * runs after the screen is destroyed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private ProgressDialog mLoadingDialog;

    protected abstract int getLayoutId();

    /** Id of the layout's TitleBar, 0 for none. */
    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // A non-positive id means there is no title bar; otherwise the cast expects a TitleBar
        // under that id.
        if (getTitleId() > 0) {
            ((TitleBar) findViewById(getTitleId())).setOnTitleBarListener(this);
        }
        // Views are already bound at this point, so initView can use the ButterKnife fields.
        initActivity();
        // Registered only after setup, so an event delivered at registration finds the screen
        // initialised.
        EventBusManager.register(this);
        NetStateChangeReceiver.registerObserver(this);
    }

    /** Runs initView then initData; MvpActivity creates its presenter first. */
    protected void initActivity() {
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBusManager.unregister(this);
        NetStateChangeReceiver.unregisterObserver(this);
        // A null token removes every pending callback and message of this handler.
        mHandler.removeCallbacksAndMessages(null);
        // Dismissed here so a showing dialog does not outlive its window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public MyActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivityFinish(new Intent(this, clazz));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Nothing is shown once the screen is finishing, and a dialog that is already showing is
        // not shown again.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showComplete() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Whether the screen may be closed by a swipe (there is no swipe-back library; a flag only). */
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * True only when GPS is on and the device has NFC switched on; otherwise tells the user and
     * returns false.
     */
    public boolean checkGpsAndNfc() {
        // Checks run in order: GPS, then NFC hardware, then whether NFC is switched on. Only the
        // first failing check's message is shown.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            toast("请先打开GPS定位");
            return false;
        }
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            toast("该设备不支持NFC");
            return false;
        }
        if (!nfcAdapter.isEnabled()) {
            toast("请先打开NFC功能");
            return false;
        }
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button acts like the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onNetDisconnected() {
    }

    /**
     * Re-sends the requests saved while offline (NetReConnect rows), stores every successful report as
     * an NRCReport row and opens the first one in VnReportDetailForNctActivity.
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
        // Quick check on the calling thread: nothing happens while a replay runs or when the table
        // is empty. sReplaying is static, so the check covers every screen.
        if (sReplaying || NetReConnectDaoOpe.queryAll(this).isEmpty()) {
            return;
        }
        // Set before the work starts and cleared in both consumers, so a failed replay does not
        // block later reconnects.
        sReplaying = true;
        final Context context = getApplicationContext();
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Gson gson = new Gson();
                ApiService api = RxHttpUtils.createApi(ApiService.class);
                int errors = 0;
                // The rows are read again inside the callable, so the loop sees the table as it is
                // when the work runs.
                for (NetReConnectEntity row : NetReConnectDaoOpe.queryAll(context)) {
                    // Each row keeps the request parameters as JSON object text; Gson reads any
                    // numbers in it as Double.
                    Map<String, Object> map = gson.fromJson(row.getJsonmap(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    try {
                        // blockingFirst waits for the call and rethrows its failure, wrapping a
                        // checked IOException in a RuntimeException. An IOException thrown by
                        // string() is not a RuntimeException, so it escapes the loop and reaches
                        // the error consumer.
                        String body = api.netReConnect(row.getInterfaceName(), row.getInterfaceUrl(), map).blockingFirst().string();
                        VnDetailBean bean = gson.fromJson(body, VnDetailBean.class);
                        // Only a parsed body with code 200 becomes a stored report; any other body
                        // counts as one error.
                        if (bean != null && bean.getCode() == 200) {
                            NRCReportDaoOpe.insertData(context, new NRCReportEntity(null, body, row.getInoculator(), row.getType(), row.getIsWarning()));
                        } else {
                            errors++;
                        }
                    } catch (RuntimeException ex) {
                        // Example: with three rows, if the second fails because the connection
                        // dropped, the first is stored and deleted, the loop stops, and rows two
                        // and three stay for the next reconnect.
                        if (ex.getCause() instanceof IOException) {
                            break; // connection lost again: keep this and the remaining rows for the next time
                        }
                        errors++;
                    }
                    // Reached for stored, rejected and non-network failures alike, so each row
                    // that got a final answer is removed and not sent again.
                    NetReConnectDaoOpe.deleteData(context, row);
                }
                return errors;
            }
        }).compose(Transformer.<Integer>switchSchedulers()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer errors) {
                sReplaying = false;
                // Reports are read from the whole table, so rows left by earlier replays also
                // count; only the first one returned is opened, and none is deleted here.
                List<NRCReportEntity> reports = NRCReportDaoOpe.queryAll(context);
                if (reports.isEmpty()) {
                    return;
                }
                NRCReportEntity report = reports.get(0);
                VnDetailBean.DataBean data = new Gson().fromJson(report.getVnDetailBean(), VnDetailBean.class).getData();
                Intent intent = new Intent(MyActivity.this, VnReportDetailForNctActivity.class);
                intent.putExtra("dataBean", data);
                intent.putExtra("isWarning", report.getIsWarning());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("inoculator", report.getInoculator());
                // The count covers only this replay: bodies without code 200 and failures not
                // caused by an IOException.
                intent.putExtra("readErrorCounts", errors);
                startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only the flag is reset; rows not yet deleted stay for the next reconnect.
                sReplaying = false;
            }
        });
    }
}
