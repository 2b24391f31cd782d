/*
 * One shared list of activities, kept in the order they were added and without duplicates.
 */
package com.beltetix.lib_common.utils.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities so that they can be finished together or by class. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        // Calls finish only if the activity is not already finishing; the entry is removed either
        // way.
        if (!activity.isFinishing()) activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the live list, which would
        // otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class, so subclasses of cls stay open.
            if (activity.getClass().equals(cls)) finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) finishActivity(activity);
        activities.clear();
    }
}
