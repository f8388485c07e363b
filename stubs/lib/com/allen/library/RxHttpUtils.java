// Stand-in for the com.allen.library RxHttpUtils library: one OkHttp client and Retrofit (Gson + RxJava2) for the app's API.
package com.allen.library;

import com.allen.library.factory.ApiFactory;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public final class RxHttpUtils {
    private static OkHttpClient client;
    private static String baseUrl;

    private RxHttpUtils() {
    }

    /** Sets up the shared client (10 s timeouts) with the given header interceptor and the API base URL. */
    public static void init(String url, Interceptor headerInterceptor) {
        client = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        baseUrl = url;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <K> K createApi(Class<K> apiClass) {
        return ApiFactory.getInstance().createApi("defaultBaseUrlKey", baseUrl, apiClass);
    }

    /** Streams a GET of an absolute URL; subscribes on io itself, the body is read by the observer there. */
    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        return createApi(DownloadApi.class).download(fileUrl).subscribeOn(Schedulers.io());
    }

    /** The text the observers report for a failed request. */
    public static String errorMessage(Throwable e) {
        if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof EOFException) {
            return "数据解析异常";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            return "网络连接异常，请检查您的网络状态，稍后重试！";
        }
        return "未知错误";
    }

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }
}
