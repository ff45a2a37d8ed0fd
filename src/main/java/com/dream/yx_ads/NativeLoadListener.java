/*
 * Load listener for one native express request that holds the owner, the request's seq and
 * container, and the size repeated in events. Each callback acts only while its request is still
 * active. On load it adds the ad's view to the container, reports success and queues a
 * render-success event; each exposure queues another. Dismiss and error clear the in-flight flag
 * and ready, send their events and call invalidateRequests on the owner.
 */
package com.dream.yx_ads;

import android.view.View;
import android.widget.FrameLayout;

import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.HashMap;

// Callbacks from stale requests (other seq or container) are ignored.
class NativeLoadListener extends AdLoadAdapter {
    final NativeAd nativeAd;
    final FrameLayout container;
    final int height;
    final int seq;
    final int width;

    public NativeLoadListener(NativeAd nativeAd, int seq, FrameLayout container, int width, int height) {
        this.nativeAd = nativeAd;
        this.seq = seq;
        this.container = container;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAdLoad(SSPAd sspAd) {
        if (NativeAd.isContainerRequestActive(this.nativeAd, this.seq, this.container)) {
            // A result for a container that has left the window sends no events; clearing the flag
            // still lets a later load request again.
            if (!this.container.isAttachedToWindow()) {
                NativeAd.clearRequestInFlight(this.nativeAd);
                this.nativeAd.ready = false;
                return;
            }
            NativeAd.clearRequestInFlight(this.nativeAd);
            this.nativeAd.ready = true;
            // A null ad, or an ad without a view, still reports success, with nothing added to the
            // container.
            View view = sspAd == null ? null : sspAd.getView();
            // The view is added only to an empty container, so repeated load callbacks cannot
            // stack ad views.
            if (view != null && this.container.getChildCount() == 0) {
                // addView throws for a view that still has a parent, so the view first goes
                // through detachFromParent.
                YxBaseAd.detachFromParent(view);
                // MATCH_PARENT in both directions makes the ad view fill the container that backs
                // the Flutter platform view.
                this.container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
            this.nativeAd.invokeEmptyEvent("onAdSucceed");
            // Render success is posted rather than sent here, so it follows onAdSucceed and is
            // checked against the current request when it runs.
            NativeAd.dispatchRenderSuccess(this.nativeAd, this.seq, this.container, this.width, this.height);
        }
    }

    @Override
    public void onAdShow(SSPAd sspAd) {
        if (NativeAd.isContainerRequestActive(this.nativeAd, this.seq, this.container)) {
            this.nativeAd.invokeEmptyEvent("onAdExposure");
            // Each exposure queues another render-success event, so Flutter can receive it more
            // than once per load.
            NativeAd.dispatchRenderSuccess(this.nativeAd, this.seq, this.container, this.width, this.height);
        }
    }

    @Override
    public void onAdClick(SSPAd sspAd) {
        if (NativeAd.isContainerRequestActive(this.nativeAd, this.seq, this.container)) {
            this.nativeAd.invokeEmptyEvent("onAdClicked");
        }
    }

    @Override
    public void onAdDismiss(SSPAd sspAd) {
        if (NativeAd.isContainerRequestActive(this.nativeAd, this.seq, this.container)) {
            NativeAd.clearRequestInFlight(this.nativeAd);
            this.nativeAd.ready = false;
            HashMap<String, Object> hashMap = new HashMap<>();
            // The reason key is always sent with an empty string.
            hashMap.put("reason", "");
            this.nativeAd.invokeEvent("onAdDidDislike", hashMap);
            this.nativeAd.invalidateRequests();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (NativeAd.isContainerRequestActive(this.nativeAd, this.seq, this.container)) {
            NativeAd.clearRequestInFlight(this.nativeAd);
            this.nativeAd.ready = false;
            this.nativeAd.invokeError(code, message);
            // An error is reported twice: through invokeError and as onAdRenderFail, whose message
            // is an empty string when the one received is null.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("message", message == null ? "" : message);
            this.nativeAd.invokeEvent("onAdRenderFail", hashMap);
            this.nativeAd.invalidateRequests();
        }
    }
}
