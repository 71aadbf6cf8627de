/*
 * Exposes the two views of the order_view_user_confirm_layout layout, iv_confirm and tv_receive,
 * as typed fields. inflate attaches the layout into a required parent and binds that parent. bind
 * builds the binding only when both ids are found under the root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderViewUserConfirmLayoutBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final AppCompatTextView tvReceive;

    private OrderViewUserConfirmLayoutBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivConfirm, @NonNull AppCompatTextView tvReceive) {
        this.rootView = rootView;
        this.ivConfirm = ivConfirm;
        this.tvReceive = tvReceive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws with the message "parent", because the layout is always attached to it
     * and it serves as the root.
     */
    @NonNull
    public static OrderViewUserConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.order_view_user_confirm_layout, parent);
        return bind(parent);
    }

    /**
     * iv_confirm is looked up before tv_receive, so if both are missing the exception names only
     * iv_confirm.
     */
    @NonNull
    public static OrderViewUserConfirmLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.tv_receive;
            AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvReceive == null) {
                break missingId;
            }

            return new OrderViewUserConfirmLayoutBinding(rootView, ivConfirm, tvReceive);
        }
        // id still holds the value set just before the lookup that failed, so the message names
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
