package com.loper7.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局并绑定ButterKnife，然后依次调用 initData → initView → initListener。
 * The unbinder is not released here; a subclass that wants it released does so in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    /**
     * Starts screens from this fragment, so results come back to its onActivityResult.
     */
    protected BackHelper backHelper;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        backHelper = new BackHelper(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getlayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int getlayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
