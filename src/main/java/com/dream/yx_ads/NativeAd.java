/*
 * Bridges a native express ad to Flutter: the yx_ads/native method channel carries calls, and a
 * platform view of the same name hosts a FrameLayout that the listener fills with the ad view. It
 * also answers getAppInfo with the package name, label and version name. load requests at once
 * when the container is attached and otherwise defers through an attach listener. Each
 * NativeLoadListener is bound to the requestSeq and container current at request time.
 * Render-success events are posted to the container's queue and checked again before they are
 * sent.
 */
package com.dream.yx_ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

import java.util.HashMap;

class NativeAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    /**
     * Created lazily and shared by the platform view and load; the listener adds the ad view as
     * its child. It is set back to null after the matching view is disposed.
     */
    private FrameLayout adContainer;
    private View.OnAttachStateChangeListener attachStateChangeListener;
    private MethodChannel channel;
    private final YxCoreAd<NativeAd> adStore = new YxCoreAd<>();
    /**
     * Blocks a second request until the current one loads, fails or is dismissed, or until
     * destroyInternal runs.
     */
    private boolean requestInFlight = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public void destroyInternal() {
        // This must run while adContainer is still set, because cancelPendingAttachRequest
        // dereferences it and disposePlatformView nulls it only afterwards.
        cancelPendingAttachRequest();
        invalidateRequests();
        this.requestInFlight = false;
        this.ready = false;
        if (this.adContainer != null) {
            // Emptying the container lets a later load add a fresh view, since the listener adds a
            // view only to an empty container.
            this.adContainer.removeAllViews();
        }
        this.adStore.release();
    }

    public Object getAppInfo(MethodCall methodCall) {
        Context context = this.rootBinding.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        HashMap<String, Object> info = new HashMap<>();
        // The map holds packageName, appName (the app label as text) and versionName; versionName
        // is left out if the package lookup throws.
        info.put("packageName", context.getPackageName());
        info.put("appName", String.valueOf(context.getApplicationInfo().loadLabel(packageManager)));
        try {
            info.put("versionName", packageManager.getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        return info;
    }

    public View getPlatformView(String viewId, Context context) {
        ensureContainer(context);
        return this.adContainer;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // getAppInfo is answered here directly; every other method goes through the shared
        // handleCall.
        if ("getAppInfo".equals(methodCall.method)) {
            result.success(getAppInfo(methodCall));
        } else {
            handleCall(methodCall, result);
        }
    }

    public void onPlatformViewDisposed(String viewId, View view) {
        disposePlatformView(view);
    }

    public NativeAd() {
        this.rootBinding = null;
    }

    public NativeAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public void onAttachedToEngine() {
        this.channel = openChannel(this.rootBinding, "yx_ads/native", this);
        registerViewType(this.rootBinding, "yx_ads/native", this::getPlatformView, this::onPlatformViewDisposed);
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
        // width and height are read as any Number and truncated; a missing key throws
        // NullPointerException.
        int width = ((Number) getOptions().get("width")).intValue();
        int height = ((Number) getOptions().get("height")).intValue();
        ensureContainer(this.rootBinding.getApplicationContext());
        if (this.adContainer.isAttachedToWindow()) {
            requestExpressAd(width, height);
        } else {
            scheduleRequestWhenAttached(width, height);
        }
        return null;
    }

    private void requestExpressAd(int width, int height) {
        // A repeat call while a request is outstanding is dropped, together with its width and
        // height.
        if (this.requestInFlight) {
            return;
        }
        this.requestInFlight = true;
        // requestSeq is read after invalidateRequests, so the listener holds the seq of this
        // request.
        invalidateRequests();
        // The size goes to the client and also to the listener, which repeats it in render-success
        // events.
        this.adStore.client().requestExpressAd((String) getOptions().get("adId"), width, height,
                new NativeLoadListener(this, this.requestSeq, this.adContainer, width, height));
    }

    private void scheduleRequestWhenAttached(int width, int height) {
        cancelPendingAttachRequest();
        // NativeAttachListener keeps this call's size for the deferred request; any earlier
        // pending listener has already been removed.
        this.attachStateChangeListener = new NativeAttachListener(this, width, height);
        this.adContainer.addOnAttachStateChangeListener(this.attachStateChangeListener);
    }

    private native void _lambda$scheduleRequestWhenAttached$0(int width, int height);

    private void dispatchRenderSuccess(int seq, FrameLayout container, int width, int height) {
        // Posting runs the check later on the container's UI thread, after the current work such
        // as adding the ad view; seq and container are checked again then, because a newer request
        // or a disposal may have happened in between.
        container.post(() -> sendRenderSuccessIfActive(seq, container, width, height));
    }

    private void sendRenderSuccessIfActive(int seq, FrameLayout container, int width, int height) {
        if (isContainerRequestActive(seq, container)) {
            // The event carries the requested size, not a measured one.
            invokeEvent("onAdRenderSuccess", createSizeArgs(width, height));
        }
    }

    private void ensureContainer(Context context) {
        if (this.adContainer == null) {
            this.adContainer = new FrameLayout(context);
        }
    }

    private void disposePlatformView(View view) {
        // A disposal for any view other than the owned container is ignored.
        if (view == this.adContainer) {
            destroyInternal();
            this.adContainer = null;
        }
    }

    private void cancelPendingAttachRequest() {
        if (this.attachStateChangeListener != null) {
            this.adContainer.removeOnAttachStateChangeListener(this.attachStateChangeListener);
            this.attachStateChangeListener = null;
        }
    }

    private boolean isContainerRequestActive(int seq, FrameLayout container) {
        // Both must match, so a callback is stale once the seq has moved on or the container has
        // been replaced after disposal.
        return seq == this.requestSeq && container == this.adContainer;
    }

    public static native void a(NativeAd ad, int seq, FrameLayout container, int width, int height);

    /**
     * Static bridges give the listener classes access to private members.
     */
    public static void requestExpressAd(NativeAd ad, int width, int height) {
        ad.requestExpressAd(width, height);
    }

    public static void clearRequestInFlight(NativeAd ad) {
        ad.requestInFlight = false;
    }

    public static void cancelPendingAttachRequest(NativeAd ad) {
        ad.cancelPendingAttachRequest();
    }

    /**
     * NativeLoadListener calls this after a successful load and again on each exposure, with the request's
     * seq, container and size.
     */
    public static void dispatchRenderSuccess(NativeAd ad, int seq, FrameLayout container, int width, int height) {
        ad.dispatchRenderSuccess(seq, container, width, height);
    }

    /**
     * NativeLoadListener acts on a callback only when this returns true for that callback's seq and
     * container.
     */
    public static boolean isContainerRequestActive(NativeAd ad, int seq, FrameLayout container) {
        return ad.isContainerRequestActive(seq, container);
    }

    public static native void g(NativeAd ad, int width, int height);

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(2, NativeAd.class);
        Hidden0.special_clinit_2_280(NativeAd.class);
    }
}
