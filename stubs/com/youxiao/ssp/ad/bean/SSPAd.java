// Stand-in for the Youxiao SSP ad SDK (an ad service, not rebuilt here): one loaded ad.
package com.youxiao.ssp.ad.bean;

import android.view.View;

public class SSPAd {
    private final View view;

    public SSPAd(View view) {
        this.view = view;
    }

    public View getView() {
        return this.view;
    }
}
