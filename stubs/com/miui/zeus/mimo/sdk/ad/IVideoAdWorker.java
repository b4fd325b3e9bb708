// Stand-in for the MiMo ad SDK's interstitial video worker.
package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;

public interface IVideoAdWorker {
    void setListener(MimoVideoListener listener);

    void load() throws Exception;

    boolean isReady();

    void show(ViewGroup root) throws Exception;

    void recycle() throws Exception;
}
