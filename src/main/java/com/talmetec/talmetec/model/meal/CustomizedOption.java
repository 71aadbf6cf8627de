/*
 * Maps the JSON:API "customized_option" resource: one choosable add-on with a price, a sold-out
 * flag, quota text and its owning property, held both as an id and as a relationship. Meal
 * multiplies each ordered option's price by its count when building a final price.
 */
package com.talmetec.talmetec.model.meal;

import com.talmetec.talmetec.model.base.BaseNameModel;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("customized_option")
public class CustomizedOption extends BaseNameModel {
    private String customized_property_id;
    @Relationship("customized_property")
    private CustomizedProperty customized_property;
    private float price;
    /**
     * Starts false, so an option counts as available unless the payload or setSoldOut says
     * otherwise.
     */
    private boolean isSoldOut = false;
    private String quota;

    public CustomizedProperty getCustomized_property() {
        return customized_property;
    }

    public String getCustomized_property_id() {
        return customized_property_id;
    }

    public float getPrice() {
        return price;
    }

    public String getQuota() {
        return quota;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setCustomized_property_id(String customized_property_id) {
        this.customized_property_id = customized_property_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

}
