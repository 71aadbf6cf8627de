/*
 * Maps the JSON:API "customized_property" resource, a group of customization options with
 * selection limits, and derives flags from them. The limits are Integer, so a missing value is
 * null, and each check treats null as unset rather than as zero.
 */
package com.talmetec.talmetec.model.meal;

import android.text.TextUtils;

import com.talmetec.talmetec.model.base.BaseNameModel;
import com.fasterxml.jackson.annotation.JsonIgnore;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("customized_property")
public class CustomizedProperty extends BaseNameModel {
    private Integer max_quantity_per_option;
    private Integer max_selected_option;
    private Integer max_selected_quantity;
    private Integer min_selected_option;

    @JsonIgnore
    public boolean isSingleSelect() {
        // Single select needs all three limits present and equal to 1. Any null gives false, and
        // the null tests come first so the comparisons never unbox a null.
        return getMax_selected_quantity() != null && getMax_selected_option() != null && getMax_quantity_per_option() != null &&
                getMax_selected_quantity() == 1 && getMax_selected_option() == 1 && getMax_quantity_per_option() == 1;
    }

    @JsonIgnore
    public boolean isTimeProperty() {
        // Case-insensitive substring test, so a name like "Pickup Time" counts; Meal uses this to
        // find reservation time properties.
        return !TextUtils.isEmpty(getName()) && getName().toLowerCase().contains("time");
    }

    public Integer getMax_quantity_per_option() {
        return max_quantity_per_option;
    }

    public Integer getMax_selected_option() {
        return max_selected_option;
    }

    public Integer getMax_selected_quantity() {
        return max_selected_quantity;
    }

    public Integer getMin_selected_option() {
        return min_selected_option;
    }

    public void setMax_quantity_per_option(Integer max_quantity_per_option) {
        this.max_quantity_per_option = max_quantity_per_option;
    }

    public void setMax_selected_option(Integer max_selected_option) {
        this.max_selected_option = max_selected_option;
    }

    public void setMax_selected_quantity(Integer max_selected_quantity) {
        this.max_selected_quantity = max_selected_quantity;
    }

    public void setMin_selected_option(Integer min_selected_option) {
        this.min_selected_option = min_selected_option;
    }

    @JsonIgnore
    public boolean isMandatory() {
        // A null minimum means the choice is optional; only a positive minimum makes it required.
        return min_selected_option != null && min_selected_option > 0;
    }
}
