/*
 * Models a promo code read as a JSON:API resource of type "promo", with its past usage count taken
 * from the resource's meta block. Multi-use codes (max_use_per_user above 1) are valued and
 * validated from their remaining uses. getUsageCount reads meta, getRemainingUsageCount subtracts
 * that count from the limit, and getTotalPromoCodeAmount, isValid and the usage checks build on
 * those two. Single-use codes keep their face amount and isValid returns true for them.
 */
package com.talmetec.talmetec.model.benefit;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.util.PriceFormatter;

import java.io.Serializable;

import com.github.jasminb.jsonapi.annotations.Meta;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("promo")
public class PromoCode extends BaseModel {
    private float amount;
    private String code;
    private boolean free_delivery;
    private int max_use_per_user;
    /**
     * Filled from the resource's meta object; it may be null, which getUsageCount treats as zero
     * uses.
     */
    @Meta
    private PromoCodeMeta meta;
    private float referral_reward;

    public float getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    /**
     * The total is computed first, and decimals are dropped only when that total is whole. For
     * example, amount 2.5 with 4 remaining uses gives 10.0, formatted as the whole amount 10; with
     * 3 remaining uses it gives 7.5 via formatAmount.
     */
    public String getFormattedAmountString(){
        int wholeAmount = (int) getTotalPromoCodeAmount();
        if (wholeAmount == getTotalPromoCodeAmount()){
            return PriceFormatter.formatWholeAmount(wholeAmount);
        }else{
            return PriceFormatter.formatAmount(getTotalPromoCodeAmount());
        }
    }

    public int getMax_use_per_user() {
        return max_use_per_user;
    }

    public PromoCodeMeta getMeta() {
        return meta;
    }

    public float getReferral_reward() {
        return referral_reward;
    }

    /**
     * Clamped at zero, so a usage count above the limit, such as 5 uses of 3, gives 0 rather than
     * -2.
     */
    public int getRemainingUsageCount(){
        return Math.max(0, max_use_per_user - getUsageCount());
    }

    /**
     * Single-use codes return the face amount even after they are used, because remaining usage is
     * only consulted when the limit exceeds 1.
     */
    public float getTotalPromoCodeAmount(){
        return isAvailableForMultiUsage()?amount * getRemainingUsageCount():amount;
    }

    public int getUsageCount(){
        if(meta == null){
            return 0;
        }
        return meta.getPast_usage_count();
    }

    public boolean hasNoUsageForMultiUsagePromoCode(){
        return isAvailableForMultiUsage() && getRemainingUsageCount() == 0;
    }

    public boolean hasRemainUsage(){
        return isAvailableForMultiUsage() && getRemainingUsageCount()>0;
    }

    /**
     * A limit of 0 or 1 both count as single-use.
     */
    public boolean isAvailableForMultiUsage(){
        return getMax_use_per_user() > 1;
    }

    public boolean isFree_delivery() {
        return free_delivery;
    }

    public boolean isUsedPromoCode(){
        return getUsageCount() > 0;
    }

    public boolean isValid(){
        return !isAvailableForMultiUsage() || hasRemainUsage();
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFree_delivery(boolean free_delivery) {
        this.free_delivery = free_delivery;
    }

    public void setMax_use_per_user(int max_use_per_user) {
        this.max_use_per_user = max_use_per_user;
    }

    public void setMeta(PromoCodeMeta meta) {
        this.meta = meta;
    }

    public void setReferral_reward(float referral_reward) {
        this.referral_reward = referral_reward;
    }

    static class PromoCodeMeta implements Serializable {
        private int past_usage_count;

        public int getPast_usage_count() {
            return past_usage_count;
        }

        public void setPast_usage_count(int past_usage_count) {
            this.past_usage_count = past_usage_count;
        }
    }
}
