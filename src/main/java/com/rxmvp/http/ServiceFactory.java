/*
 * Creates API service proxies over one shared Retrofit. It is built lazily on the first call, with
 * the token interceptor, 15 s connect and 30 s read timeouts, Gson conversion and RxJava call
 * adapters.
 */
package com.rxmvp.http;

import com.loper7.base.utils.AppContext;
import com.obtabex.healthtongliang.R;
import com.rxmvp.interceptor.ParamsInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services. The server's address is the string resource server_host, read here
 * alone; the API lives under api/V1/ on it.
 */
public class ServiceFactory {
    private static Retrofit retrofit;

    public static String host() {
        return AppContext.getAppContext().getString(R.string.server_host);
    }

    /**
     * synchronized so that concurrent first calls build a single Retrofit; later calls only create
     * proxies from it.
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ParamsInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host() + "api/V1/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(serviceClass);
    }
}
