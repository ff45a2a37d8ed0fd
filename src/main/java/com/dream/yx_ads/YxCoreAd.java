package com.dream.yx_ads;

import android.app.Activity;

import com.youxiao.ssp.ad.core.AdClient;

/**
 * Holds, for one ad, the Activity and the SDK client made for it.
 */
final class YxCoreAd<T> {
    private Activity activity;
    private AdClient client;

    void setActivity(Activity activity) {
        // A client belongs to the Activity it was made for.
        if (activity != this.activity) {
            release();
        }
        this.activity = activity;
    }

    AdClient client() {
        if (this.client == null) {
            this.client = new AdClient(this.activity);
        }
        return this.client;
    }

    void release() {
        if (this.client != null) {
            this.client.release();
            this.client = null;
        }
    }
}
