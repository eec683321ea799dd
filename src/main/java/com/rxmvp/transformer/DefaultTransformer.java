package com.rxmvp.transformer;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the request off the main thread, delivers on it, and unwraps the envelope: data on code 0,
 * an ApiException with the server's message otherwise.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {
    @Override
    public Observable<T> call(Observable<HttpResult<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    if (result.getCode() != 0) {
                        throw new ApiException(result.getCode(), result.getErrormessage());
                    }
                    return result.getData();
                });
    }
}
