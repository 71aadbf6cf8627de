/*
 * Binds a layout that is inflated straight into a caller's container and exposes twelve of its
 * descendant views as typed fields. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns the container rather than a view of this layout. bind looks up
 * each child id in a fixed order and builds the binding only once all twelve are found. The first
 * missing id stops the search and throws. Fields are set once in the private constructor and never
 * reassigned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeFragmentThreeGuideRedPackageLayoutBinding implements ViewBinding {
    /**
     * The container passed to inflate, or the view given to bind; the child fields below are found
     * inside it rather than being it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clToUse;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivSubtitle;

    @NonNull
    public final AppCompatImageView ivTitle;

    @NonNull
    public final LinearLayoutCompat llPackage;

    @NonNull
    public final ConstraintLayout rlPackageAmount;

    @NonNull
    public final RelativeLayout rlTotalPackage;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final AppCompatTextView tvToUse;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView tvUnit;

    /**
     * Called only from bind, after every argument has been checked non-null.
     */
    private HomeFragmentThreeGuideRedPackageLayoutBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clToUse, @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivSubtitle, @NonNull AppCompatImageView ivTitle,
            @NonNull LinearLayoutCompat llPackage, @NonNull ConstraintLayout rlPackageAmount,
            @NonNull RelativeLayout rlTotalPackage, @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvToUse,
            @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvUnit) {
        this.rootView = rootView;
        this.clToUse = clToUse;
        this.ivArrow = ivArrow;
        this.ivSubtitle = ivSubtitle;
        this.ivTitle = ivTitle;
        this.llPackage = llPackage;
        this.rlPackageAmount = rlPackageAmount;
        this.rlTotalPackage = rlTotalPackage;
        this.tvAmount = tvAmount;
        this.tvDes = tvDes;
        this.tvToUse = tvToUse;
        this.tvTotal = tvTotal;
        this.tvUnit = tvUnit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentThreeGuideRedPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout's views are added into it and it becomes the
        // binding root; null throws before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the inflated views land inside parent
        // and the returned view is not kept.
        inflater.inflate(R.layout.home_fragment_three_guide_red_package_layout, parent);
        // Binding parent rather than the inflated result makes the container both the root and the
        // search scope for every id.
        return bind(parent);
    }

    @NonNull
    public static HomeFragmentThreeGuideRedPackageLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the error path can still name whichever
        // lookup failed.
        int id;
        // Each break leaves the block with id holding the id just tried; only a full pass reaches
        // the return inside.
        missingId: {
            id = R.id.cl_to_use;
            // Lookups run in declaration order. For example, if iv_title and tv_des are both
            // absent, the search stops at iv_title and the message names iv_title.
            ConstraintLayout clToUse = ViewBindings.findChildViewById(rootView, id);
            if (clToUse == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_subtitle;
            AppCompatImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (ivSubtitle == null) {
                break missingId;
            }

            id = R.id.iv_title;
            AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_package;
            LinearLayoutCompat llPackage = ViewBindings.findChildViewById(rootView, id);
            if (llPackage == null) {
                break missingId;
            }

            id = R.id.rl_package_amount;
            ConstraintLayout rlPackageAmount = ViewBindings.findChildViewById(rootView, id);
            if (rlPackageAmount == null) {
                break missingId;
            }

            id = R.id.rl_total_package;
            RelativeLayout rlTotalPackage = ViewBindings.findChildViewById(rootView, id);
            if (rlTotalPackage == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_des;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_to_use;
            AppCompatTextView tvToUse = ViewBindings.findChildViewById(rootView, id);
            if (tvToUse == null) {
                break missingId;
            }

            id = R.id.tv_total;
            AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every field is non-null.
            return new HomeFragmentThreeGuideRedPackageLayoutBinding(rootView, clToUse, ivArrow, ivSubtitle, ivTitle, llPackage, rlPackageAmount, rlTotalPackage, tvAmount, tvDes, tvToUse, tvTotal, tvUnit);
        }
        // getResourceName turns the failed int id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException rather than as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
