package com.rxmvp.basemvp;

/**
 * A presenter holds its view while the screen lives; replies that arrive after dettach() find
 * mView null.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void dettach() {
        mView = null;
    }
}
