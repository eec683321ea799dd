/*
 * Base activity that creates its presenter and attaches itself as the view at the start of
 * onCreate, detaches in onDestroy, and shows a reusable loading dialog and error messages through
 * showMessage.
 */
package com.rxmvp.basemvp;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.loper7.base.ui.BaseActivity;
import com.rxmvp.http.exception.ApiException;

/**
 * An activity with a presenter, attached before initData/initView run.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    protected T presenter;
    protected boolean isFirst = true;
    protected boolean isRefresh;
    protected int page = 1;
    private ProgressDialog loading;

    public abstract T initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both steps precede super.onCreate, so the presenter holds this view before anything in
        // the base onCreate runs.
        presenter = initPresenter();
        presenter.attach((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.dettach();
        // Dismissing here keeps an open dialog from outliving the window.
        hideLoading();
        super.onDestroy();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void noNetWork() {
        showMessage("网络连接失败");
    }

    public void apiException(ApiException ex) {
        showMessage(ex.message);
    }
}
