/*
 * JSON:API resource of type "transaction" that ties an order number to the offer redeemed in it.
 * The offer is resolved from the "redeemed_offer" relationship.
 */
package com.talmetec.talmetec.model.reward;

import com.talmetec.talmetec.model.base.BaseModel;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("transaction")
public class RewardTransaction extends BaseModel {

    private String order_number;

    /**
     * The annotation value, not the field name, must match the server's relationship key.
     */
    @Relationship("redeemed_offer")
    private RewardOffer offer;

    public RewardOffer getOffer() {
        return offer;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOffer(RewardOffer offer) {
        this.offer = offer;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
