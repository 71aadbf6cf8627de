/*
 * Binds the order_success_reward_points_card_layout layout, which holds one multi-card view and
 * one single-card view, both of which must be present. inflate attaches the layout to a required
 * parent and binds that parent. bind looks up the multi card first, then the single card, and
 * reports the first one it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessRewardPointsMultiCardView;
import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessRewardPointsSingleCardView;

public final class OrderSuccessRewardPointsCardLayoutBinding implements ViewBinding {
    /**
     * The view given to bind, which after inflate is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final OrderSuccessRewardPointsMultiCardView cvMultiPointsCard;

    @NonNull
    public final OrderSuccessRewardPointsSingleCardView cvSinglePointsCard;

    private OrderSuccessRewardPointsCardLayoutBinding(@NonNull View rootView,
            @NonNull OrderSuccessRewardPointsMultiCardView cvMultiPointsCard,
            @NonNull OrderSuccessRewardPointsSingleCardView cvSinglePointsCard) {
        this.rootView = rootView;
        this.cvMultiPointsCard = cvMultiPointsCard;
        this.cvSinglePointsCard = cvSinglePointsCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws at once, because the layout is always attached to parent and parent
     * then serves as the binding root.
     */
    @NonNull
    public static OrderSuccessRewardPointsCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.order_success_reward_points_card_layout, parent);
        return bind(parent);
    }

    /**
     * cv_multi_points_card is checked before cv_single_points_card. If both are absent, the
     * exception names only the multi card.
     */
    @NonNull
    public static OrderSuccessRewardPointsCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cv_multi_points_card;
            OrderSuccessRewardPointsMultiCardView cvMultiPointsCard = ViewBindings.findChildViewById(rootView, id);
            if (cvMultiPointsCard == null) {
                break missingId;
            }

            id = R.id.cv_single_points_card;
            OrderSuccessRewardPointsSingleCardView cvSinglePointsCard = ViewBindings.findChildViewById(rootView, id);
            if (cvSinglePointsCard == null) {
                break missingId;
            }

            return new OrderSuccessRewardPointsCardLayoutBinding(rootView, cvMultiPointsCard,
                    cvSinglePointsCard);
        }
        // id still holds the id of the failed lookup, because it was set just before that search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
