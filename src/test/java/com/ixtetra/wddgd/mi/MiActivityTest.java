/*
 * Tests MiApplication and MiActivity under Robolectric against the stub Unity, HyDJ and MiMo
 * classes, judging them by the log lines, toasts and views those stubs leave behind. Each test
 * launches through launch(), finds ad placeholders by the AdType tag the stub worker sets, and
 * reads MiActivity's static worker fields by reflection. Network loss is faked by clearing the
 * active network that the stub workers check when they load.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MiActivityTest {
    private ActivityController<MiActivity> controller;

    /**
     * Uses the manifest's launch intent, and setup() takes the activity through create, start and
     * resume; the controller is kept so teardown tests can destroy the activity.
     */
    private MiActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MiActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        return controller.get();
    }

    /**
     * Matches the whole message exactly, at any log level, so trailing spaces in the expected text
     * matter.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * The stub workers read this same service, so clearing its active network makes their next
     * load fail.
     */
    private static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    /**
     * Searches the whole window; null means that ad's placeholder was never added or has been
     * recycled.
     */
    private static View ad(MiActivity activity, AdType type) {
        return activity.getWindow().getDecorView().findViewWithTag(type);
    }

    /**
     * Callers pass null as the target, which works only for static fields.
     */
    private static Field worker(String name) throws Exception {
        Field field = MiActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Both stub inits call their success callbacks at once, so these Mi lines show that
     * MiApplication wired up both SDKs.
     */
    @Test
    public void appStartInitsBothSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        assertTrue(logged("Mi", "onInitCompleted: "));
        assertTrue(logged("Mi", "onSdkInitSuccess: 初始化成功"));
    }

    @Test
    public void launcherActivityIsHandedToHyDJAndFoundThroughUnity() {
        MiActivity activity = launch();
        assertTrue(logged("HyDJ", "onMainActivityCreate MiActivity"));
        // UnityPlayer records the activity as currentActivity when UnityPlayerActivity.onCreate
        // builds it.
        assertSame(activity, activity.getActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void bannerShowsInBottomContainerOverUnity() {
        MiActivity activity = launch();
        activity.InitBannerAD();
        activity.ShowBannerAD();
        View banner = ad(activity, AdType.AD_BANNER);
        // The cast assumes the banner container sits in a FrameLayout. UnityPlayer staying the
        // first child means the container was added after it, so the container draws on top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void interstitialLoadedAtInitShowsOverWindow() {
        MiActivity activity = launch();
        activity.InitInterAD();
        activity.ShowInterAD();
        // The placeholder's parent is the decor view, so the worker was given the window root as
        // its container, and InitInterAD alone must have loaded it.
        assertSame(activity.getWindow().getDecorView(), ad(activity, AdType.AD_INTERSTITIAL).getParent());
    }

    @Test
    public void interstitialVideoFirstShowLoadsSecondPlays() {
        MiActivity activity = launch();
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        // The first show finds nothing loaded; the stub then runs the video from start to complete
        // within the second show.
        assertFalse(logged("MiAds", "onVideoStart: InitPlasterVideoAD"));
        activity.ShowPlasterVideoAD();
        assertTrue(logged("MiAds", "onVideoComplete:这是最新的视频广告InitPlasterVideoAD "));
    }

    @Test
    public void rewardVideoPlaysRewardsAndTellsUnity() throws Exception {
        MiActivity activity = launch();
        activity.InitVideoAD();
        activity.ShowVideoAD();
        assertEquals("视频奖励已发放", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("Unity", "UnitySendMessage SDKManager.onAdClick(10000)"));
        assertTrue(logged("Unity", "UnitySendMessage SDKManager.onAdClose(10000)"));
        // The stub's play recycles the worker, which clears ready, so true here means MiActivity
        // loaded again after the video.
        assertTrue(((IRewardVideoAdWorker) worker("mVideoAd").get(null)).isReady());
    }

    @Test
    public void teardownRecyclesWorkersAndTellsHyDJ() throws Exception {
        MiActivity activity = launch();
        activity.InitBannerAD();
        activity.ShowBannerAD();
        activity.InitInterAD();
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        activity.InitVideoAD();
        // Every worker has loaded or shown something, so each recycle has state to clear.
        controller.destroy();
        assertNull(ad(activity, AdType.AD_BANNER));
        assertFalse(((IAdWorker) worker("mInterstitialAd").get(null)).isReady());
        assertFalse(((IVideoAdWorker) worker("mVideoAdWorker").get(null)).isReady());
        assertFalse(((IRewardVideoAdWorker) worker("mVideoAd").get(null)).isReady());
        // onTerminate is called by hand, and the HyDJ stub logs the application's class name.
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(logged("HyDJ", "onTerminate MiApplication"));
    }

    @Test
    public void showWhenNotReadyStartsLoadAndShowsNextTime() {
        MiActivity activity = launch();
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // The loads run offline, so every worker starts unready. The network is restored before
        // the shows, so the load that each first show starts succeeds and the second show renders.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        activity.InitInterAD();
        activity.InitVideoAD();
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        activity.ShowInterAD();
        activity.ShowVideoAD();
        assertNull(ad(activity, AdType.AD_INTERSTITIAL));
        assertEquals("视频加载失败,请重新点击获取视频", ShadowToast.getTextOfLatestToast());
        activity.ShowInterAD();
        activity.ShowVideoAD();
        assertNotNull(ad(activity, AdType.AD_INTERSTITIAL));
        assertEquals("视频奖励已发放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoLoadFailureTellsUnity() {
        MiActivity activity = launch();
        // The network is left cleared; the stub's load calls onAdFailed, which must reach Unity.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        activity.InitVideoAD();
        assertTrue(logged("Unity", "UnitySendMessage SDKManager.onAdFailed(10000)"));
    }

    @Test
    public void showBeforeInitIsCaughtAndAppGoesOn() throws Exception {
        // The workers are nulled before launch, so each Show meets no worker and must log a catch
        // line, four in all.
        for (String name : new String[] {"mBannerAd", "mInterstitialAd", "mVideoAdWorker", "mVideoAd"}) {
            worker(name).set(null, null);
        }
        MiActivity activity = launch();
        activity.ShowBannerAD();
        activity.ShowInterAD();
        activity.ShowPlasterVideoAD();
        activity.ShowVideoAD();
        assertEquals(4, ShadowLog.getLogsForTag("MiAds").stream().filter(item -> item.msg.contains("catch")).count());
        controller.destroy();
        assertTrue(activity.isDestroyed());
    }
}
