// Stand-in for the com.allen.library RxHttpUtils library: one Retrofit per key, on the shared OkHttp client.
package com.allen.library.factory;

import com.allen.library.RxHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {
    private static final ApiFactory INSTANCE = new ApiFactory();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private ApiFactory() {
    }

    public static ApiFactory getInstance() {
        return INSTANCE;
    }

    /** Builds the Retrofit for the key again when the client (RxHttpUtils.init) or the base URL changed. */
    public synchronized <K> K createApi(String baseUrlKey, String baseUrl, Class<K> apiClass) {
        OkHttpClient client = RxHttpUtils.getOkHttpClient();
        Retrofit retrofit = retrofits.get(baseUrlKey);
        if (retrofit == null || retrofit.callFactory() != client || !retrofit.baseUrl().equals(HttpUrl.get(baseUrl))) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrlKey, retrofit);
        }
        return retrofit.create(apiClass);
    }
}
