// Stand-in for the MiMo ad SDK's reward video listener.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoVideoListener {
}
