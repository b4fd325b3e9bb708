// Stand-in for the MiMo ad SDK's reward video worker.
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

public interface IRewardVideoAdWorker {
    void setListener(MimoRewardVideoListener listener);

    void load() throws Exception;

    boolean isReady();

    void show() throws Exception;

    void recycle() throws Exception;
}
