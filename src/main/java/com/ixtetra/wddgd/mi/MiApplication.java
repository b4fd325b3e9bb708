/*
 * Sets up the HyDJ and Mimo SDKs once per process in Application.onCreate, which runs before any
 * activity such as MiActivity creates ad workers. Both SDKs get the same app ID and key, and Mimo
 * also gets a token.
 */
package com.ixtetra.wddgd.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MiApplication extends Application {
    private static final String MI_ADS_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_ADS_APP_KEY = "YOUR_MI_APP_KEY";
    private static final String MI_ADS_APP_TOKEN = "YOUR_MI_APP_TOKEN";
    @Override
    public void onCreate() {
        super.onCreate();
        // Both init callbacks only log; the failure text s is dropped, and later ad calls proceed
        // whatever the result.
        HyDJ.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, new InitCallback() {
            @Override
            public void onInitCompleted() {
                Log.d("Mi", "onInitCompleted: ");
            }

            @Override
            public void onInitFail(String s) {
                Log.d("Mi", "onInitFail: ");
            }
        });
        MimoSdk.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, MI_ADS_APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d("Mi", "onSdkInitSuccess: 初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.d("Mi", "onSdkInitFailed: 初始化失败");
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // HyDJ is told of termination after the framework's own onTerminate has run.
        HyDJ.getInstance().onTerminate(this);
    }
}
