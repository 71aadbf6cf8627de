/*
 * Binds the personal wallet account layout: a background image, an arrow image, a LinearLayout, a
 * ConstraintLayout and two text views. inflate adds the layout's views to the given parent and
 * binds against that parent, so the parent is the root, and bind works on any view already holding
 * these children. Each child is looked up by id in declaration order. The binding is built only
 * when all six exist; otherwise a NullPointerException names the first missing id.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The view binding of {@link R.layout#payment_view_wallet_account_personal}.
 */
public final class PaymentViewWalletAccountPersonalBinding implements ViewBinding {
    /**
     * Either the parent passed to inflate or the view passed to bind; getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GlideImageViewCompat ivBg;

    @NonNull
    public final ImageView ivCashArrow;

    @NonNull
    public final LinearLayout llAccountAmountDesc;

    /**
     * Looked up with the ConstraintLayout type, so the view with id ll_account_personal must be a
     * ConstraintLayout. A view of another type there makes bind fail with ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout llAccountPersonal;

    @NonNull
    public final TextView tvAccountTitle;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private PaymentViewWalletAccountPersonalBinding(@NonNull View rootView,
            @NonNull GlideImageViewCompat ivBg, @NonNull ImageView ivCashArrow,
            @NonNull LinearLayout llAccountAmountDesc,
            @NonNull ConstraintLayout llAccountPersonal, @NonNull TextView tvAccountTitle,
            @NonNull AppCompatTextView tvTotalAmount) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCashArrow = ivCashArrow;
        this.llAccountAmountDesc = llAccountAmountDesc;
        this.llAccountPersonal = llAccountPersonal;
        this.tvAccountTitle = tvAccountTitle;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentViewWalletAccountPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException labelled "parent"; nothing is inflated when
        // parent is null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this overload attaches the new views to parent, which is why bind
        // receives parent rather than a separately created view.
        inflater.inflate(R.layout.payment_view_wallet_account_personal, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentViewWalletAccountPersonalBinding bind(@NonNull View rootView) {
        int id;
        // Example: if iv_bg and iv_cash_arrow are found but ll_account_amount_desc is not, the
        // break leaves id at R.id.ll_account_amount_desc. The last three lookups never run, and
        // that id is the one reported.
        missingId: {
            id = R.id.iv_bg;
            GlideImageViewCompat ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_cash_arrow;
            ImageView ivCashArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCashArrow == null) {
                break missingId;
            }

            id = R.id.ll_account_amount_desc;
            LinearLayout llAccountAmountDesc = ViewBindings.findChildViewById(rootView, id);
            if (llAccountAmountDesc == null) {
                break missingId;
            }

            id = R.id.ll_account_personal;
            ConstraintLayout llAccountPersonal = ViewBindings.findChildViewById(rootView, id);
            if (llAccountPersonal == null) {
                break missingId;
            }

            id = R.id.tv_account_title;
            TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            return new PaymentViewWalletAccountPersonalBinding(rootView, ivBg, ivCashArrow,
                    llAccountAmountDesc, llAccountPersonal, tvAccountTitle, tvTotalAmount);
        }
        // getResourceName turns the leftover id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
