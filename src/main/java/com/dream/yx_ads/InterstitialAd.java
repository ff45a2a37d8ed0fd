/*
 * Bridges an interstitial ad to Flutter over the yx_ads/interstitial method channel, with no
 * platform view. load asks the ad client for an interstitial with the adId option and an
 * InterstitialLoadListener that sets ready and forwards events. showAd shows the ad only when
 * ready is true. The ad store holds the activity passed to setActivity; destroyInternal clears
 * ready and releases that store.
 */
package com.dream.yx_ads;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

class InterstitialAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private final YxCoreAd<InterstitialAd> adStore = new YxCoreAd<>();
    private boolean requestStarted = false;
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

    public InterstitialAd() {
        this.rootBinding = null;
    }

    public InterstitialAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public void onAttachedToEngine() {
        this.channel = openChannel(this.rootBinding, "yx_ads/interstitial", this);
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
        // Each call starts a new request without checking for one in progress or for an ad that is
        // already loaded.
        this.adStore.client().requestInterstitialAd((String) getOptions().get("adId"), new InterstitialLoadListener(this));
        return null;
    }

    @Override
    public Object showAd(MethodCall call) {
        // Short-circuit: until a load has succeeded, the client's show is not called and false
        // goes back to Flutter.
        return this.ready && this.adStore.client().show();
    }

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(1, InterstitialAd.class);
        Hidden0.special_clinit_1_100(InterstitialAd.class);
    }
}
