/*
 * Reward offer read as the JSON:API type "offer", carrying an amount, a restaurant id and a
 * description in two languages. getDisplayDescription chooses the description by locale. equals
 * and hashCode cover the name, foreign name, both descriptions and amount.
 */
package com.talmetec.talmetec.model.reward;

import android.text.TextUtils;

import com.talmetec.talmetec.model.base.BaseNameModel;
import com.talmetec.talmetec.service.LocaleManager;

import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("offer")
public class RewardOffer extends BaseNameModel {
    private String restaurant_id;

    private String description;

    private String foreign_description;

    private int amount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base class check runs first. restaurant_id is compared neither here nor below, so
        // offers that differ only by restaurant are equal.
        if (!super.equals(o)) return false;
        RewardOffer that = (RewardOffer) o;
        return amount == that.amount && Objects.equals(getName(), that.getName())
                && Objects.equals(getForeignName(), that.getForeignName()) && Objects
                .equals(description, that.description) && Objects.equals(foreign_description, that.foreign_description);
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayDescription() {
        // The foreign text is used only in a foreign locale and only when it is non-empty; null or
        // "" falls back to description. Unlike RewardBalance, a "-" value is not filtered out.
        return LocaleManager.isForeignLocale() && !TextUtils.isEmpty(foreign_description) ? foreign_description : description;
    }

    public String getForeign_description() {
        return foreign_description;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getName(), getForeignName(), description, foreign_description, amount);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForeign_description(String foreign_description) {
        this.foreign_description = foreign_description;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
