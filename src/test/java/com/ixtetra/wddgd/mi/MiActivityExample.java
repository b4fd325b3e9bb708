/*
 * Drives MiActivity under Robolectric the way a Unity script would: it launches the manifest's
 * launcher activity, then calls each ad's Init and Show in turn. It asserts nothing. Its result is
 * the log stream, which is copied to standard output so the stub SDKs' lines can be read.
 */
package com.ixtetra.wddgd.mi;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Unity's part, which no registry serves. It launches the app's launcher activity and
 * calls MiActivity's methods in the order a game's script does. Run it with
 * mvn -B test -Dtest=MiActivityExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class MiActivityExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MiActivity activity = (MiActivity) Robolectric.buildActivity(MiActivity.class, launch).setup().get();
        activity.InitBannerAD();
        activity.ShowBannerAD();
        activity.InitInterAD();
        activity.ShowInterAD();
        activity.InitPlasterVideoAD();
        // Shown twice because the first call finds the worker unloaded and only starts a load; the
        // second call plays it.
        activity.ShowPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        activity.InitVideoAD();
        activity.ShowVideoAD();
    }
}
