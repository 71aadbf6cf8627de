/*
 * Binds a recommended take-away product card whose root must be a ConstraintLayout. Callers either
 * inflate a fresh copy, optionally attaching it to a parent, or call bind on an existing view.
 * Both paths end in bind, which finds seven children in order and builds an immutable holder, or
 * throws with the name of the first absent id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.widgets.TakeAwayImageWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class RecommendTakeAwayProductCardLayoutBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root, so getRoot can return the concrete
     * type without a further cast by callers.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TakeAwayImageWidget imageWidget;

    @NonNull public final AppCompatTextView tvActivityTag;

    @NonNull public final AppCompatStrikeTextView tvOriginalPrice;

    @NonNull public final AppCompatTextView tvOriginalReduction;

    @NonNull public final AppCompatTextView tvPrice;

    @NonNull public final AppCompatTextView tvSeal;

    @NonNull public final AppCompatTextView tvTitle;

    private RecommendTakeAwayProductCardLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TakeAwayImageWidget imageWidget,
        @NonNull AppCompatTextView tvActivityTag,
        @NonNull AppCompatStrikeTextView tvOriginalPrice,
        @NonNull AppCompatTextView tvOriginalReduction,
        @NonNull AppCompatTextView tvPrice,
        @NonNull AppCompatTextView tvSeal,
        @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imageWidget = imageWidget;
        this.tvActivityTag = tvActivityTag;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalReduction = tvOriginalReduction;
        this.tvPrice = tvPrice;
        this.tvSeal = tvSeal;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendTakeAwayProductCardLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the caller adds getRoot() to a
        // hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendTakeAwayProductCardLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it, so attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.recommend_take_away_product_card_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendTakeAwayProductCardLayoutBinding bind(@NonNull View rootView) {
        // All lookups run before the cast in the constructor call. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException, but only after every child has
        // been found.
        int id;
        missingId: {
            id = R.id.image_widget;
            TakeAwayImageWidget imageWidget = ViewBindings.findChildViewById(rootView, id);
            if (imageWidget == null) {
                break missingId;
            }

            id = R.id.tv_activity_tag;
            AppCompatTextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTag == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            AppCompatStrikeTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_reduction;
            AppCompatTextView tvOriginalReduction = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalReduction == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_seal;
            AppCompatTextView tvSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvSeal == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RecommendTakeAwayProductCardLayoutBinding((ConstraintLayout) rootView,
                imageWidget, tvActivityTag, tvOriginalPrice, tvOriginalReduction, tvPrice, tvSeal,
                tvTitle);
        }
        // Only the first missing id reaches the message: if tv_price and tv_title are both absent,
        // the error names tv_price because it is looked up earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
