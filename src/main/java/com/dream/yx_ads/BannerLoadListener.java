/*
 * Load listener for a single banner request that holds the owner, the request's seq and container,
 * and the size passed on in events. Every callback first checks that its request is still the
 * active one. onAdLoad, onAdDismiss and onError clear the in-flight flag so that another load can
 * run. Dismiss and error also call invalidateRequests on the owner.
 */
package com.dream.yx_ads;

import android.widget.FrameLayout;

import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

// Callbacks from stale requests (other seq or container) are ignored.
class BannerLoadListener extends AdLoadAdapter {
    final BannerAd bannerAd;
    final FrameLayout container;
    final int height;
    final int seq;
    final int width;

    public BannerLoadListener(BannerAd bannerAd, int seq, FrameLayout container, int width, int height) {
        this.bannerAd = bannerAd;
        this.seq = seq;
        this.container = container;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAdLoad(SSPAd sspAd) {
        if (BannerAd.isContainerRequestActive(this.bannerAd, this.seq, this.container)) {
            // A load that lands after the container has left the window is not reported: ready
            // stays false and no event is sent, but the flag is cleared so a later load can retry.
            if (!this.container.isAttachedToWindow()) {
                BannerAd.clearRequestInFlight(this.bannerAd);
                this.bannerAd.ready = false;
                return;
            }
            BannerAd.clearRequestInFlight(this.bannerAd);
            this.bannerAd.ready = true;
            // The success event carries the width and height that were requested, not the measured
            // size of the container.
            this.bannerAd.invokeEvent("onAdSucceed", this.bannerAd.createSizeArgs(this.width, this.height));
        }
    }

    @Override
    public void onAdShow(SSPAd sspAd) {
        if (BannerAd.isContainerRequestActive(this.bannerAd, this.seq, this.container)) {
            this.bannerAd.invokeEvent("onAdExposure", this.bannerAd.createSizeArgs(this.width, this.height));
        }
    }

    @Override
    public void onAdClick(SSPAd sspAd) {
        if (BannerAd.isContainerRequestActive(this.bannerAd, this.seq, this.container)) {
            this.bannerAd.invokeEmptyEvent("onAdClicked");
        }
    }

    @Override
    public void onAdDismiss(SSPAd sspAd) {
        if (BannerAd.isContainerRequestActive(this.bannerAd, this.seq, this.container)) {
            // The flag is cleared and ready reset before the close event is sent, so a load issued
            // in response to onAdClose is not blocked.
            BannerAd.clearRequestInFlight(this.bannerAd);
            this.bannerAd.ready = false;
            this.bannerAd.invokeEmptyEvent("onAdClose");
            this.bannerAd.invalidateRequests();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (BannerAd.isContainerRequestActive(this.bannerAd, this.seq, this.container)) {
            BannerAd.clearRequestInFlight(this.bannerAd);
            this.bannerAd.ready = false;
            this.bannerAd.invokeError(code, message);
            this.bannerAd.invalidateRequests();
        }
    }
}
