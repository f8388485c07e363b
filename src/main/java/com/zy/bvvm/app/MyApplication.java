/*
 * Process-wide setup that runs when the application starts. It keeps the application context in a
 * static field for code that has no context of its own, starts EventBus, tracks activities, and
 * sets up the HTTP client with the base URL and a token interceptor, then toasts and the
 * network-state receiver. The interceptor reads the saved token on every request, so a token that
 * is saved or cleared takes effect on the next call without setting the client up again.
 */
package com.zy.bvvm.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.allen.library.RxHttpUtils;
import com.hjq.toast.ToastUtils;
import com.tianma.netdetector.lib.NetStateChangeReceiver;
import com.zy.bvvm.api.ApiUrl;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.other.EventBusManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {
    /** Name of the request header that carries the user token (SP "USER_TOKEN"). */
    public static String token = "token";
    /** Set to "show" once the version notice has been shown in this process. */
    public static String verson;
    private static Context sContext;

    public static Context getAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this assignment has run.
        sContext = getApplicationContext();
        EventBusManager.init();
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        RxHttpUtils.init(ApiUrl.BASE_URL, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String userToken = String.valueOf(SPUtils.get("USER_TOKEN", ""));
                // When no token is stored, the request goes out unchanged; otherwise the header
                // replaces any existing value of the same name.
                if (!TextUtils.isEmpty(userToken)) {
                    request = request.newBuilder().header(token, userToken).build();
                }
                return chain.proceed(request);
            }
        });
        ToastUtils.init(this);
        NetStateChangeReceiver.registerReceiver(this);
    }
}
