/*
 * Holds direct references to the twenty-three views of the voucher price card layout so callers
 * can reach them without repeated lookups. An instance comes either from inflate, which inflates
 * R.layout.voucher_detail_view_price_card_layout into a given parent and then binds against that
 * same parent, or from bind, which takes an already built view tree. bind resolves each view by ID
 * in one fixed order and builds the object only when all of them are found. The first missing ID
 * ends the lookup with a NullPointerException naming that ID. All fields are final, so the
 * references never change after construction.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 代金券详情-价格卡片布局的视图绑定
 */
public final class VoucherDetailViewPriceCardLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree. When the binding is built through inflate, this is the parent the
     * caller passed in, not a view created by the inflation, because bind is called on that
     * parent.
     */
    @NonNull
    private final View rootView;

    /**
     * First view resolved in bind. Like every field below it, it is found by ID and is never null
     * once construction succeeds, since bind throws instead of passing a null on.
     */
    @NonNull
    public final ConstraintLayout clVoucherDiscount;

    @NonNull
    public final AppCompatImageView ivVoucherPriceChoice;

    @NonNull
    public final AppCompatTextView tvVoucherDiscountOneReturn;

    /**
     * Declared as an image view even though its name begins with tv, so text methods are not
     * available on it; treat it as an icon.
     */
    @NonNull
    public final AppCompatImageView tvVoucherPriceAdd;

    @NonNull
    public final StrickTextView tvVoucherPriceDashPrice;

    @NonNull
    public final AppCompatTextView tvVoucherPriceDiscount;

    @NonNull
    public final AppCompatTextView tvVoucherPriceInfo;

    @NonNull
    public final AppCompatTextView tvVoucherPriceNumber;

    @NonNull
    public final AppCompatTextView tvVoucherPricePrice;

    /**
     * Also an image view despite the tv prefix, as are the step icon and step line fields below.
     */
    @NonNull
    public final AppCompatImageView tvVoucherPriceReduce;

    @NonNull
    public final AppCompatTextView tvVoucherPriceRuleInfo;

    @NonNull
    public final AppCompatTextView tvVoucherPriceRuleTitle;

    @NonNull
    public final AppCompatTextView tvVoucherPriceServeInfo;

    @NonNull
    public final AppCompatTextView tvVoucherPriceServeTitle;

    @NonNull
    public final AppCompatImageView tvVoucherPriceStepOneIcon;

    @NonNull
    public final AppCompatImageView tvVoucherPriceStepOneLine;

    @NonNull
    public final AppCompatTextView tvVoucherPriceStepOneTitle;

    @NonNull
    public final AppCompatImageView tvVoucherPriceStepThreeIcon;

    @NonNull
    public final AppCompatTextView tvVoucherPriceStepThreeTitle;

    @NonNull
    public final AppCompatTextView tvVoucherPriceStepTitle;

    @NonNull
    public final AppCompatImageView tvVoucherPriceStepTwoIcon;

    @NonNull
    public final AppCompatImageView tvVoucherPriceStepTwoLine;

    @NonNull
    public final AppCompatTextView tvVoucherPriceStepTwoTitle;

    /**
     * Private, so the only way to build a binding is through bind, which has already checked that
     * none of the arguments is null.
     */
    private VoucherDetailViewPriceCardLayoutBinding(@NonNull View rootView,
                                                    @NonNull ConstraintLayout clVoucherDiscount,
                                                    @NonNull AppCompatImageView ivVoucherPriceChoice,
                                                    @NonNull AppCompatTextView tvVoucherDiscountOneReturn,
                                                    @NonNull AppCompatImageView tvVoucherPriceAdd,
                                                    @NonNull StrickTextView tvVoucherPriceDashPrice,
                                                    @NonNull AppCompatTextView tvVoucherPriceDiscount,
                                                    @NonNull AppCompatTextView tvVoucherPriceInfo,
                                                    @NonNull AppCompatTextView tvVoucherPriceNumber,
                                                    @NonNull AppCompatTextView tvVoucherPricePrice,
                                                    @NonNull AppCompatImageView tvVoucherPriceReduce,
                                                    @NonNull AppCompatTextView tvVoucherPriceRuleInfo,
                                                    @NonNull AppCompatTextView tvVoucherPriceRuleTitle,
                                                    @NonNull AppCompatTextView tvVoucherPriceServeInfo,
                                                    @NonNull AppCompatTextView tvVoucherPriceServeTitle,
                                                    @NonNull AppCompatImageView tvVoucherPriceStepOneIcon,
                                                    @NonNull AppCompatImageView tvVoucherPriceStepOneLine,
                                                    @NonNull AppCompatTextView tvVoucherPriceStepOneTitle,
                                                    @NonNull AppCompatImageView tvVoucherPriceStepThreeIcon,
                                                    @NonNull AppCompatTextView tvVoucherPriceStepThreeTitle,
                                                    @NonNull AppCompatTextView tvVoucherPriceStepTitle,
                                                    @NonNull AppCompatImageView tvVoucherPriceStepTwoIcon,
                                                    @NonNull AppCompatImageView tvVoucherPriceStepTwoLine,
                                                    @NonNull AppCompatTextView tvVoucherPriceStepTwoTitle) {
        this.rootView = rootView;
        this.clVoucherDiscount = clVoucherDiscount;
        this.ivVoucherPriceChoice = ivVoucherPriceChoice;
        this.tvVoucherDiscountOneReturn = tvVoucherDiscountOneReturn;
        this.tvVoucherPriceAdd = tvVoucherPriceAdd;
        this.tvVoucherPriceDashPrice = tvVoucherPriceDashPrice;
        this.tvVoucherPriceDiscount = tvVoucherPriceDiscount;
        this.tvVoucherPriceInfo = tvVoucherPriceInfo;
        this.tvVoucherPriceNumber = tvVoucherPriceNumber;
        this.tvVoucherPricePrice = tvVoucherPricePrice;
        this.tvVoucherPriceReduce = tvVoucherPriceReduce;
        this.tvVoucherPriceRuleInfo = tvVoucherPriceRuleInfo;
        this.tvVoucherPriceRuleTitle = tvVoucherPriceRuleTitle;
        this.tvVoucherPriceServeInfo = tvVoucherPriceServeInfo;
        this.tvVoucherPriceServeTitle = tvVoucherPriceServeTitle;
        this.tvVoucherPriceStepOneIcon = tvVoucherPriceStepOneIcon;
        this.tvVoucherPriceStepOneLine = tvVoucherPriceStepOneLine;
        this.tvVoucherPriceStepOneTitle = tvVoucherPriceStepOneTitle;
        this.tvVoucherPriceStepThreeIcon = tvVoucherPriceStepThreeIcon;
        this.tvVoucherPriceStepThreeTitle = tvVoucherPriceStepThreeTitle;
        this.tvVoucherPriceStepTitle = tvVoucherPriceStepTitle;
        this.tvVoucherPriceStepTwoIcon = tvVoucherPriceStepTwoIcon;
        this.tvVoucherPriceStepTwoLine = tvVoucherPriceStepTwoLine;
        this.tvVoucherPriceStepTwoTitle = tvVoucherPriceStepTwoTitle;
    }

    /**
     * Returns the stored root. For bindings made by inflate this is the caller's container, so
     * detaching getRoot() from its own parent would detach that container along with any other
     * children it had.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into parent and binds against parent itself. The two-argument
     * LayoutInflater.inflate attaches the new views to a non-null root at once, and bind then
     * searches parent for them. If parent already held a view with one of the same IDs, the lookup
     * may return that earlier view instead.
     */
    @NonNull
    public static VoucherDetailViewPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a Java caller could still pass
        // null. Checking here fails with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because, with a non-null root, it is parent itself.
        inflater.inflate(R.layout.voucher_detail_view_price_card_layout, parent);
        return bind(parent);
    }

    /**
     * Resolves the views under rootView by ID in the declared field order and builds the binding
     * only if all twenty-three exist. Each lookup writes its ID into id before searching, so when
     * a search returns null the break leaves id naming exactly the missing view. For example, if
     * only tv_voucher_price_info is absent, the six lookups before it succeed, id is left at
     * R.id.tv_voucher_price_info, and later lookups are never attempted.
     */
    @NonNull
    public static VoucherDetailViewPriceCardLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still readable after a
        // break.
        int id;
        // Labeled block used as the single exit for every failed lookup. Falling out of it means a
        // view was missing, while success returns from inside.
        missingId:
        {
            id = R.id.cl_voucher_discount;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of another type under this ID raises ClassCastException instead
            // of the missing-view error; the same holds for each lookup below.
            ConstraintLayout clVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
            if (clVoucherDiscount == null) {
                break missingId;
            }

            id = R.id.iv_voucher_price_choice;
            AppCompatImageView ivVoucherPriceChoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoucherPriceChoice == null) {
                break missingId;
            }

            id = R.id.tv_voucher_discount_one_return;
            AppCompatTextView tvVoucherDiscountOneReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherDiscountOneReturn == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_add;
            AppCompatImageView tvVoucherPriceAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceAdd == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_dash_price;
            // StrickTextView is a project widget rather than an AppCompat one, so the layout must
            // declare that class, or a subclass of it, at this ID.
            StrickTextView tvVoucherPriceDashPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceDashPrice == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_discount;
            AppCompatTextView tvVoucherPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceDiscount == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_info;
            AppCompatTextView tvVoucherPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceInfo == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_number;
            AppCompatTextView tvVoucherPriceNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceNumber == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_price;
            AppCompatTextView tvVoucherPricePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPricePrice == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_reduce;
            AppCompatImageView tvVoucherPriceReduce = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceReduce == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_rule_info;
            AppCompatTextView tvVoucherPriceRuleInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceRuleInfo == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_rule_title;
            AppCompatTextView tvVoucherPriceRuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceRuleTitle == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_serve_info;
            AppCompatTextView tvVoucherPriceServeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceServeInfo == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_serve_title;
            AppCompatTextView tvVoucherPriceServeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceServeTitle == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_one_icon;
            AppCompatImageView tvVoucherPriceStepOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepOneIcon == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_one_line;
            AppCompatImageView tvVoucherPriceStepOneLine = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepOneLine == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_one_title;
            AppCompatTextView tvVoucherPriceStepOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepOneTitle == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_three_icon;
            AppCompatImageView tvVoucherPriceStepThreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepThreeIcon == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_three_title;
            AppCompatTextView tvVoucherPriceStepThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepThreeTitle == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_title;
            AppCompatTextView tvVoucherPriceStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepTitle == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_two_icon;
            AppCompatImageView tvVoucherPriceStepTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepTwoIcon == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_two_line;
            AppCompatImageView tvVoucherPriceStepTwoLine = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepTwoLine == null) {
                break missingId;
            }

            id = R.id.tv_voucher_price_step_two_title;
            AppCompatTextView tvVoucherPriceStepTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPriceStepTwoTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null, so every constructor
            // argument meets its @NonNull contract.
            return new VoucherDetailViewPriceCardLayoutBinding(rootView, clVoucherDiscount,
                    ivVoucherPriceChoice, tvVoucherDiscountOneReturn, tvVoucherPriceAdd,
                    tvVoucherPriceDashPrice, tvVoucherPriceDiscount, tvVoucherPriceInfo,
                    tvVoucherPriceNumber, tvVoucherPricePrice, tvVoucherPriceReduce,
                    tvVoucherPriceRuleInfo, tvVoucherPriceRuleTitle, tvVoucherPriceServeInfo,
                    tvVoucherPriceServeTitle, tvVoucherPriceStepOneIcon, tvVoucherPriceStepOneLine,
                    tvVoucherPriceStepOneTitle, tvVoucherPriceStepThreeIcon, tvVoucherPriceStepThreeTitle,
                    tvVoucherPriceStepTitle, tvVoucherPriceStepTwoIcon, tvVoucherPriceStepTwoLine,
                    tvVoucherPriceStepTwoTitle);
        }
        // getResourceName gives a full name of the form package:id/entry, so the message names the
        // layout entry rather than a bare integer. The local String can share the label's name
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A plain NullPointerException is thrown rather than a dedicated type, so callers that
        // want to handle a missing view must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
