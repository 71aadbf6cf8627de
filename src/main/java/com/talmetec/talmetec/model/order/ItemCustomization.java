/*
 * A JSON:API "item_customization" resource that records a chosen customized option with its
 * quantity and unit price. LineItem.getFinalPrice adds unit_price times quantity for each
 * customization to the line item's price.
 */
package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.meal.CustomizedOption;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("item_customization")
public class ItemCustomization extends BaseModel {

    @Relationship("customized_option")
    private CustomizedOption customizedOption;
    /**
     * This ID is kept alongside the related object, so it remains available even when the
     * relationship is not resolved.
     */
    private String customized_option_id;
    private int quantity;
    /**
     * Stored as a float, so summed prices can carry float rounding error.
     */
    private float unit_price;

    public CustomizedOption getCustomizedOption() {
        return customizedOption;
    }

    public String getCustomized_option_id() {
        return customized_option_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getUnit_price() {
        return unit_price;
    }

    public void setCustomizedOption(CustomizedOption customizedOption) {
        this.customizedOption = customizedOption;
    }

    public void setCustomized_option_id(String customized_option_id) {
        this.customized_option_id = customized_option_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnit_price(float unit_price) {
        this.unit_price = unit_price;
    }
}
