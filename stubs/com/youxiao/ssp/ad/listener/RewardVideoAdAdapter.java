// Stand-in for the Youxiao SSP ad SDK: the reward video listener, whose callbacks do nothing until
// overridden.
package com.youxiao.ssp.ad.listener;

import com.youxiao.ssp.ad.bean.SSPAd;

import java.util.Map;

public class RewardVideoAdAdapter {
    public String getExtraData(SSPAd sspAd) {
        return null;
    }

    public String getUserId(SSPAd sspAd) {
        return null;
    }

    public void loadRewardAdFail(String message) {
    }

    public void loadRewardAdSuc(SSPAd sspAd) {
    }

    public void loadRewardVideoFail(int code, int extra) {
    }

    public void loadRewardVideoSuc() {
    }

    public void onReward(SSPAd sspAd, boolean verified, Map<String, Object> map) {
    }

    public void onReward(int value) {
    }

    public void onReward(SSPAd sspAd, boolean verified) {
    }

    public void playRewardVideoCompleted(int value) {
    }

    public void playRewardVideoCompleted(SSPAd sspAd) {
    }

    public void rewardVideoClick() {
    }

    public void rewardVideoClosed() {
    }

    public void startPlayRewardVideo() {
    }
}
