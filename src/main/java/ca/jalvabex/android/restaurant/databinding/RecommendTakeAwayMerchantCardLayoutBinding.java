/*
 * Holds the views of a recommended take-away merchant card that is inflated directly into a parent
 * supplied by the caller. inflate attaches the layout to that parent and calls bind on it, so the
 * parent itself becomes the root. bind then finds eight children by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. All fields are final and set
 * once in the private constructor, so a binding holds every view or is never created.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRankAndPropagateView;
import com.ca.jalvabex.android.restaurant.search.views.widgets.TakeAwayImageWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendTakeAwayMerchantCardLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because bind accepts any view as root; when the binding comes from
     * inflate, this is the caller's parent.
     */
    @NonNull private final View rootView;

    @NonNull public final ConstraintLayout clInfo;

    @NonNull public final TakeAwayImageWidget imageWidget;

    @NonNull public final AppCompatTextView restaurantItemMark;

    @NonNull public final AppCompatTextView restaurantItemMonthlySale;

    @NonNull public final AppCompatTextView restaurantItemNameView;

    @NonNull public final AppCompatTextView restaurantItemPerCapita;

    @NonNull public final RestaurantItemRankAndPropagateView restaurantItemRankAndPropagateView;

    @NonNull public final MaterialTagFlowLayout restaurantItemTagFlowPackUp;

    private RecommendTakeAwayMerchantCardLayoutBinding(
        @NonNull View rootView,
        @NonNull ConstraintLayout clInfo,
        @NonNull TakeAwayImageWidget imageWidget,
        @NonNull AppCompatTextView restaurantItemMark,
        @NonNull AppCompatTextView restaurantItemMonthlySale,
        @NonNull AppCompatTextView restaurantItemNameView,
        @NonNull AppCompatTextView restaurantItemPerCapita,
        @NonNull RestaurantItemRankAndPropagateView restaurantItemRankAndPropagateView,
        @NonNull MaterialTagFlowLayout restaurantItemTagFlowPackUp) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.imageWidget = imageWidget;
        this.restaurantItemMark = restaurantItemMark;
        this.restaurantItemMonthlySale = restaurantItemMonthlySale;
        this.restaurantItemNameView = restaurantItemNameView;
        this.restaurantItemPerCapita = restaurantItemPerCapita;
        this.restaurantItemRankAndPropagateView = restaurantItemRankAndPropagateView;
        this.restaurantItemTagFlowPackUp = restaurantItemTagFlowPackUp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the card into parent and binds against parent; there is no option to leave the
     * views detached, so parent must be non-null and always receives the new children.
     */
    @NonNull
    public static RecommendTakeAwayMerchantCardLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws before the inflater is touched, since the annotation alone does not stop callers
        // from passing null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.recommend_take_away_merchant_card_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static RecommendTakeAwayMerchantCardLayoutBinding bind(@NonNull View rootView) {
        // Each lookup uses ViewBindings.findChildViewById, which returns null when the id is not
        // found. For example, if restaurant_item_mark is absent, id still holds
        // R.id.restaurant_item_mark at the break, and the message ends with a name of the form
        // package:id/restaurant_item_mark.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent: cl_info is
            // checked first and restaurant_item_tag_flow_pack_up last.
            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.image_widget;
            TakeAwayImageWidget imageWidget = ViewBindings.findChildViewById(rootView, id);
            if (imageWidget == null) {
                break missingId;
            }

            id = R.id.restaurant_item_mark;
            AppCompatTextView restaurantItemMark = ViewBindings.findChildViewById(rootView, id);
            if (restaurantItemMark == null) {
                break missingId;
            }

            id = R.id.restaurant_item_monthly_sale;
            AppCompatTextView restaurantItemMonthlySale = ViewBindings.findChildViewById(rootView, id);
            if (restaurantItemMonthlySale == null) {
                break missingId;
            }

            id = R.id.restaurant_item_name_view;
            AppCompatTextView restaurantItemNameView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantItemNameView == null) {
                break missingId;
            }

            id = R.id.restaurant_item_per_capita;
            AppCompatTextView restaurantItemPerCapita = ViewBindings.findChildViewById(rootView, id);
            if (restaurantItemPerCapita == null) {
                break missingId;
            }

            id = R.id.restaurant_item_rank_and_propagate_view;
            RestaurantItemRankAndPropagateView restaurantItemRankAndPropagateView =
                ViewBindings.findChildViewById(rootView, id);
            if (restaurantItemRankAndPropagateView == null) {
                break missingId;
            }

            id = R.id.restaurant_item_tag_flow_pack_up;
            MaterialTagFlowLayout restaurantItemTagFlowPackUp = ViewBindings.findChildViewById(rootView, id);
            if (restaurantItemTagFlowPackUp == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned a view, which is what backs the
            // @NonNull on every field.
            return new RecommendTakeAwayMerchantCardLayoutBinding(
                rootView,
                clInfo,
                imageWidget,
                restaurantItemMark,
                restaurantItemMonthlySale,
                restaurantItemNameView,
                restaurantItemPerCapita,
                restaurantItemRankAndPropagateView,
                restaurantItemTagFlowPackUp);
        }
        // Converts the numeric id into its readable resource name, so the exception says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
