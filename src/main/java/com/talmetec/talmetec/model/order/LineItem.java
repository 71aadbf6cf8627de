/*
 * A JSON:API "line_item" resource: an ordered meal with its quantity, unit price, note, state and
 * the customizations attached to it. getFinalPrice combines the item's own unit price with those
 * customizations, and the meal name getters go through the related Meal object.
 */
package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.meal.Meal;

import java.util.ArrayList;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("line_item")
public class LineItem extends BaseModel {

    private int quantity;
    private float unit_price;
    private String note;
    @Relationship("item_customizations") private ArrayList<ItemCustomization> itemCustomizations;
    private String meal_instance_id;
    @Relationship("meal") private Meal meal;
    private String state;

    /**
     * Gives a per-unit price that does not multiply by this item's quantity. For example, a
     * unit_price of 10.0 with one customization of 1.5 × 2 gives 13.0. A null customization list
     * returns unit_price unchanged.
     */
    public float getFinalPrice() {
        float price = unit_price;
        if (itemCustomizations == null) {
            return price;
        }
        for (ItemCustomization i: itemCustomizations) {
            price = price + i.getUnit_price() * i.getQuantity();
        }
        return price;
    }

    public ArrayList<ItemCustomization> getItemCustomizations() {
        return itemCustomizations;
    }

    public Meal getMeal() {
        return meal;
    }

    /**
     * Returns null when the meal relationship is not set.
     */
    public String getMealDisplayName() {
        return meal != null ? meal.getDisplayName() : null;
    }

    /**
     * Returns the meal's foreign name only when the meal allows showing it; otherwise, or with no
     * meal, it returns null.
     */
    public String getMealForeignName() {
        if (meal == null)
            return null;
        if (meal.isCanShowForeignName())
            return meal.getForeignName();
        return null;
    }

    public String getMeal_instance_id() {
        return meal_instance_id;
    }

    public String getNote() {
        return note;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getState() {
        return state;
    }

    public float getUnit_price() {
        return unit_price;
    }

    public void setItemCustomizations(ArrayList<ItemCustomization> itemCustomizations) {
        this.itemCustomizations = itemCustomizations;
    }

    public void setMeal(Meal meal) {
        this.meal = meal;
    }

    public void setMeal_instance_id(String meal_instance_id) {
        this.meal_instance_id = meal_instance_id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUnit_price(float unit_price) {
        this.unit_price = unit_price;
    }
}
