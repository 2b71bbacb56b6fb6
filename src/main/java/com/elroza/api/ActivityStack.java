/*
 * Keeps the app's open activities in one shared stack so they can be finished singly or all
 * together. Callers get the single instance through getInstance, push each activity as it opens,
 * and read the top entry. finishAll drains the stack from the newest entry down, calling
 * finishActivity on each.
 */
package com.elroza.api;

import android.app.Activity;

import com.elroza.core.ActivityTracker;

import java.util.Stack;

public class ActivityStack implements ActivityTracker {

    /**
     * Created lazily by the first push, so every reader except topActivity checks it for null
     * first.
     */
    private Stack<Activity> activities;
    public static ActivityStack instance;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    @Override
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    @Override
    public void finishActivity(Activity activity) {
        if (activities == null || activities.size() <= 0) {
            return;
        }
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }

    @Override
    public void finishAll() {
        if (activities == null) {
            return;
        }

        // Each pass finishes and removes the newest entry; a null entry ends the loop and stays in
        // the stack.
        while (true) {
            if (activities.size() <= 0) {
                return;
            }
            Activity activity = activities.lastElement();
            if (activity == null) {
                return;
            }
            finishActivity(activity);
        }
    }

    @Override
    public Activity topActivity() {
        // Throws if nothing has been pushed yet or the stack is empty; topActivityOrNull returns
        // null in those cases instead.
        return activities.lastElement();
    }

    @Override
    public Activity topActivityOrNull() {
        if (activities == null || activities.size() == 0) {
            return null;
        }
        return activities.lastElement();
    }

    @Override
    public int activityCount() {
        if (activities != null) {
            return activities.size();
        } else {
            return 0;
        }
    }
}
