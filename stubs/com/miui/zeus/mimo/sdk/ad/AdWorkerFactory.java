// Stand-in for the MiMo ad SDK's worker factory. Its workers load while the device has a network
// (and fail without one), show a plain placeholder view in their container (a reward video has
// none), and play a video to its end at once.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        Worker worker = new Worker(context, type, null);
        worker.container = container;
        worker.listener = listener;
        return worker;
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String positionId, AdType type) {
        return new Worker(context, type, positionId);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType type) {
        return new Worker(context, type, positionId);
    }

    private static class Worker implements IAdWorker, IVideoAdWorker, IRewardVideoAdWorker {
        private final Context context;
        private final AdType type;
        private final String positionId;
        private ViewGroup container;
        private MimoAdListener listener;
        private View view;
        private boolean ready;

        Worker(Context context, AdType type, String positionId) {
            this.context = context;
            this.type = type;
            this.positionId = positionId;
        }

        public void setListener(MimoVideoListener listener) {
            this.listener = listener;
        }

        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        public void load() {
            load(positionId);
        }

        public void load(String positionId) {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            // The stub requests no ad: readiness comes only from whether the active network is
            // connected, and a success always reports a count of one, whereas the real SDK reports
            // loaded only after an ad has been fetched.
            ready = network != null && network.isConnected();
            Log.i("MimoAd", "load " + type + " " + positionId + (ready ? ": loaded" : ": no network"));
            if (ready) {
                listener.onAdLoaded(1);
            } else {
                listener.onAdFailed("no network");
            }
        }

        public void loadAndShow(String positionId) {
            load(positionId);
            show();
        }

        public boolean isReady() {
            return ready;
        }

        public void show() {
            show(container);
        }

        public void show(ViewGroup root) {
            if (!ready) {
                Log.i("MimoAd", "show " + type + ": nothing loaded");
                return;
            }
            ready = false;
            if (view == null && root != null) {
                view = new View(root.getContext());
                view.setTag(type);
                view.setBackgroundColor(Color.DKGRAY);
                root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, type == AdType.AD_BANNER ? 150 : ViewGroup.LayoutParams.MATCH_PARENT);
            }
            Log.i("MimoAd", "show " + type);
            listener.onAdPresent();
            if (listener instanceof MimoVideoListener) {
                MimoVideoListener video = (MimoVideoListener) listener;
                video.onVideoStart();
                video.onVideoComplete();
                recycle();
                video.onAdDismissed();
            }
        }

        public void recycle() {
            ready = false;
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }
}
