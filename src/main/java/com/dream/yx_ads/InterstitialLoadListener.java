/*
 * Forwards interstitial callbacks to Flutter as events without arguments and keeps the owner's
 * ready flag in step: set on load, cleared on dismiss and on error. It checks no request sequence,
 * so callbacks from an earlier request are forwarded too.
 */
package com.dream.yx_ads;

import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

class InterstitialLoadListener extends AdLoadAdapter {
    final InterstitialAd interstitialAd;

    public InterstitialLoadListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoad(SSPAd sspAd) {
        this.interstitialAd.ready = true;
        this.interstitialAd.invokeEmptyEvent("onAdSucceed");
    }

    @Override
    public void onAdShow(SSPAd sspAd) {
        this.interstitialAd.invokeEmptyEvent("onAdExposure");
    }

    @Override
    public void onAdClick(SSPAd sspAd) {
        this.interstitialAd.invokeEmptyEvent("onAdClicked");
    }

    @Override
    public void onAdDismiss(SSPAd sspAd) {
        this.interstitialAd.ready = false;
        this.interstitialAd.invokeEmptyEvent("onAdClose");
    }

    @Override
    public void onError(int code, String message) {
        this.interstitialAd.ready = false;
        this.interstitialAd.invokeError(code, message);
    }
}
