/*
 * Maps the reward video ad callbacks onto Flutter events for one RewardVideoAd and supplies the
 * user id and extra data that the SDK asks for. Only loadRewardVideoSuc sets ready, while
 * loadRewardAdSuc, both failures and the close callback clear it. All three onReward overloads go
 * through RewardVideoAd.dispatchReward, which sends at most one reward per load.
 */
package com.dream.yx_ads;

import android.text.TextUtils;

import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.listener.RewardVideoAdAdapter;

import java.util.Map;

class RewardVideoListener extends RewardVideoAdAdapter {
    final RewardVideoAd rewardVideoAd;

    public RewardVideoListener(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public String getExtraData(SSPAd sspAd) {
        String extraData = (String) this.rewardVideoAd.getOptions().get("extraData");
        // An empty or missing option is passed to the SDK as null rather than as an empty string.
        return TextUtils.isEmpty(extraData) ? null : extraData;
    }

    @Override
    public String getUserId(SSPAd sspAd) {
        // As with extraData, an empty or missing user id reaches the SDK as null.
        String userId = this.rewardVideoAd.getUserId();
        return TextUtils.isEmpty(userId) ? null : userId;
    }

    @Override
    public void loadRewardAdFail(String message) {
        this.rewardVideoAd.ready = false;
        // This failure carries no code of its own, so the fixed code 9999 is sent with the
        // message.
        this.rewardVideoAd.invokeError(9999, message);
    }

    @Override
    public void loadRewardAdSuc(SSPAd sspAd) {
        // ready stays false here; the ad counts as ready only once loadRewardVideoSuc arrives.
        this.rewardVideoAd.ready = false;
    }

    @Override
    public void loadRewardVideoFail(int code, int extra) {
        this.rewardVideoAd.ready = false;
        // The extra int is folded into the message through Strings.concat, and only code is sent
        // as the error code.
        this.rewardVideoAd.invokeError(code, Strings.concat(extra, "loadRewardVideoFail extra="));
    }

    @Override
    public void loadRewardVideoSuc() {
        this.rewardVideoAd.ready = true;
        this.rewardVideoAd.invokeEmptyEvent("onAdSucceed");
    }

    @Override
    public void onReward(SSPAd sspAd, boolean verified, Map<String, Object> map) {
        RewardVideoAd.dispatchReward(this.rewardVideoAd, sspAd, verified);
    }

    @Override
    public void onReward(int value) {
        // This overload has neither an ad nor a verified flag, so the reward is dispatched with a
        // null ad and verified set to true; its int argument is not used.
        RewardVideoAd.dispatchReward(this.rewardVideoAd, null, true);
    }

    @Override
    public void onReward(SSPAd sspAd, boolean verified) {
        RewardVideoAd.dispatchReward(this.rewardVideoAd, sspAd, verified);
    }

    @Override
    public void playRewardVideoCompleted(int value) {
        // Both completion overloads send the same event without arguments.
        this.rewardVideoAd.invokeEmptyEvent("onVideoComplete");
    }

    @Override
    public void playRewardVideoCompleted(SSPAd sspAd) {
        this.rewardVideoAd.invokeEmptyEvent("onVideoComplete");
    }

    @Override
    public void rewardVideoClick() {
        this.rewardVideoAd.invokeEmptyEvent("onAdClicked");
    }

    @Override
    public void rewardVideoClosed() {
        // Clearing ready on close means showAd returns false until the next load succeeds.
        this.rewardVideoAd.ready = false;
        this.rewardVideoAd.invokeEmptyEvent("onAdClose");
    }

    @Override
    public void startPlayRewardVideo() {
        this.rewardVideoAd.invokeEmptyEvent("onAdExposure");
    }
}
