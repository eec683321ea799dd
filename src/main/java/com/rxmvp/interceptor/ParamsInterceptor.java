/*
 * Keeps one shared map of token fields, which addTokenParam overwrites under a lock. intercept
 * copies the map under the same lock and drops null or empty values. It lets non-POST requests and
 * non-form bodies through unchanged; otherwise it rebuilds the body as a form that keeps every
 * existing field and adds only the keys it lacks.
 */
package com.rxmvp.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Adds the logged-in user's token parameters to every request: to form bodies, and as a form body
 * to POSTs that carry none. JSON bodies carry their own token fields.
 */
public class ParamsInterceptor implements Interceptor {
    private static final Map<String, String> PARAMS = new LinkedHashMap<>();

    /**
     * Each call replaces all six keys; a null or empty value is kept here and skipped per request.
     */
    public static void addTokenParam(String token, String empi, String type, String deviceId, String phone, String siteid) {
        synchronized (PARAMS) {
            PARAMS.put("token", token);
            PARAMS.put("empi", empi);
            PARAMS.put("type", type);
            PARAMS.put("deviceid", deviceId);
            PARAMS.put("phone", phone);
            PARAMS.put("siteid", siteid);
        }
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params;
        synchronized (PARAMS) {
            params = new LinkedHashMap<>(PARAMS);
        }
        params.values().removeIf(v -> v == null || v.isEmpty());
        RequestBody body = request.body();
        if (params.isEmpty() || !"POST".equals(request.method())) {
            return chain.proceed(request);
        }
        MediaType type = body == null ? null : body.contentType();
        // A body reporting a length of 0 or unknown (-1) counts as empty and is replaced by the
        // form.
        if (body != null && body.contentLength() > 0 && (type == null || !"x-www-form-urlencoded".equals(type.subtype()))) {
            return chain.proceed(request);
        }
        FormBody.Builder form = new FormBody.Builder();
        String present = "";
        if (body instanceof FormBody) {
            FormBody old = (FormBody) body;
            for (int i = 0; i < old.size(); i++) {
                form.addEncoded(old.encodedName(i), old.encodedValue(i));
            }
            Buffer buffer = new Buffer();
            old.writeTo(buffer);
            // Padding with & matches whole keys: for a=1&token=x, present is &a=1&token=x&, so
            // token is not added again but empi is.
            present = "&" + buffer.readUtf8() + "&";
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!present.contains("&" + e.getKey() + "=")) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return chain.proceed(request.newBuilder().post(form.build()).build());
    }
}
