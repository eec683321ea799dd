/*
 * Sends POST requests to absolute URLs with OkHttp, runs each one on an io thread, and delivers
 * the result on the Android main thread. Each public method builds a request body and passes it to
 * post(), which returns the response text; the shared Gson then parses that text. The two form
 * endpoints turn a non-zero code into ApiException, and post() does the same for any unsuccessful
 * HTTP status. A subscriber therefore sees server rejections and HTTP failures as onError.
 * ocrIdCard uses its own plain client, so it skips the params interceptor and the custom timeouts.
 */
package com.obtabex.healthtongliang.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.bean.LoginVerifyBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.utils.youtu.BitMapUtils;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.interceptor.ParamsInterceptor;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * FactoryInters 中的绝对地址接口（没有 Retrofit 方法）：表单 POST，子线程请求，主线程回调。
 * 服务端的拒绝（code != 0）以 ApiException 交给订阅者，和 DefaultTransformer 一样。
 */
public class AbsoluteApi {

    /**
     * Shared by the form endpoints: every request passes through ParamsInterceptor, with a 15 s
     * connect timeout and a 30 s read timeout.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ParamsInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * One Gson instance serves all calls, which works because Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    /**
     * 查询手机号对应的居民记录（登录前是否需要短信验证、注册前手机号是否已存在）
     */
    public static Observable<LoginVerifyBean> loginCheckUserSms(String phone) {
        return call(() -> {
            // A null phone is sent as an empty field instead of being passed to the form builder.
            FormBody body = new FormBody.Builder().add("phone", phone == null ? "" : phone).build();
            LoginVerifyBean bean = gson.fromJson(post(client, FactoryInters.loginCheckUserSms, body), LoginVerifyBean.class);
            // Throwing inside the callable sends the ApiException to the subscriber's onError
            // rather than emitting the bean.
            if (bean.getCode() != 0) {
                throw new ApiException(bean.getCode(), bean.getErrormessage());
            }
            return bean;
        });
    }

    /**
     * 上传图片：每张图一个 base64 字段，type 为业务类型（2 头像、9 报告、10 处方、15 投诉…），
     * 返回服务端给出的图片地址或图片组 guid
     */
    public static Observable<String> uploadImage(List<File> files, int type) {
        return call(() -> {
            FormBody.Builder form = new FormBody.Builder().add("type", String.valueOf(type));
            // Each file adds another field named base64, in list order, so two files give two
            // base64 fields. An empty list sends only type.
            for (File file : files) {
                form.add("base64", toBase64(file));
            }
            // The anonymous TypeToken keeps the generic argument, so data is parsed as a String
            // and not as a raw map.
            HttpResult<String> result = gson.fromJson(post(client, FactoryInters.uploadImage, form.build()),
                    new TypeToken<HttpResult<String>>() {
                    }.getType());
            if (result.getCode() != 0) {
                throw new ApiException(result.getCode(), result.getErrormessage());
            }
            return result.getData();
        });
    }

    /**
     * 优图身份证识别，side 0 人像面、1 国徽面。第三方云服务，请求未签名（Constants.YUTU_* 仅为占位）
     */
    public static Observable<YoutuCardBean> ocrIdCard(File file, int side) {
        return call(() -> {
            JsonObject json = new JsonObject();
            json.addProperty("app_id", Constants.YUTU_AppID);
            json.addProperty("image", toBase64(file));
            json.addProperty("card_type", side);
            RequestBody body = RequestBody.create(MediaType.parse("text/json"), json.toString());
            // A new default client is built for each call, and the parsed bean is returned without
            // any code check.
            return gson.fromJson(post(new OkHttpClient(), FactoryInters.youTu_OCR_card, body), YoutuCardBean.class);
        });
    }

    private static <T> Observable<T> call(Callable<T> request) {
        // fromCallable defers the request until subscription, and each new subscription sends it
        // again.
        return Observable.fromCallable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static String post(OkHttpClient client, String url, RequestBody body) throws java.io.IOException {
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the response and its body both after the body is read and when
        // an exception is thrown.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // The HTTP status, for example 500, becomes the exception code, and the body is
                // not parsed.
                throw new ApiException(response.code(), "服务器错误");
            }
            return response.body().string();
        }
    }

    private static String toBase64(File file) {
        String base64 = BitMapUtils.fileToBase64(file.getPath());
        // A file that cannot be read fails here, before any request is sent.
        if (base64 == null || base64.isEmpty()) {
            throw new ApiException(ApiException.PARSE, "图片读取失败");
        }
        return base64;
    }
}
