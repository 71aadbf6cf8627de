/*
 * Gives typed access to the two text views of the trade detail item layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind, and
 * bind can also wrap a view that was inflated elsewhere. bind looks up each required child by ID
 * and casts the root to ConstraintLayout. A missing child ends in a NullPointerException that
 * names its resource.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemTransactionsTradeDetailItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTradeDetailAmount;

    @NonNull
    public final AppCompatTextView tvTradeDetailTitle;

    private PaymentItemTransactionsTradeDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                                                @NonNull AppCompatTextView tvTradeDetailAmount, @NonNull AppCompatTextView tvTradeDetailTitle) {
        this.rootView = rootView;
        this.tvTradeDetailAmount = tvTradeDetailAmount;
        this.tvTradeDetailTitle = tvTradeDetailTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentItemTransactionsTradeDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the XML layout parameters of the root are not resolved against
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentItemTransactionsTradeDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used here for layout parameters. Attaching is done separately below,
        // so when attachToParent is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.payment_item_transactions_trade_detail_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentItemTransactionsTradeDetailItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            // The amount view is checked before the title view, so if both are absent the
            // exception names tv_trade_detail_amount.
            id = R.id.tv_trade_detail_amount;
            AppCompatTextView tvTradeDetailAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeDetailAmount == null) {
                break missingId;
            }

            id = R.id.tv_trade_detail_title;
            AppCompatTextView tvTradeDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeDetailTitle == null) {
                break missingId;
            }

            return new PaymentItemTransactionsTradeDetailItemLayoutBinding((ConstraintLayout) rootView,
                    tvTradeDetailAmount, tvTradeDetailTitle);
        }
        // This line is reached only by a break, so id still holds the ID that was not found.
        // getResourceName turns that ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
