package com.rxmvp.basemvp;

import com.rxmvp.http.exception.ApiException;

/**
 * What every screen shows while a request runs and when it fails.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void noNetWork();

    void apiException(ApiException ex);

    void showMessage(String message);
}
