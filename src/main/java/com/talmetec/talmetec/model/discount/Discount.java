/*
 * A JSON:API "discount" resource holding names, deduction amount and ratio, and minimum subtotals
 * as strings, plus member, sharing and display-index fields. The float helpers parse those strings
 * and return -1 when a value is missing or cannot be parsed. getMinimum prefers the scoped
 * subtotal over the order subtotal, and getDescriptionForMeal and getMinimumPrice both build on
 * it. Display names go through DiscountKt.removeMemberReferencesIfNeeded. isFirstTime10PercentOff
 * compares the name against one read from app config through the application's Repository.
 */
package com.talmetec.talmetec.model.discount;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.meal.Meal;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Locale;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("discount")
public class Discount extends BaseModel {
    private String name;
    private String chinese_name;

    @JsonIgnore
    public boolean isCouponCount;
    private boolean social_sharing;
    private String _deduction_amount;
    private String _deduction_ratio;
    private String _minimum_order_subtotal;
    private String _minimum_scoped_subtotal;
    /**
     * Null means the server sent no index; shouldBeDisplayed hides the discount only when the
     * index is exactly 0.
     */
    private Integer client_display_index;
    /**
     * Defaults to 0, which canBeAppliedOnce reads as "no required meal instance".
     */
    private int _required_meal_instance_id;

    public String getLeftLimitCountDesc() {
        return leftLimitCountDesc;
    }

    public void setLeftLimitCountDesc(String leftLimitCountDesc) {
        this.leftLimitCountDesc = leftLimitCountDesc;
    }
    @JsonIgnore
    private String leftLimitCountDesc;
    private boolean is_member_only;

    private Integer restriction_group;

    public String get_deduction_amount() {
        return _deduction_amount;
    }

    public void set_deduction_amount(String _deduction_amount) {
        this._deduction_amount = _deduction_amount;
    }

    public String get_minimum_order_subtotal() {
        return _minimum_order_subtotal;
    }

    public void set_minimum_order_subtotal(String _minimum_order_subtotal) {
        this._minimum_order_subtotal = _minimum_order_subtotal;
    }

    public String get_minimum_scoped_subtotal() {
        return _minimum_scoped_subtotal;
    }

    public void set_minimum_scoped_subtotal(String _minimum_scoped_subtotal) {
        this._minimum_scoped_subtotal = _minimum_scoped_subtotal;
    }

    public int get_required_meal_instance_id() {
        return _required_meal_instance_id;
    }

    public void set_required_meal_instance_id(int _required_meal_instance_id) {
        this._required_meal_instance_id = _required_meal_instance_id;
    }

    public String get_deduction_ratio() {
        return _deduction_ratio;
    }

    public boolean is_social_sharing() {
        return social_sharing;
    }

    public void set_deduction_ratio(String _deduction_ratio) {
        this._deduction_ratio = _deduction_ratio;
    }

    public void setIs_social_sharing(boolean social_sharing) {
        this.social_sharing = social_sharing;
    }

    public boolean isIs_member_only() {
        return is_member_only;
    }

    public void setIs_member_only(boolean is_member_only) {
        this.is_member_only = is_member_only;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getDisplayName() {
        // Passing false keeps member wording; the removal itself happens in DiscountKt.
        return DiscountKt.removeMemberReferencesIfNeeded(this, false);
    }

    @Nullable
    public String getDisplayNameWithoutMemberText() {
        // Passing true asks DiscountKt to strip member references from the name.
        return DiscountKt.removeMemberReferencesIfNeeded(this, true);
    }

    @Nullable
    public Integer getRestriction_group() {
        return restriction_group;
    }

    public void setRestriction_group(@Nullable Integer restriction_group) {
        this.restriction_group = restriction_group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public boolean isCanShowForeignName() {
        // A "-" placeholder counts as no Chinese name, the same as empty.
        return !TextUtils.isEmpty(chinese_name) && !chinese_name.equals("-");
    }

    /************************
     * helper functions
     ************************/
    @JsonIgnore
    public String getDescriptionForMeal(Context context, Meal meal) {
        String description = null;
        // With minimum "15" and meal.price "9.5", the value 5.5 is formatted into the string. A
        // non-numeric minimum or price throws NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(getMinimum())) {
            description = String.format(Locale.US, context.getString(R.string.bogo_free_meal_description),
                    Float.parseFloat(getMinimum()) - Float.parseFloat(meal.price));
        } else if (is_member_only) {
            description = context.getString(R.string.member_only_coupon);
        }
        return description;
    }

    @JsonIgnore
    public String getMinimum() {
        // A scoped value of "" with an order value of "20" gives "20"; a scoped value of "12" wins
        // whatever the order value is.
        if (TextUtils.isEmpty(_minimum_scoped_subtotal)) {
            return _minimum_order_subtotal;
        }
        return _minimum_scoped_subtotal;
    }

    @JsonIgnore
    public float getMinimumPrice() {
        // -1 stands for "no minimum": a null or unparsable value such as "abc" leaves it at -1.
        float price = -1;
        try {
            if (getMinimum() != null) {
                price = Float.parseFloat(getMinimum());
            }
        } catch (Exception e) {
            // Do nothing
        }

        return price;
    }

    public Integer getClient_display_index() {
        return client_display_index;
    }

    public void setClient_display_index(Integer client_display_index) {
        this.client_display_index = client_display_index;
    }

    @JsonIgnore
    public boolean shouldBeDisplayed() {
        return client_display_index == null || client_display_index != 0;
    }

    @JsonIgnore
    public float getDeductionAmount() {
        float amount = -1;
        try {
            // The parse runs only when a minimum exists. With no minimum the result is -1 whatever
            // _deduction_amount holds, and a null or non-numeric amount is caught and also gives
            // -1.
            if (getMinimum() != null) {
                amount = Float.parseFloat(get_deduction_amount());
            }
        } catch (Exception e) {
            // Do nothing
        }

        return amount;
    }

    @JsonIgnore
    public float getDeductionRatio() {
        float ratio = -1;
        try {
            // "0.15" gives 0.15f; a null or unparsable ratio gives -1.
            if (_deduction_ratio != null) {
                ratio = Float.parseFloat(get_deduction_ratio());
            }
        } catch (Exception e) {
            // Do nothing
        }

        return ratio;
    }

    @JsonIgnore
    public boolean canBeAppliedOnce() {
        // Needs both a scoped minimum and a nonzero required meal instance id.
        return !TextUtils.isEmpty(_minimum_scoped_subtotal) && _required_meal_instance_id != 0;
    }

    @JsonIgnore
    public boolean isFreeDelivery() {
        // Matches case-insensitively as a substring, so "Free Delivery over 30" gives true.
        // toLowerCase uses the default locale.
        return !TextUtils.isEmpty(name) && name.toLowerCase().contains("free delivery");
    }

    @JsonIgnore
    public boolean isFirstTime10PercentOff() {
        String tenOffFirstOrderDiscountName = "10% off first order";
        // The hard-coded name is used only when the repository has no app config.
        Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
        if (repository.getAppConfig() != null) {
            tenOffFirstOrderDiscountName = repository.getAppConfig().getTenOffFirstOrderName();
        }

        // The discount must also be member-only. A null name gives false, since
        // equalsIgnoreCase(null) returns false.
        return tenOffFirstOrderDiscountName.equalsIgnoreCase(name) && is_member_only;
    }
}
