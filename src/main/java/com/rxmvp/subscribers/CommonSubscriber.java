/*
 * Rx subscriber base that maps every error to an ApiException and passes it to the
 * onError(ApiException) hook. That hook, like onCompleted, does nothing unless overridden.
 */
package com.rxmvp.subscribers;

import com.google.gson.JsonParseException;
import com.rxmvp.http.exception.ApiException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * A subscriber whose errors arrive as ApiException.
 */
public abstract class CommonSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        onError(toApiException(e));
    }

    protected void onError(ApiException ex) {
    }

    /**
     * Checked in order: an ApiException as it is, HTTP errors with their status code, parse
     * failures as PARSE, I/O failures as NETWORK, and anything else as PARSE.
     */
    static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), "服务器错误");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException(ApiException.PARSE, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(ApiException.NETWORK, "网络连接失败");
        }
        // A null message becomes the text null.
        return new ApiException(ApiException.PARSE, String.valueOf(e.getMessage()));
    }
}
