/*
 * Binds the coupon_dialog_point_exchange_layout layout, a points-exchange dialog variant that also
 * shows a restaurant logo and name, to thirteen typed child references. inflate builds the tree
 * detached and passes its root to bind. bind finds every child by id, in field order, before it
 * constructs anything. The first absent id ends the search and is reported, by resource name, in a
 * NullPointerException. Text fields mix the imported project AppCompatTextView with the fully
 * qualified androidx one, and each must match the view class the layout declares for that id.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponDialogPointExchangeLayoutBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the given view to LinearLayoutCompat, so any
     * other root type throws ClassCastException once the children have all been found.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clCoupon;

    /**
     * Holder for the restaurant logo image; it is looked up as a FrameLayout, separately from
     * ivRestaurantLogo, and both must be present.
     */
    @NonNull
    public final FrameLayout flRestaurantLogo;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Project image view type used for the restaurant logo; the layout must declare this class for
     * iv_restaurant_logo, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GlideImageViewCompat ivRestaurantLogo;

    @NonNull
    public final LinearLayoutCompat llPoints;

    @NonNull
    public final TextView tvCouponPercent;

    @NonNull
    public final AppCompatTextView tvCouponPrice;

    /**
     * Uses the androidx class, whereas tvCouponPrice, tvExchangeSubmit, tvRestaurantName and
     * tvSubTitle use the imported project widget. The two are unrelated types as far as this code
     * shows, so mixing them up fails at run time, not at compile time.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscountRules;

    @NonNull
    public final AppCompatTextView tvExchangeSubmit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPointExchange;

    @NonNull
    public final AppCompatTextView tvRestaurantName;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUnit;

    /**
     * Private, so instances come only from bind, after fourteen views (root plus thirteen
     * children) are known to be non-null.
     */
    private CouponDialogPointExchangeLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout clCoupon, @NonNull FrameLayout flRestaurantLogo,
            @NonNull AppCompatImageView ivClose, @NonNull GlideImageViewCompat ivRestaurantLogo,
            @NonNull LinearLayoutCompat llPoints, @NonNull TextView tvCouponPercent,
            @NonNull AppCompatTextView tvCouponPrice,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvDiscountRules,
            @NonNull AppCompatTextView tvExchangeSubmit,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvPointExchange,
            @NonNull AppCompatTextView tvRestaurantName, @NonNull AppCompatTextView tvSubTitle,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvUnit) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.flRestaurantLogo = flRestaurantLogo;
        this.ivClose = ivClose;
        this.ivRestaurantLogo = ivRestaurantLogo;
        this.llPoints = llPoints;
        this.tvCouponPercent = tvCouponPercent;
        this.tvCouponPrice = tvCouponPrice;
        this.tvDiscountRules = tvDiscountRules;
        this.tvExchangeSubmit = tvExchangeSubmit;
        this.tvPointExchange = tvPointExchange;
        this.tvRestaurantName = tvRestaurantName;
        this.tvSubTitle = tvSubTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller must add getRoot() to its
     * container, for example as dialog content.
     */
    @NonNull
    public static CouponDialogPointExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponDialogPointExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; with true, the
        // parent would come back, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.coupon_dialog_point_exchange_layout, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponDialogPointExchangeLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // id is set before each lookup, so after a break, it names the failing child. For example,
        // if fl_restaurant_logo is absent, the search stops there, and iv_close and later ids are
        // never checked.
        missingId:
        {
            id = R.id.cl_coupon;
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.fl_restaurant_logo;
            FrameLayout flRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
            if (flRestaurantLogo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_restaurant_logo;
            // The generic result is cast to GlideImageViewCompat here; a view of another class
            // throws ClassCastException rather than taking the missing-id path.
            GlideImageViewCompat ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRestaurantLogo == null) {
                break missingId;
            }

            id = R.id.ll_points;
            LinearLayoutCompat llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.tv_coupon_percent;
            TextView tvCouponPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPercent == null) {
                break missingId;
            }

            id = R.id.tv_coupon_price;
            AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount_rules;
            androidx.appcompat.widget.AppCompatTextView tvDiscountRules = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountRules == null) {
                break missingId;
            }

            id = R.id.tv_exchange_submit;
            AppCompatTextView tvExchangeSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeSubmit == null) {
                break missingId;
            }

            id = R.id.tv_point_exchange;
            androidx.appcompat.widget.AppCompatTextView tvPointExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvPointExchange == null) {
                break missingId;
            }

            // Restaurant name text; it is checked after tvPointExchange, so a layout lacking both
            // reports tv_point_exchange.
            id = R.id.tv_restaurant_name;
            AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantName == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            androidx.appcompat.widget.AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views, so the holder never carries a
            // null field.
            return new CouponDialogPointExchangeLayoutBinding((LinearLayoutCompat) rootView,
                    clCoupon, flRestaurantLogo, ivClose, ivRestaurantLogo, llPoints,
                    tvCouponPercent, tvCouponPrice, tvDiscountRules, tvExchangeSubmit,
                    tvPointExchange, tvRestaurantName, tvSubTitle, tvUnit);
        }
        // Converts the failing id into its package:type/entry name so the exception shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
