/*
 * Bridges a banner ad to Flutter: a method channel named yx_ads/banner carries calls, and a
 * platform view of the same name hosts a FrameLayout that the ad client fills. load reads width,
 * height and adId from the options. It requests at once if the container is on screen; otherwise
 * it registers an attach listener that defers the request. Each request captures the current
 * requestSeq and container in a BannerLoadListener, whose callbacks are dropped once either has
 * changed. destroyInternal runs on engine detach or on disposal of the owned view; it cancels
 * pending work, resets the flags and releases the ad store.
 */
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
 * Banner ad bridged to Flutter over a method channel and shown in a platform view. The SDK puts
 * the banner into the container.
 */
class BannerAd extends YxBaseAd implements MethodChannel.MethodCallHandler {
    /**
     * Created lazily by ensureContainer and shared by the platform view and load, so both use one
     * FrameLayout; it is set back to null after the matching view is disposed.
     */
    private FrameLayout adContainer;
    /**
     * Pending attach listener for a deferred request; at most one is registered, because
     * scheduleRequestWhenAttached removes the previous one first.
     */
    private View.OnAttachStateChangeListener attachStateChangeListener;
    private MethodChannel channel;
    private final YxCoreAd<BannerAd> adStore = new YxCoreAd<>();
    /**
     * Blocks a second request while one awaits its result; it is cleared by the listener's load,
     * dismiss and error callbacks or by destroyInternal.
     */
    private boolean requestInFlight = false;
    private final FlutterPlugin.FlutterPluginBinding rootBinding;

    @Override
    public void destroyInternal() {
        // This must run while adContainer is still set: cancelPendingAttachRequest dereferences
        // it, and disposePlatformView nulls it only after this method returns.
        cancelPendingAttachRequest();
        invalidateRequests();
        this.requestInFlight = false;
        this.ready = false;
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        this.adStore.release();
    }

    /**
     * Platform-view factory that returns the same container on every call; the viewId is not used.
     */
    public View getPlatformView(String viewId, Context context) {
        ensureContainer(context);
        return this.adContainer;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        handleCall(methodCall, result);
    }

    public void onPlatformViewDisposed(String viewId, View view) {
        disposePlatformView(view);
    }

    public BannerAd() {
        this.rootBinding = null;
    }

    public BannerAd(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.rootBinding = flutterPluginBinding;
    }

    public void onAttachedToEngine() {
        // The channel and the view type share the name yx_ads/banner; the view factory and the
        // disposal callback are methods of this object.
        this.channel = openChannel(this.rootBinding, "yx_ads/banner", this);
        registerViewType(this.rootBinding, "yx_ads/banner", this::getPlatformView, this::onPlatformViewDisposed);
    }

    public void onDetachedFromEngine() {
        // The handler is unhooked before teardown so that Flutter calls no longer reach the
        // destroyed state.
        this.channel.setMethodCallHandler(null);
        destroyInternal();
    }

    public void setActivity(Activity activity) {
        this.adStore.setActivity(activity);
    }

    public void clearActivity() {
        this.adStore.setActivity(null);
    }

    private native void _lambda$scheduleRequestWhenAttached$0(int width, int height);

    @Override
    public Object load(MethodCall call) {
        // width and height may arrive as any Number and are truncated with intValue; a missing key
        // throws NullPointerException.
        int width = ((Number) getOptions().get("width")).intValue();
        int height = ((Number) getOptions().get("height")).intValue();
        // Uses the application context when the platform view has not created the container yet.
        ensureContainer(this.rootBinding.getApplicationContext());
        // The request is made only while the container is attached; otherwise it waits for
        // attachment.
        if (this.adContainer.isAttachedToWindow()) {
            requestBannerAd(width, height);
        } else {
            scheduleRequestWhenAttached(width, height);
        }
        return null;
    }

    private void requestBannerAd(int width, int height) {
        // A repeat load while a request is outstanding is ignored, not queued, and the width and
        // height of the ignored call are lost.
        if (this.requestInFlight) {
            return;
        }
        this.requestInFlight = true;
        // invalidateRequests runs before requestSeq is read, so the listener captures the seq that
        // belongs to this request.
        invalidateRequests();
        this.adStore.client().requestBannerAd((String) getOptions().get("adId"), this.adContainer,
                new BannerLoadListener(this, this.requestSeq, this.adContainer, width, height));
    }

    private void scheduleRequestWhenAttached(int width, int height) {
        cancelPendingAttachRequest();
        // The listener keeps this call's size so that the deferred request uses it.
        this.attachStateChangeListener = new BannerAttachListener(this, width, height);
        this.adContainer.addOnAttachStateChangeListener(this.attachStateChangeListener);
    }

    private void ensureContainer(Context context) {
        if (this.adContainer == null) {
            this.adContainer = new FrameLayout(context);
        }
    }

    private void disposePlatformView(View view) {
        // Only the owned container triggers teardown; a disposal for any other view is ignored.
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
        // Identity comparison: once a new container replaces a disposed one, callbacks for the old
        // container are stale even if the seq still matches.
        return seq == this.requestSeq && container == this.adContainer;
    }

    /**
     * Static bridges let the listener classes reach private members.
     */
    public static void requestBannerAd(BannerAd bannerAd, int width, int height) {
        bannerAd.requestBannerAd(width, height);
    }

    public static void clearRequestInFlight(BannerAd bannerAd) {
        bannerAd.requestInFlight = false;
    }

    public static void cancelPendingAttachRequest(BannerAd bannerAd) {
        bannerAd.cancelPendingAttachRequest();
    }

    /**
     * BannerLoadListener acts on a load callback only when this returns true for that callback's seq and
     * container.
     */
    public static boolean isContainerRequestActive(BannerAd bannerAd, int seq, FrameLayout container) {
        return bannerAd.isContainerRequestActive(seq, container);
    }

    public static native void e(BannerAd bannerAd, int width, int height);

    static {
        // Binds the native method implementations.
        DtcLoader.registerNativesForClass(0, BannerAd.class);
        Hidden0.special_clinit_0_230(BannerAd.class);
    }
}
