// Stand-in for the MiMo ad SDK's banner and interstitial worker.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String positionId) throws Exception;

    void loadAndShow(String positionId) throws Exception;

    boolean isReady();

    void show() throws Exception;

    void recycle() throws Exception;
}
