// Stand-in for the Youxiao SSP ad SDK: the listener of banner, interstitial and native ads, whose
// callbacks do nothing until overridden.
package com.youxiao.ssp.ad.listener;

import com.youxiao.ssp.ad.bean.SSPAd;

public class AdLoadAdapter {
    public void onAdLoad(SSPAd sspAd) {
    }

    public void onAdShow(SSPAd sspAd) {
    }

    public void onAdClick(SSPAd sspAd) {
    }

    public void onAdDismiss(SSPAd sspAd) {
    }

    public void onError(int code, String message) {
    }
}
