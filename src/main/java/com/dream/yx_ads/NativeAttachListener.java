package com.dream.yx_ads;

import android.view.View;

// Waits for the container to be attached, then makes the request that load put off.
class NativeAttachListener implements View.OnAttachStateChangeListener {
    final NativeAd nativeAd;
    final int height;
    final int width;

    public NativeAttachListener(NativeAd nativeAd, int width, int height) {
        this.nativeAd = nativeAd;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        NativeAd.cancelPendingAttachRequest(this.nativeAd);
        NativeAd.requestExpressAd(this.nativeAd, this.width, this.height);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
