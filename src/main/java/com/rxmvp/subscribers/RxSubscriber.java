package com.rxmvp.subscribers;

import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.exception.ApiException;

/**
 * Shows the view's loading while the request runs; a network error goes to noNetWork, any other
 * to apiException.
 */
public abstract class RxSubscriber<T> extends CommonSubscriber<T> {
    private final BaseView view;

    public RxSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    protected void onError(ApiException ex) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (ex.isNetwork()) {
            view.noNetWork();
        } else {
            view.apiException(ex);
        }
    }
}
