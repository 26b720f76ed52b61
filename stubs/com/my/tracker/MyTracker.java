package com.my.tracker;

import android.app.Application;
import android.content.Intent;

/**
 * Stand-in for com.my.tracker:mytracker-sdk, which no registry serves: the analytics tracker
 * accepts its calls and records nothing.
 */
public final class MyTracker {
    private static final Object trackerParams = new Object();

    private MyTracker() {
    }

    public static void createTracker(String sdkKey, Application application) {
    }

    public static Object getTrackerParams() {
        return trackerParams;
    }

    public static void initTracker() {
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
