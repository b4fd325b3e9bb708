/*
 * Lets Unity show Xiaomi Mimo ads of four kinds: a banner, an interstitial, a plaster video and a
 * rewarded video. Each kind has an Init method that builds its worker and stores it in a static
 * field, and a Show method that reads that field, so Init must run before Show. Every Init and
 * Show body is posted with runOnUiThread, so each one returns before any ad work happens. Only the
 * rewarded video listener calls back into Unity, through UnitySendMessage to the SDKManager
 * object. onCreate registers the activity with HyDJ, and onDestroy recycles whichever workers
 * exist.
 */
package com.ixtetra.wddgd.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;

import java.lang.reflect.Field;

public class MiActivity extends com.unity3d.player.UnityPlayerActivity {
    /**
     * Every Log call in this class uses this tag, so filtering logcat on it shows the whole ad
     * flow.
     */
    public static final String TAG = "MiAds";
    //公共
    private Activity _unityActivity = null;
    /**
     * The banner and interstitial IDs are passed when an ad is loaded, while the plaster and
     * rewarded video IDs are bound when their worker is created.
     */
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String PLASTER_POS_ID = "YOUR_PLASTER_POS_ID";
    private static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    private static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";

    //激励视频
    private static IRewardVideoAdWorker mVideoAd;
    //插屏
    private static IAdWorker mInterstitialAd;
    // 横幅
    private static IAdWorker mBannerAd;
    //插屏视频
    private static IVideoAdWorker mVideoAdWorker;

    //获取当前Activity
    Activity getActivity()
    {
        // After a failed lookup the cache stays null, so the next call tries the reflection again
        // instead of keeping the failure.
        if (_unityActivity == null) {
            try {
                // The activity is read by reflection from UnityPlayer's currentActivity field;
                // Field.get ignores its argument when the field is static, so passing the class
                // object there is harmless.
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                //通过UnityPlayer的 currentActivity 获取当前activity
                Field contextField = classtype.getDeclaredField("currentActivity");
                // A lookup exception is swallowed by the empty catch below, leaving null to be
                // returned.
                _unityActivity = (Activity)contextField.get(classtype);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {}
        }
        // Callers pass this value straight to FrameLayout and the ad factories, so a null here
        // surfaces as an exception inside their try blocks.
        return _unityActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate, so HyDJ receives an activity that has already been created.
        HyDJ.getInstance().onMainActivityCreate(this);
    }

    //初始化横幅广告
    public void InitBannerAD() {
         // Views may only be added on the UI thread, so the container is built inside this
         // Runnable.
         runOnUiThread(new Runnable() {
             @Override
             public void run(){
                 // The call to getActivity here fills _unityActivity, which the addContentView
                 // call two lines down relies on.
                 FrameLayout bannerContainer = new FrameLayout(getActivity());
                 FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                 // Full width and wrap-content height, pinned to the bottom centre of the screen.
                 bannerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                 // addContentView places the container over the existing content, so each call to
                 // InitBannerAD adds another container.
                 _unityActivity.addContentView(bannerContainer, bannerParams);
                 try {
                     // The worker is only bound to the container here; nothing is requested until
                     // ShowBannerAD calls loadAndShow.
                     mBannerAd = AdWorkerFactory.getAdWorker(getActivity(), bannerContainer, new
                     MimoAdListener() {
                         @Override
                         public void onAdPresent() {
                             Log.d(TAG, "onAdPresent: ");
                         }

                         @Override
                         public void onAdClick() {
                             Log.d(TAG, "onAdClick: ");
                         }

                         @Override
                         public void onAdDismissed() {
                             Log.d(TAG, "onAdDismissed: ");
                         }

                         @Override
                         public void onAdFailed(String s) {
                             Log.d(TAG, "onAdFailed: ");
                         }

                         @Override
                         public void onAdLoaded(int i) {
                             Log.d(TAG, "onAdLoaded: ");
                         }

                         @Override
                         public void onStimulateSuccess() {
                             Log.d(TAG, "onStimulateSuccess: ");
                         }
                     }, AdType.AD_BANNER);
                 } catch (Exception e) {
                     // If the factory throws, mBannerAd keeps its previous value, which is null on
                     // the first run.
                     Log.d(TAG, "int: catch"+e.toString());
                     e.printStackTrace();
                 }
             }
         });
    }

    //显示横幅广告
    public void ShowBannerAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    Log.d(TAG, "try first");
                    // Each call loads and shows in one step. If InitBannerAD never ran, mBannerAd
                    // is null and the resulting exception is caught and logged below.
                    mBannerAd.loadAndShow(BANNER_POS_ID);
                    Log.d(TAG, "try end");
                } catch (Exception e) {
                    Log.d(TAG, "pay: catch"+e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    //初始化插屏
    public void InitInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    // The decor view is the parent, so the interstitial is laid over the whole
                    // window and not a sub-container.
                    mInterstitialAd = AdWorkerFactory.getAdWorker(getActivity(), (ViewGroup) getWindow().getDecorView(), new
                    MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:插屏广告InitInterAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 插屏广告InitInterAD");
                        }
                    }, AdType.AD_INTERSTITIAL);
                    // Preloads once at init, so the first ShowInterAD call can find the ad ready.
                    mInterstitialAd.load(INTERSTITIAL_POS_ID);
                } catch (Exception e) {
                    Log.d(TAG, "InitInterAD: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //展示插屏
    public void ShowInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    // When not ready, this call starts a load and shows nothing; the caller has to
                    // call again. For example, a first call before loading finishes only loads,
                    // and a later call after loading shows.
                    if (!mInterstitialAd.isReady()) {
                        Log.e(TAG, "Inter ad is not ready!");
                        mInterstitialAd.load(INTERSTITIAL_POS_ID);
                    } else {
                        Log.d(TAG, "Inter ad is ready!");
                        // Unlike ShowVideoAD, no new load is requested after showing.
                        mInterstitialAd.show();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowInterAD: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    //初始化插屏视频
    public void InitPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    // The position ID is bound here, but no load is started, so the first
                    // ShowPlasterVideoAD call only loads.
                    mVideoAdWorker = AdWorkerFactory.getVideoAdWorker(getActivity(), PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
                    // Every callback in this listener only logs; nothing is reported to Unity.
                    mVideoAdWorker.setListener(new MimoVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause: 这是最新的视频广告 InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess:这是最新的视频广告InitPlasterVideoAD ");
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "这是最新的视频广告InitPlasterVideoAD: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    // 展示插屏视频
    public void ShowPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    //root view 为根布局
                    if (!mVideoAdWorker.isReady()) {
                        Log.e(TAG, "ShowPlasterVideoAD ad is not ready!");
                        mVideoAdWorker.load();
                    } else {
                        Log.d(TAG, "ShowPlasterVideoAD ad is ready!");
                        // The video is shown inside the decor view, the window's root.
                        mVideoAdWorker.show((ViewGroup)getWindow().getDecorView());
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowPlasterVideoAD: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    //初始化激励视频
    public void InitVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    // Unlike the other workers, this one is built with the application context.
                    // Its listener is the only one that reports back to Unity. A worker from an
                    // earlier call is recycled before it is replaced.
                    if (mVideoAd != null) mVideoAd.recycle();
                    mVideoAd = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), REWARD_VIDEO_POS_ID, AdType.AD_REWARDED_VIDEO);
                    mVideoAd.setListener(new MimoRewardVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: 激励视频");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause:激励视频 ");
                        }

                        @Override
                        public void onVideoComplete() {
                            //发给用户奖励

                            Toast.makeText(MiActivity.this, "视频奖励已发放", Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onVideoComplete: 激励视频");
                            // UnitySendMessage takes the GameObject name, the method name and a
                            // string argument; here SDKManager.onAdClick receives "10000" after
                            // the toast is shown.
                            UnityPlayer.UnitySendMessage("SDKManager","onAdClick","10000");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:激励视频 ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 激励视频");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 激励视频");
                            // Sent on every dismissal, whether or not onVideoComplete fired first.
                            UnityPlayer.UnitySendMessage("SDKManager","onAdClose","10000");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed:激励视频 ");
                            // The failure text s is not forwarded; Unity gets the same fixed
                            // argument as for the other events.
                            UnityPlayer.UnitySendMessage("SDKManager","onAdFailed","10000");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded:激励视频 ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 激励视频");
                        }
                    });
                    // Starts loading right away, so a later ShowVideoAD can find the ad ready.
                    mVideoAd.load();
                } catch (Exception e) {
                    Log.d(TAG, "激励视频InitPlasterVideoAD: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    // 展示激励视频
    public void ShowVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    // When not ready, the user is asked by toast to tap again while a new load
                    // starts.
                    if (!mVideoAd.isReady()) {
                        Log.e(TAG, "ShowVideoAD 激励视频ad is not ready!");
                        Toast.makeText(MiActivity.this, "视频加载失败,请重新点击获取视频", Toast.LENGTH_SHORT).show();
                        mVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowVideoAD 激励视频ad is ready!");
                        mVideoAd.show();
                        // The next ad is requested as soon as this one is shown, so a following
                        // call can succeed without an extra not-ready round.
                        mVideoAd.load();
                        // That request finishes later, so the worker usually still reports not
                        // ready here. It is kept: if the load fails, the next call's not-ready
                        // branch loads again.
                        if (!mVideoAd.isReady()) { // 尝试 load 后，mVideoAd.isReady() 仍未 true
                            Log.e(TAG, "没有激励视频ad is not ready!");
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowVideoAD激励视频: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy() runs first. The workers are static and shared by all instances. A
        // worker whose Init method never ran is skipped; any exception from recycling is ignored.
        try {
            super.onDestroy();
            if (mBannerAd != null) mBannerAd.recycle();
            if (mInterstitialAd != null) mInterstitialAd.recycle();
            if (mVideoAdWorker != null) mVideoAdWorker.recycle();
            if (mVideoAd != null) mVideoAd.recycle();
        } catch (Exception e) {
        }
    }
}
