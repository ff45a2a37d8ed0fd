/*
 * Bridges a rewarded video ad to Flutter over the yx_ads/reward_video method channel. load resets
 * the one-reward flag and requests a reward ad with the adId option. RewardVideoListener then sets
 * ready, sends events and passes every reward callback into dispatchReward. dispatchReward builds
 * the onAdReward arguments from the verified flag, the user id and the extraData option, and sends
 * at most one reward event per load. showAd shows the video only when ready is true.
 */
package com.dream.yx_ads;

import android.app.Activity;

import com.youxiao.ssp.ad.bean.SSPAd;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

import java.util.HashMap;

class RewardVideoAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private final YxCoreAd<RewardVideoAd> adStore = new YxCoreAd<>();
    private boolean requestStarted = false;
    /**
     * Set by the first reward dispatch after a load and reset only by the next load, so duplicate
     * reward callbacks for one video are dropped.
     */
    private boolean rewardEventSent = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public void destroyInternal() {
        this.ready = false;
        this.adStore.release();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        handleCall(methodCall, result);
    }

    public RewardVideoAd() {
        this.rootBinding = null;
    }

    public RewardVideoAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public void onAttachedToEngine() {
        this.channel = openChannel(this.rootBinding, "yx_ads/reward_video", this);
    }

    public void onDetachedFromEngine() {
        this.channel.setMethodCallHandler(null);
        destroyInternal();
    }

    public void setActivity(Activity activity) {
        this.adStore.setActivity(activity);
    }

    public void clearActivity() {
        this.adStore.setActivity(null);
    }

    @Override
    public Object load(MethodCall call) {
        // Each video needs a load of its own, and each gets its one reward event.
        this.rewardEventSent = false;
        // There is no check for a request in progress; each call starts a new one.
        this.adStore.client().requestRewardAd((String) getOptions().get("adId"), new RewardVideoListener(this));
        return null;
    }

    @Override
    public Object showAd(MethodCall call) {
        // If no ad is ready, the client's show is not called and false goes back to Flutter.
        return this.ready && this.adStore.client().show();
    }

    /**
     * All three onReward overloads in RewardVideoListener arrive here. The int-only overload passes a
     * null ad with verified set to true.
     */
    public static void dispatchReward(RewardVideoAd rewardVideoAd, SSPAd sspAd, boolean verified) {
        // The user id and extraData are read when the reward arrives, not when the ad was loaded.
        rewardVideoAd.dispatchReward(sspAd, verified, rewardVideoAd.getUserId(),
                (String) rewardVideoAd.getOptions().get("extraData"));
    }

    private void dispatchReward(SSPAd sspAd, boolean verified, String userId, String extraData) {
        if (this.rewardEventSent) {
            return;
        }
        this.rewardEventSent = true;
        // The sspAd argument does not go into the event; only verified, userId and extraData are
        // sent, and userId or extraData may be null.
        HashMap<String, Object> reward = new HashMap<>();
        reward.put("verified", verified);
        reward.put("userId", userId);
        reward.put("extraData", extraData);
        invokeEvent("onAdReward", reward);
    }

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(3, RewardVideoAd.class);
        Hidden0.special_clinit_3_120(RewardVideoAd.class);
    }
}
