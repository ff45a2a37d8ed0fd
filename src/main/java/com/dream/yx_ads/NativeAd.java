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
 * Native express ad shown in a Flutter platform view. Beyond the banner flow, it dispatches render
 * success and answers app-info calls.
 */
class NativeAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    private FrameLayout adContainer;
    private View.OnAttachStateChangeListener attachStateChangeListener;
    private MethodChannel channel;
    private final YxCoreAd<NativeAd> adStore = new YxCoreAd<>();
    private boolean requestInFlight = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public native void destroyInternal();

    public native Object getAppInfo(MethodCall methodCall);

    public native View getPlatformView(String viewId, Context context);

    @Override
    public native void onMethodCall(MethodCall methodCall, MethodChannel.Result result);

    public native void onPlatformViewDisposed(String viewId, View view);

    /**
     * rootBinding is final, so an instance built this way keeps it null.
     */
    public NativeAd() {
        this.rootBinding = null;
    }

    public NativeAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public native void onAttachedToEngine();

    public native void onDetachedFromEngine();

    public native void setActivity(Activity activity);

    public native void clearActivity();

    @Override
    public native Object load(MethodCall call);

    private native void requestExpressAd(int width, int height);

    private native void scheduleRequestWhenAttached(int width, int height);

    private native void _lambda$scheduleRequestWhenAttached$0(int width, int height);

    private native void dispatchRenderSuccess(int seq, FrameLayout container, int width, int height);

    private native void _lambda$dispatchRenderSuccess$1(int seq, FrameLayout container, int width, int height);

    private native void ensureContainer(Context context);

    private native void disposePlatformView(View view);

    private native void cancelPendingAttachRequest();

    private native boolean isContainerRequestActive(int seq, FrameLayout container);

    public static native void a(NativeAd ad, int seq, FrameLayout container, int width, int height);

    public static native void b(NativeAd ad, int width, int height);

    public static native void c(NativeAd ad);

    public static native void d(NativeAd ad);

    /**
     * NativeAd$2 calls this after a successful load and again on each exposure, with the request's
     * seq, container and size.
     */
    public static native void e(NativeAd ad, int seq, FrameLayout container, int width, int height);

    /**
     * NativeAd$2 acts on a callback only when this returns true for that callback's seq and
     * container.
     */
    public static native boolean f(NativeAd ad, int seq, FrameLayout container);

    public static native void g(NativeAd ad, int width, int height);

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(2, NativeAd.class);
        // This runs after the natives are registered, so the native methods are already bound.
        Hidden0.special_clinit_2_280(NativeAd.class);
    }
}
