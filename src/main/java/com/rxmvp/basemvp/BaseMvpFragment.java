/*
 * Fragment form of BaseMvpActivity: the presenter is created once, attached to this fragment
 * whenever its view is created, and detached in onDestroy. The loading dialog and error-message
 * methods work the same way but are built on the host activity.
 */
package com.rxmvp.basemvp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loper7.base.ui.BaseFragment;
import com.rxmvp.http.exception.ApiException;

/**
 * A fragment with a presenter, attached before initData/initView run.
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends BaseFragment {
    protected T presenter;
    protected boolean isFirst = true;
    protected boolean isRefresh;
    protected int page = 1;
    private ProgressDialog loading;

    public abstract T initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter survives view recreation and is reattached each time onCreateView runs.
        if (presenter == null) {
            presenter = initPresenter();
        }
        presenter.attach((V) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Covers a fragment destroyed before onCreateView ever ran.
        if (presenter != null) {
            presenter.dettach();
        }
        hideLoading();
        super.onDestroy();
    }

    public void showLoading() {
        // Without a host activity there is no context for the dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setMessage("加载中...");
        }
        // Unlike the activity form, this does not check whether the host is finishing.
        loading.show();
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
