/*
 * Base for health-management fragments that lazy-load through a presenter and must accept a start
 * and end time through setLineTime.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.basemvp.BasePresenter;

/**
 * 健康管理Fragement父类
 */
public abstract class BaseHealthManageFragment<V, T extends BasePresenter<V>> extends LazyLoadMvpFragment<V, T> {
    protected abstract void setLineTime(String start, String end);
}
