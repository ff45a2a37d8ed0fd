package com.dream.yx_ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

/**
 * Banner ad bridged to Flutter over a method channel and shown in a platform view. Its behaviour
 * lives in native methods.
 */
class BannerAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    private FrameLayout adContainer;
    private View.OnAttachStateChangeListener attachStateChangeListener;
    private MethodChannel channel;
    private final YxCoreAd<BannerAd> adStore = new YxCoreAd<>();
    private boolean requestInFlight = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public native void destroyInternal();

    public native View getPlatformView(String viewId, Context context);

    @Override
    public native void onMethodCall(MethodCall methodCall, MethodChannel.Result result);

    public native void onPlatformViewDisposed(String viewId, View view);

    /**
     * rootBinding is final, so an instance built this way keeps it null for its whole life.
     */
    public BannerAd() {
        this.rootBinding = null;
    }

    public BannerAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public native void onAttachedToEngine();

    public native void onDetachedFromEngine();

    public native void setActivity(Activity activity);

    public native void clearActivity();

    private native void _lambda$scheduleRequestWhenAttached$0(int width, int height);

    @Override
    public native Object load(MethodCall call);

    private native void requestBannerAd(int width, int height);

    private native void scheduleRequestWhenAttached(int width, int height);

    private native void ensureContainer(Context activity);

    private native void disposePlatformView(View view);

    private native void cancelPendingAttachRequest();

    private native boolean isContainerRequestActive(int seq, FrameLayout container);

    public static native void a(BannerAd bannerAd, int width, int height);

    public static native void b(BannerAd bannerAd);

    public static native void c(BannerAd bannerAd);

    /**
     * BannerAd$2 acts on a load callback only when this returns true for that callback's seq and
     * container.
     */
    public static native boolean d(BannerAd bannerAd, int seq, FrameLayout container);

    public static native void e(BannerAd bannerAd, int width, int height);

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(0, BannerAd.class);
        // This runs after the natives are registered, so the native methods are already bound when
        // it executes.
        Hidden0.special_clinit_0_230(BannerAd.class);
    }
}
