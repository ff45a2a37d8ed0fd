package com.dream.yx_ads;

import android.app.Activity;

import com.youxiao.ssp.ad.bean.SSPAd;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

/**
 * Rewarded video bridged to Flutter. It loads and shows like the interstitial and adds reward
 * dispatch.
 */
class RewardVideoAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private final YxCoreAd<RewardVideoAd> adStore = new YxCoreAd<>();
    private boolean requestStarted = false;
    private boolean rewardEventSent = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public native void destroyInternal();

    @Override
    public native void onMethodCall(MethodCall methodCall, MethodChannel.Result result);

    /**
     * rootBinding is final, so an instance built this way keeps it null.
     */
    public RewardVideoAd() {
        this.rootBinding = null;
    }

    public RewardVideoAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public native void onAttachedToEngine();

    public native void onDetachedFromEngine();

    public native void setActivity(Activity activity);

    public native void clearActivity();

    @Override
    public native Object load(MethodCall call);

    @Override
    public native Object showAd(MethodCall call);

    /**
     * All three onReward overloads in RewardVideoAd$1 arrive here. The int-only overload passes a
     * null ad with verified set to true.
     */
    public static native void a(RewardVideoAd rewardVideoAd, SSPAd sspAd, boolean verified);

    private native void dispatchReward(SSPAd sspAd, boolean verified, String first, String second);

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(3, RewardVideoAd.class);
        // This runs after the natives are registered, so the native methods are already bound.
        Hidden0.special_clinit_3_120(RewardVideoAd.class);
    }
}
