/*
 * Lazily created singleton holding a stack of the open activities, with the last added on top.
 * Screens are finished through it either singly from the top, by exact class, or all at once. Each
 * finish also takes the activity off the stack.
 */
package com.loper7.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity管理：a stack of the live activities (BaseActivity adds and removes itself), the top
 * one being the last started.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束当前(栈顶)Activity
     */
    public void finishActivity() {
        // On an empty stack nothing happens.
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    private void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishing removes from the stack, and removing during
        // iteration of the stack itself would throw ConcurrentModificationException. The equals
        // test on the class means subclasses of cls are left open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // The stack is cleared before finishing, so the removals in each BaseActivity's onDestroy
        // find nothing left to remove.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
