/*
 * Binds the popup tip shown for a card CVV error: a BubbleLayout root holding one prompt text
 * view. The inflate overloads create the tree and pass the root to bind. bind exposes the root
 * twice, through getRoot and through the bubbleLayout field, and looks up the prompt by ID. A
 * missing prompt throws a NullPointerException naming tv_prompt.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentPopupStripeCardCvvErrorTipBinding implements ViewBinding {
    @NonNull
    private final BubbleLayout rootView;

    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final AppCompatTextView tvPrompt;

    private PaymentPopupStripeCardCvvErrorTipBinding(@NonNull BubbleLayout rootView,
                                                     @NonNull BubbleLayout bubbleLayout, @NonNull AppCompatTextView tvPrompt) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public BubbleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentPopupStripeCardCvvErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
        // This form returns a detached root. The caller is expected to place it, for example as a
        // popup's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentPopupStripeCardCvvErrorTipBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not delegated to the inflater. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.payment_popup_stripe_card_cvv_error_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentPopupStripeCardCvvErrorTipBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            // bubbleLayout is the root cast to BubbleLayout, not a looked-up child. It needs no
            // null check and throws a ClassCastException if the root has another type.
            BubbleLayout bubbleLayout = (BubbleLayout) rootView;

            id = R.id.tv_prompt;
            // tv_prompt is the only lookup, so this is the only ID the exception can ever report.
            AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            return new PaymentPopupStripeCardCvvErrorTipBinding((BubbleLayout) rootView, bubbleLayout,
                    tvPrompt);
        }
        // A break is the only way here, so id is always tv_prompt when this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
