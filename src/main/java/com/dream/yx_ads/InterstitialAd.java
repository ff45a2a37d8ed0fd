package com.dream.yx_ads;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

/**
 * Interstitial ad bridged to Flutter over a method channel. It has no container or platform view,
 * and it is shown through showAd.
 */
class InterstitialAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private final YxCoreAd<InterstitialAd> adStore = new YxCoreAd<>();
    private boolean requestStarted = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public native void destroyInternal();

    @Override
    public native void onMethodCall(MethodCall methodCall, MethodChannel.Result result);

    /**
     * rootBinding is final, so an instance built this way keeps it null.
     */
    public InterstitialAd() {
        this.rootBinding = null;
    }

    public InterstitialAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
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

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(1, InterstitialAd.class);
        // This runs after the natives are registered, so the native methods are already bound.
        Hidden0.special_clinit_1_100(InterstitialAd.class);
    }
}
