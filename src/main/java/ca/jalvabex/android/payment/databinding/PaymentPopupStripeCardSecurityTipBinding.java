/*
 * Binds the popup tip used for card security: a BubbleLayout root holding one prompt text view.
 * inflate creates the tree and hands its root to bind. bind keeps the root both as getRoot and as
 * the bubbleLayout field, and finds the prompt by ID. A missing prompt ends in a
 * NullPointerException naming tv_prompt, and a root of another type fails the cast.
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

public final class PaymentPopupStripeCardSecurityTipBinding implements ViewBinding {
    @NonNull
    private final BubbleLayout rootView;

    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final AppCompatTextView tvPrompt;

    private PaymentPopupStripeCardSecurityTipBinding(@NonNull BubbleLayout rootView,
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
    public static PaymentPopupStripeCardSecurityTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller owns where the returned root
        // is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentPopupStripeCardSecurityTipBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView below does so only on request, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.payment_popup_stripe_card_security_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentPopupStripeCardSecurityTipBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            // The root doubles as bubbleLayout. Both fields point to the same object, so changes
            // made through either one show in the other.
            BubbleLayout bubbleLayout = (BubbleLayout) rootView;

            id = R.id.tv_prompt;
            // The lookup searches under the root, so a tv_prompt view in an unrelated layout
            // elsewhere does not count.
            AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            return new PaymentPopupStripeCardSecurityTipBinding((BubbleLayout) rootView, bubbleLayout,
                    tvPrompt);
        }
        // With only one lookup in the block, the failing id here is always tv_prompt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
