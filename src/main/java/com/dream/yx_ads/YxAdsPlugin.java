/*
 * Forwards the Flutter engine and Activity lifecycle to four ad objects: banner, interstitial,
 * native and reward video. Engine attach builds all four from the binding before starting any of
 * them, and engine detach passes the stop on to each. Every Activity change, including the two
 * config-change callbacks, goes through onAttachedToActivity or onDetachedFromActivity, so the
 * four ads are handed the same Activity or all lose it together. The fields are set only in
 * onAttachedToEngine, so every other callback needs that to have run first.
 */
package com.dream.yx_ads;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * The class that the Flutter engine calls. Each ad kind has its own channel.
 */
public class YxAdsPlugin implements FlutterPlugin, ActivityAware {
    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private RewardVideoAd rewardVideoAd;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.bannerAd = new BannerAd(binding);
        this.interstitialAd = new InterstitialAd(binding);
        this.nativeAd = new NativeAd(binding);
        this.rewardVideoAd = new RewardVideoAd(binding);
        this.bannerAd.onAttachedToEngine();
        this.interstitialAd.onAttachedToEngine();
        this.nativeAd.onAttachedToEngine();
        this.rewardVideoAd.onAttachedToEngine();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        this.bannerAd.onDetachedFromEngine();
        this.interstitialAd.onDetachedFromEngine();
        this.nativeAd.onDetachedFromEngine();
        this.rewardVideoAd.onDetachedFromEngine();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        this.bannerAd.setActivity(binding.getActivity());
        this.interstitialAd.setActivity(binding.getActivity());
        this.nativeAd.setActivity(binding.getActivity());
        this.rewardVideoAd.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config change is treated as a full detach, so the ads have no Activity until the
        // reattach call hands them the new one.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        this.bannerAd.clearActivity();
        this.interstitialAd.clearActivity();
        this.nativeAd.clearActivity();
        this.rewardVideoAd.clearActivity();
    }
}
