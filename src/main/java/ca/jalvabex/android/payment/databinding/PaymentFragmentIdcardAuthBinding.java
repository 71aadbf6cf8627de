/*
 * Wraps the payment_fragment_idcard_auth layout in typed references to its views. Under a
 * RelativeLayout root, these are a picture view with a clear icon, take-picture and example areas,
 * title, description, content and tips texts, a submit button, a scroll view, a state layout and a
 * pay-position container. Callers reach bind either directly on an already inflated root or
 * through either inflate overload. bind resolves the twelve children in a fixed order and fails on
 * the first missing one, so a constructed instance never holds a null field.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

/**
 * Holds twelve child views plus the root, and never re-resolves or replaces them after
 * construction.
 */
public final class PaymentFragmentIdcardAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final GlideImageViewCompat ivPic;

    @NonNull
    public final LinearLayout llExample;

    @NonNull
    public final LinearLayout llTakePic;

    @NonNull
    public final ConstraintLayout paymentPayPos;

    @NonNull
    public final StateLayout paymentStateLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PaymentBaseButton tvAuthBankcardSubmit;

    @NonNull
    public final TextView tvIdcardContent;

    @NonNull
    public final TextView tvIdcardDes;

    @NonNull
    public final TextView tvIdcardTips;

    @NonNull
    public final TextView tvIdcardTitle;

    /**
     * Private, so every field value has passed bind's null checks before it arrives here.
     */
    private PaymentFragmentIdcardAuthBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClear, @NonNull GlideImageViewCompat ivPic,
            @NonNull LinearLayout llExample, @NonNull LinearLayout llTakePic,
            @NonNull ConstraintLayout paymentPayPos, @NonNull StateLayout paymentStateLayout,
            @NonNull NestedScrollView scrollView, @NonNull PaymentBaseButton tvAuthBankcardSubmit,
            @NonNull TextView tvIdcardContent, @NonNull TextView tvIdcardDes,
            @NonNull TextView tvIdcardTips, @NonNull TextView tvIdcardTitle) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivPic = ivPic;
        this.llExample = llExample;
        this.llTakePic = llTakePic;
        this.paymentPayPos = paymentPayPos;
        this.paymentStateLayout = paymentStateLayout;
        this.scrollView = scrollView;
        this.tvAuthBankcardSubmit = tvAuthBankcardSubmit;
        this.tvIdcardContent = tvIdcardContent;
        this.tvIdcardDes = tvIdcardDes;
        this.tvIdcardTips = tvIdcardTips;
        this.tvIdcardTitle = tvIdcardTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was handed to bind, narrowed from View by the cast
        // in bind.
        return rootView;
    }

    @NonNull
    public static PaymentFragmentIdcardAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, leaving placement to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFragmentIdcardAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the inflated view itself. The parent
        // still lets the root's layout attributes become params for that parent type.
        View root = inflater.inflate(R.layout.payment_fragment_idcard_auth, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation but before bind, so a bind failure leaves the view
            // already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentFragmentIdcardAuthBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id that failed to resolve.
        int id;
        // Each step writes id before its lookup, so when a lookup fails, id still holds the failed
        // id for the message below. For example, if only tv_idcard_des is absent, the nine earlier
        // lookups succeed and id ends as R.id.tv_idcard_des.
        missingId: {
            id = R.id.iv_clear;
            // Each lookup is cast to the declared type by the generic return of findChildViewById.
            // A view with the right id but the wrong class therefore fails with
            // ClassCastException, not with the missing-view exception.
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            GlideImageViewCompat ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_example;
            LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
            if (llExample == null) {
                break missingId;
            }

            id = R.id.ll_take_pic;
            LinearLayout llTakePic = ViewBindings.findChildViewById(rootView, id);
            if (llTakePic == null) {
                break missingId;
            }

            id = R.id.payment_pay_pos;
            ConstraintLayout paymentPayPos = ViewBindings.findChildViewById(rootView, id);
            if (paymentPayPos == null) {
                break missingId;
            }

            id = R.id.payment_state_layout;
            StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentStateLayout == null) {
                break missingId;
            }

            // This id is R.id.scrollView with a capital V, which is a separate field from the
            // R.id.scrollview read by the form-auth binding. Each layout must keep its own
            // spelling.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_auth_bankcard_submit;
            PaymentBaseButton tvAuthBankcardSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthBankcardSubmit == null) {
                break missingId;
            }

            id = R.id.tv_idcard_content;
            TextView tvIdcardContent = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcardContent == null) {
                break missingId;
            }

            id = R.id.tv_idcard_des;
            TextView tvIdcardDes = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcardDes == null) {
                break missingId;
            }

            id = R.id.tv_idcard_tips;
            TextView tvIdcardTips = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcardTips == null) {
                break missingId;
            }

            id = R.id.tv_idcard_title;
            TextView tvIdcardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcardTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views. The root cast requires
            // the layout's top element to be a RelativeLayout.
            return new PaymentFragmentIdcardAuthBinding((RelativeLayout) rootView, ivClear, ivPic,
                    llExample, llTakePic, paymentPayPos, paymentStateLayout, scrollView,
                    tvAuthBankcardSubmit, tvIdcardContent, tvIdcardDes, tvIdcardTips,
                    tvIdcardTitle);
        }
        // Only the first missing id is reported, so fixing one may expose the next on a later run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
