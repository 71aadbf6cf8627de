/*
 * Models a referral promo, also mapped to the JSON:API "promo" type, carrying the code's amount,
 * referral reward, minimum subtotal, usage limit and order restrictions. Most of the class turns
 * these floats into display strings in two styles: helpers that prefix "$" by hand and helpers
 * that delegate to PriceFormatter. Both styles drop the decimals when a value is whole.
 * getFormattedAmount, getFormattedReward and getFormattedMinimumPurchaseAmount instead truncate
 * unconditionally.
 */
package com.talmetec.talmetec.model.benefit;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.util.PriceFormatter;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("promo")
public class ReferralPromo extends BaseModel {
    private float amount;
    private String code;
    private boolean first_order_only;
    private boolean free_delivery;
    private int max_use_per_user;
    private float minimum_order_subtotal;
    private float referral_reward;

    public float getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    /**
     * Casting to int truncates toward zero, so the comparison holds only for whole values. For
     * example, 15.0 gives "$15", while 15.5 fails the check and yields "$15.5" through
     * float-to-string conversion.
     */
    public String getDollarAmount() {
        int dollarAmountInt = (int) amount;
        if (dollarAmountInt == amount) {
            return "$" + dollarAmountInt;
        } else {
            return "$" + amount;
        }
    }

    /**
     * Same whole-or-decimal split as getDollarAmount, applied to referral_reward.
     */
    public String getDollarReferralReward() {
        int referralRewardInt = (int) referral_reward;
        if (referralRewardInt == referral_reward) {
            return "$" + referralRewardInt;
        } else {
            return "$" + referral_reward;
        }
    }

    /**
     * Truncates rather than rounds, so 9.99 shows as "$9"; getDollarAmount or
     * getFormattedAmountString keep the cents.
     */
    public String getFormattedAmount() {
        return "$" + (int) amount;
    }

    /**
     * Passes a whole value to formatWholeAmount as an int, and anything with a fraction to
     * formatAmount unchanged.
     */
    public String getFormattedAmountString(){
        int wholeAmount = (int) amount;
        if (wholeAmount == amount){
            return PriceFormatter.formatWholeAmount(wholeAmount);
        }else{
            return PriceFormatter.formatAmount(amount);
        }
    }

    /**
     * String concatenation converts the int, so a limit of 0 yields "0".
     */
    public String getFormattedMaxUsePerUser() {
        return "" + max_use_per_user;
    }

    /**
     * Also truncated, so a 24.5 minimum shows as "$24".
     */
    public String getFormattedMinimumPurchaseAmount() {
        return "$" + (int) minimum_order_subtotal;
    }

    /**
     * Same whole-or-decimal split as getFormattedAmountString, applied to referral_reward; a
     * reward of 10.0 goes through formatWholeAmount as 10.
     */
    public String getFormattedReferralRewardString(){
        int wholeReward = (int) referral_reward;
        if (wholeReward == referral_reward){
            return PriceFormatter.formatWholeAmount(wholeReward);
        }else{
            return PriceFormatter.formatAmount(referral_reward);
        }
    }

    /**
     * Truncates like getFormattedAmount, so a reward of 7.5 shows as "$7".
     */
    public String getFormattedReward() {
        return "$" + (int) referral_reward;
    }

    public int getMax_use_per_user() {
        return max_use_per_user;
    }

    public float getMinimum_order_subtotal() {
        return minimum_order_subtotal;
    }

    public float getReferral_reward() {
        return referral_reward;
    }

    public boolean isFirstOrderOnly() {
        return first_order_only;
    }

    public boolean isFree_delivery() {
        return free_delivery;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirstOrderOnly(boolean first_order_only) {
        this.first_order_only = first_order_only;
    }

    public void setFree_delivery(boolean free_delivery) {
        this.free_delivery = free_delivery;
    }

    public void setMax_use_per_user(int max_use_per_user) {
        this.max_use_per_user = max_use_per_user;
    }

    public void setMinimum_order_subtotal(float minimum_order_subtotal) {
        this.minimum_order_subtotal = minimum_order_subtotal;
    }

    public void setReferral_reward(float referral_reward) {
        this.referral_reward = referral_reward;
    }
}
