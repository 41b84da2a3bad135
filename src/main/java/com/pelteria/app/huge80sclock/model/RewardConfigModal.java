package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "RewardConfig" remote-config value: one Rewards entry per product id.
 */
public class RewardConfigModal {

    @SerializedName("rewardsList")
    @Expose
    private List<Rewards> rewardsList;

    public List<Rewards> getRewardsList() {
        return rewardsList;
    }
}
