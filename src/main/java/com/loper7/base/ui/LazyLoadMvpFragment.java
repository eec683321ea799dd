package com.loper7.base.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.basemvp.BasePresenter;

/**
 * 懒加载Fragment：lazyLoad() runs each time the fragment becomes visible while its view exists
 * (in a ViewPager, when its page is shown). Subclasses guard repeated loads with isFirst.
 */
public abstract class LazyLoadMvpFragment<V, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {

    private boolean viewCreated;

    protected abstract void lazyLoad();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }
}
