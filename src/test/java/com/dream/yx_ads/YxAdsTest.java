/*
 * Robolectric tests that drive all four ads through Example.Host as Dart would, then compare the
 * exact event strings that Flutter would receive. They cover channel setup, the ready flag around
 * show, empty ad ids, a single reward per video, a banner waiting for attachment, stale and
 * detached banner callbacks, and native rendering. Some tests build a second ad on the host's
 * binding and call its listener directly. Its events still land in host.events, because the host
 * records every channel in one list. Each test gets a new Host, with a fresh Activity and plugin.
 */
package com.dream.yx_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youxiao.ssp.ad.bean.SSPAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YxAdsTest {
    private static final String BANNER = "yx_ads/banner";
    private static final String INTERSTITIAL = "yx_ads/interstitial";
    private static final String NATIVE = "yx_ads/native";
    private static final String REWARD = "yx_ads/reward_video";
    private static final Map<String, Object> SIZED = Map.of("adId", "a", "width", 320, "height", 50);
    /**
     * The createSizeArgs output for width 320 and height 50, appended to sized events.
     */
    private static final String SIZE = " {width=320, height=50}";

    private final Example.Host host = new Example.Host();

    @Test
    public void pluginStartOpensEachChannelAndHandsOnTheActivity() {
        for (String channel : List.of(BANNER, INTERSTITIAL, NATIVE, REWARD)) {
            // Each channel answers an unknown method with notImplemented, which shows that its
            // handler was registered.
            assertEquals("notImplemented", this.host.call(channel, "unknown", null));
        }
        this.host.call(INTERSTITIAL, "load", Map.of("adId", "a"));
        this.host.events();
        assertEquals(true, this.host.call(INTERSTITIAL, "show", null));
        // Taking the Activity back closes what is shown over it.
        this.host.plugin.onDetachedFromActivity();
        assertEquals(List.of("onAdSucceed", "onAdExposure", "onAdClose"), this.host.events());
    }

    @Test
    public void interstitialShowsOnceLoadedUntilClosed() {
        // No ad is ready before a load, so show answers false rather than notImplemented.
        assertEquals(false, this.host.call(INTERSTITIAL, "show", null));
        this.host.call(INTERSTITIAL, "load", Map.of("adId", "a"));
        this.host.events();
        assertEquals(true, this.host.call(INTERSTITIAL, "show", null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        assertEquals(List.of("onAdSucceed", "onAdExposure", "onAdClicked", "onAdClose"), this.host.events());
        assertEquals(false, this.host.call(INTERSTITIAL, "show", null));
    }

    @Test
    public void emptyAdIdIsAnErrorForEveryKind() {
        Map<String, Object> empty = Map.of("adId", "", "width", 1, "height", 1);
        // The views are shown first, so banner and native load at once instead of waiting to be
        // attached.
        this.host.view(BANNER, true);
        this.host.view(NATIVE, true);
        for (String channel : List.of(INTERSTITIAL, REWARD, BANNER, NATIVE)) {
            this.host.call(channel, "load", empty);
        }
        String error = "onAdError {code=1001, message=empty ad id}";
        // Reward video reports 9999 because its load failure carries no code. Native adds
        // onAdRenderFail with the same code and message.
        assertEquals(List.of(error, "onAdError {code=9999, message=empty ad id}", error, error,
                "onAdRenderFail {code=1001, message=empty ad id}"), this.host.events());
    }

    @Test
    public void rewardVideoGivesOneRewardPerShownVideo() {
        RewardVideoAd ad = new RewardVideoAd(this.host.binding);
        ad.onAttachedToEngine();
        ad.setActivity(this.host.activity);
        this.host.call(REWARD, "load", Map.of("adId", "a", "userId", "u", "extraData", "x"));
        this.host.events();
        assertEquals(true, this.host.call(REWARD, "show", null));
        // Another onReward overload for the same video sends nothing more.
        new RewardVideoListener(ad).onReward(1);
        ShadowDialog.getLatestDialog().dismiss();
        // The reward event carries the userId and extraData from the load options, plus the
        // verified flag.
        assertEquals(List.of("onAdSucceed", "onAdExposure", "onVideoComplete",
                "onAdReward {extraData=x, verified=true, userId=u}", "onAdClose"), this.host.events());
        assertEquals(false, this.host.call(REWARD, "show", null));
    }

    @Test
    public void rewardVideoFailureAndEmptyValues() {
        RewardVideoAd ad = new RewardVideoAd(this.host.binding);
        ad.onAttachedToEngine();
        this.host.call(REWARD, "load", Map.of("adId", "", "userId", "", "extraData", ""));
        RewardVideoListener listener = new RewardVideoListener(ad);
        // An empty userId or extraData comes back as null, as if it were absent.
        assertNull(listener.getUserId(null));
        assertNull(listener.getExtraData(null));
        listener.loadRewardVideoFail(5, 7);
        assertEquals("onAdError {code=5, message=loadRewardVideoFail extra=7}", this.host.events().get(0));
    }

    @Test
    public void bannerLoadsInItsViewClickAndClose() {
        ViewGroup container = this.host.view(BANNER, true);
        this.host.call(BANNER, "load", SIZED);
        this.host.events();
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        assertEquals(List.of("onAdSucceed" + SIZE, "onAdExposure" + SIZE, "onAdClicked", "onAdClose"), this.host.events());
    }

    @Test
    public void bannerWaitsForItsViewToBeAttached() {
        ViewGroup container = this.host.view(BANNER, false);
        this.host.call(BANNER, "load", SIZED);
        // Nothing is requested while the container is off the window, even after the looper runs.
        assertEquals(List.of(), this.host.events());
        this.host.activity.addContentView(container, new ViewGroup.LayoutParams(320, 50));
        assertEquals(List.of("onAdSucceed" + SIZE, "onAdExposure" + SIZE), this.host.events());
    }

    @Test
    public void bannerIgnoresStaleAndDetachedCallbacks() {
        ViewGroup container = this.host.view(BANNER, true);
        this.host.call(BANNER, "load", SIZED);
        this.host.call(BANNER, "destroy", null);
        // A destroy right after the load leaves that load's callbacks silent.
        assertEquals(List.of(), this.host.events());
        this.host.call(BANNER, "load", SIZED);
        this.host.events();
        View older = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        this.host.call(BANNER, "load", SIZED);
        this.host.events().clear();
        older.performClick();
        // The container leaves the window before the load completes.
        this.host.call(BANNER, "load", SIZED);
        ((ViewGroup) container.getParent()).removeView(container);
        // Neither the stale click nor the load whose container left the window sends anything.
        assertEquals(List.of(), this.host.events());
    }

    @Test
    public void nativeAdFillsItsContainerOnceAndReportsItsRender() {
        ViewGroup container = this.host.view(NATIVE, true);
        this.host.call(NATIVE, "load", SIZED);
        this.host.events();
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        this.host.call(NATIVE, "load", SIZED);
        // The first load's onAdLoad and onAdShow each dispatch a render success, delivered after
        // the exposure. The click closes the ad as a dislike, and the next load succeeds again.
        assertEquals(List.of("onAdSucceed", "onAdExposure", "onAdRenderSuccess" + SIZE, "onAdRenderSuccess" + SIZE,
                "onAdDidDislike {reason=}", "onAdSucceed", "onAdRenderSuccess" + SIZE), this.host.events());
        assertEquals(1, container.getChildCount());
        // getAppInfo answers a map whose packageName is the host Activity's package.
        Map<?, ?> info = (Map<?, ?>) this.host.call(NATIVE, "getAppInfo", null);
        assertEquals(this.host.activity.getPackageName(), info.get("packageName"));
    }

    @Test
    public void nativeAdWithoutViewErrorAndStaleRender() {
        NativeAd ad = new NativeAd(this.host.binding);
        ad.onAttachedToEngine();
        // The container is attached before the listener runs, so onAdLoad does not drop the ad.
        FrameLayout container = (FrameLayout) ad.getPlatformView("0", this.host.activity);
        this.host.activity.addContentView(container, new ViewGroup.LayoutParams(320, 50));
        NativeLoadListener listener = new NativeLoadListener(ad, ad.requestSeq, container, 320, 50);
        // An SSPAd built with null gives no view to add, yet success is still sent and the
        // container stays empty.
        listener.onAdLoad(new SSPAd(null));
        // The error bumps requestSeq, so the render success queued by onAdLoad is already stale
        // when the looper runs.
        listener.onError(7, null);
        // A render success queued for a request that then went stale sends nothing.
        NativeAd.dispatchRenderSuccess(ad, ad.requestSeq, container, 320, 50);
        ad.invalidateRequests();
        assertEquals(0, container.getChildCount());
        // The generic error keeps the null message, onAdRenderFail sends it as empty, and no
        // render success appears.
        assertEquals(List.of("onAdSucceed", "onAdError {code=7, message=null}", "onAdRenderFail {code=7, message=}"),
                this.host.events());
    }
}
