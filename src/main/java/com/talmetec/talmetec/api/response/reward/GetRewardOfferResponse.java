package com.talmetec.talmetec.api.response.reward;

import com.talmetec.talmetec.model.reward.RewardOffer;

import java.util.ArrayList;

/**
 * The reward offers of some restaurants, as a reward-offers request read them.
 */
public class GetRewardOfferResponse {
    private final ArrayList<RewardOffer> offers;

    public GetRewardOfferResponse(ArrayList<RewardOffer> offers) {
        this.offers = offers;
    }

    public ArrayList<RewardOffer> getOffers() {
        return offers;
    }
}
