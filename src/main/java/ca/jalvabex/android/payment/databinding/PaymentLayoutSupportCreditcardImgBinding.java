/*
 * Binds the layout that holds a single RecyclerView, which sits under a LinearLayout root. The
 * inflate overloads create the tree and pass its root to bind. bind finds the list by ID and wraps
 * it together with the root. If the list is missing, bind throws a NullPointerException naming the
 * ID. If the root is not a LinearLayout, the cast throws instead.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

public final class PaymentLayoutSupportCreditcardImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView paymentCreditCardImgList;

    private PaymentLayoutSupportCreditcardImgBinding(@NonNull LinearLayout rootView,
                                                     @NonNull RecyclerView paymentCreditCardImgList) {
        this.rootView = rootView;
        this.paymentCreditCardImgList = paymentCreditCardImgList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentLayoutSupportCreditcardImgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller gets a detached root and must add it to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentLayoutSupportCreditcardImgBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below instead of by the inflater, so the root is added with
        // addView only when asked. parent must then be non-null.
        View root = inflater.inflate(R.layout.payment_layout_support_creditcard_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentLayoutSupportCreditcardImgBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            id = R.id.payment_credit_card_img_list;
            // Only the root's subtree is searched, so a list with this ID elsewhere in the screen
            // does not satisfy the lookup.
            RecyclerView paymentCreditCardImgList = ViewBindings.findChildViewById(rootView, id);
            if (paymentCreditCardImgList == null) {
                break missingId;
            }

            return new PaymentLayoutSupportCreditcardImgBinding((LinearLayout) rootView,
                    paymentCreditCardImgList);
        }
        // id still holds the list's ID here, because the break is the only way to reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
