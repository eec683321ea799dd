/*
 * Shows short toasts, either from a Context or from a view, in which case the view's own context
 * is used.
 */
package com.loper7.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 提示
 */
public class UIHelper {

    public static void toastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same, for the screen holding view.
     */
    public static void toastMessage(View view, String message) {
        toastMessage(view.getContext(), message);
    }
}
