// Stand-in for the Youxiao SSP ad SDK (an ad service, not rebuilt here): one client per ad. It
// answers on the main thread: an empty ad id fails, any other loads a placeholder ad, a solid view
// with the word "Ad". Clicking it is a click; closing it (the dialog of a full-screen ad, the
// "Close" control of a banner or native ad) is the dismiss.
package com.youxiao.ssp.ad.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;
import com.youxiao.ssp.ad.listener.RewardVideoAdAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdClient {
    private static final int EMPTY_AD_ID = 1001;
    private static final String EMPTY_AD_ID_MESSAGE = "empty ad id";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // A loaded full-screen ad waits in its dialog until show().
    private Dialog loaded;
    private Runnable exposure;
    private Dialog shown;

    public AdClient(Activity activity) {
        this.activity = activity;
    }

    public void requestBannerAd(String adId, ViewGroup container, AdLoadAdapter listener) {
        answerClosable(adId, container.getContext(), container, listener);
    }

    // The ad's view travels in the SSPAd: the caller puts it on screen, in the size it gives.
    public void requestExpressAd(String adId, int width, int height, AdLoadAdapter listener) {
        answerClosable(adId, this.activity, null, listener);
    }

    public void requestInterstitialAd(String adId, AdLoadAdapter listener) {
        answer(adId, () -> listener.onError(EMPTY_AD_ID, EMPTY_AD_ID_MESSAGE), () -> {
            TextView word = word(this.activity);
            SSPAd ad = new SSPAd(word);
            word.setOnClickListener(view -> listener.onAdClick(ad));
            hold(word, () -> listener.onAdShow(ad), () -> listener.onAdDismiss(ad));
            listener.onAdLoad(ad);
        });
    }

    // Showing plays the whole video at once: start, completion and the reward.
    public void requestRewardAd(String adId, RewardVideoAdAdapter listener) {
        answer(adId, () -> listener.loadRewardAdFail(EMPTY_AD_ID_MESSAGE), () -> {
            TextView word = word(this.activity);
            SSPAd ad = new SSPAd(word);
            word.setOnClickListener(view -> listener.rewardVideoClick());
            hold(word, () -> {
                listener.startPlayRewardVideo();
                listener.playRewardVideoCompleted(ad);
                Map<String, Object> map = new HashMap<>();
                map.put("userId", listener.getUserId(ad));
                map.put("extraData", listener.getExtraData(ad));
                listener.onReward(ad, true, map);
            }, listener::rewardVideoClosed);
            listener.loadRewardAdSuc(ad);
            listener.loadRewardVideoSuc();
        });
    }

    /** Shows the loaded full-screen ad over the Activity; false when none is loaded. */
    public boolean show() {
        if (this.loaded == null) {
            return false;
        }
        this.shown = this.loaded;
        this.loaded = null;
        this.shown.show();
        this.exposure.run();
        return true;
    }

    public void release() {
        this.loaded = null;
        if (this.shown != null) {
            this.shown.dismiss();
        }
    }

    private void answer(String adId, Runnable fail, Runnable load) {
        this.handler.post(TextUtils.isEmpty(adId) ? fail : load);
    }

    private void hold(View view, Runnable exposure, Runnable close) {
        this.loaded = new Dialog(this.activity);
        this.loaded.setContentView(view);
        this.loaded.setOnDismissListener(dialog -> close.run());
        this.exposure = exposure;
    }

    // A banner goes into its container; an ad shown when it loads is exposed at once.
    private void answerClosable(String adId, Context context, ViewGroup container, AdLoadAdapter listener) {
        answer(adId, () -> listener.onError(EMPTY_AD_ID, EMPTY_AD_ID_MESSAGE), () -> {
            TextView word = word(context);
            Button close = new Button(context);
            close.setText("Close");
            LinearLayout box = new LinearLayout(context);
            box.addView(word, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            box.addView(close);
            SSPAd ad = new SSPAd(box);
            word.setOnClickListener(view -> listener.onAdClick(ad));
            close.setOnClickListener(view -> listener.onAdDismiss(ad));
            if (container != null) {
                container.removeAllViews();
                container.addView(box);
            }
            listener.onAdLoad(ad);
            if (box.isAttachedToWindow()) {
                listener.onAdShow(ad);
            }
        });
    }

    private static TextView word(Context context) {
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setGravity(Gravity.CENTER);
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(0xFF1565C0);
        return word;
    }
}
