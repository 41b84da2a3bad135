/*
 * Holds a product id string and two Integer values, rewardedAd and survey, as parsed by Gson.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rewards {

    @SerializedName("productId")
    @Expose
    private String productId;
    /**
     * Both Integer fields stay null when their keys are missing, so arithmetic on them needs a
     * null check first.
     */
    @SerializedName("rewardedAd")
    @Expose
    private Integer rewardedAd;
    @SerializedName("survey")
    @Expose
    private Integer survey;

    public String getProductId() {
        return productId;
    }

    public Integer getRewardedAd() {
        return rewardedAd;
    }

    public Integer getSurvey() {
        return survey;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRewardedAd(Integer rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public void setSurvey(Integer survey) {
        this.survey = survey;
    }
}
