package com.loper7.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 页面跳转：forward starts a screen (for a result when a request code is given), backward
 * finishes the current one. Made for a fragment, it starts screens from the fragment, so results
 * arrive in the fragment's onActivityResult.
 */
public class BackHelper {

    private Activity activity;
    private Fragment fragment;

    public BackHelper(Activity activity) {
        this.activity = activity;
    }

    public BackHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    private Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void forward(Class<?> cls) {
        forward(new Intent(getActivity(), cls));
    }

    public void forward(Class<?> cls, int requestCode) {
        forward(new Intent(getActivity(), cls), requestCode);
    }

    public void forward(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public void forward(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void forwardAndFinish(Class<?> cls) {
        forward(cls);
        backward();
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        backward();
    }

    /**
     * 返回：finishes the current screen.
     */
    public void backward() {
        getActivity().finish();
    }

    /**
     * Goes back to an open screen of class cls (the screens above it close), or starts it, and
     * finishes the current one.
     */
    public void backwardAndFinish(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        forward(intent);
        backward();
    }
}
