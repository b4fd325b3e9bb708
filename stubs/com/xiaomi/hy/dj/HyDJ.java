// Stand-in for the HyDJ game SDK (a billing service): it logs the calls it gets; nothing here pays.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class HyDJ {
    private static final String TAG = "HyDJ";
    private static final HyDJ INSTANCE = new HyDJ();

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        Log.i(TAG, "init " + appId);
        callback.onInitCompleted();
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public void onTerminate(Application application) {
        Log.i(TAG, "onTerminate " + application.getClass().getSimpleName());
    }
}
