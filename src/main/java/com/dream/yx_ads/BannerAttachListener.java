package com.dream.yx_ads;

import android.view.View;

// Waits for the container to be attached, then makes the request that load put off.
class BannerAttachListener implements View.OnAttachStateChangeListener {
    final BannerAd bannerAd;
    final int height;
    final int width;

    public BannerAttachListener(BannerAd bannerAd, int width, int height) {
        this.bannerAd = bannerAd;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        BannerAd.cancelPendingAttachRequest(this.bannerAd);
        BannerAd.requestBannerAd(this.bannerAd, this.width, this.height);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
