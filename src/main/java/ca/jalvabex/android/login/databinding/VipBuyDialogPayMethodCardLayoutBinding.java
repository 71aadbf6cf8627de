/*
 * Binds the four views of the vip_buy_dialog_pay_method_card_layout resource: an arrow
 * AppCompatImageView, a GlideImageViewCompat icon and two AppCompatTextViews. inflate requires a
 * parent, inflates the layout into it and binds the parent itself, so getRoot returns the caller's
 * container. bind resolves the ids in a fixed order and throws naming the first one that has no
 * matching view.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("unused")
public final class VipBuyDialogPayMethodCardLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final GlideImageViewCompat ivPayMethodIcon;

    @NonNull
    public final AppCompatTextView tvPayMethodLabel;

    @NonNull
    public final AppCompatTextView tvPayMethodName;

    private VipBuyDialogPayMethodCardLayoutBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull GlideImageViewCompat ivPayMethodIcon,
            @NonNull AppCompatTextView tvPayMethodLabel, @NonNull AppCompatTextView tvPayMethodName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivPayMethodIcon = ivPayMethodIcon;
        this.tvPayMethodLabel = tvPayMethodLabel;
        this.tvPayMethodName = tvPayMethodName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipBuyDialogPayMethodCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Rejected before inflating, because the views are inflated into the parent and need it to
        // exist.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches to parent whenever parent is non-null, which the check
        // above ensures.
        inflater.inflate(R.layout.vip_buy_dialog_pay_method_card_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static VipBuyDialogPayMethodCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out with id still set to that lookup's id, skipping
        // construction and reaching the exception below.
        missingId: {
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_pay_method_icon;
            // The lookup's generic return is cast to GlideImageViewCompat at this assignment, so a
            // view of another class with this id throws ClassCastException.
            GlideImageViewCompat ivPayMethodIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPayMethodIcon == null) {
                break missingId;
            }

            id = R.id.tv_pay_method_label;
            AppCompatTextView tvPayMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMethodLabel == null) {
                break missingId;
            }

            id = R.id.tv_pay_method_name;
            AppCompatTextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMethodName == null) {
                break missingId;
            }

            // There is no cast on the root, so any View type works as the root.
            return new VipBuyDialogPayMethodCardLayoutBinding(rootView, ivArrow, ivPayMethodIcon, tvPayMethodLabel, tvPayMethodName);
        }
        // Builds the message from the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
