/*
 * Binds a card whose layout is inflated straight into a parent supplied by the caller, so the
 * binding's root is that parent rather than a view of its own. inflate adds the layout's views to
 * parent and then hands parent to bind. bind looks up the cancel-order, contact-merchant and
 * prompt text views by id, and throws naming the first one missing. Because the root is typed
 * View, no cast is made on it.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCancelContactMerchantCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final AppCompatTextView tvContactMerchant;

  @NonNull
  public final AppCompatTextView tvContactMerchantPrompt;

  private OrderCancelContactMerchantCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCancelOrder, @NonNull AppCompatTextView tvContactMerchant,
      @NonNull AppCompatTextView tvContactMerchantPrompt) {
    this.rootView = rootView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvContactMerchant = tvContactMerchant;
    this.tvContactMerchantPrompt = tvContactMerchantPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelContactMerchantCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This runtime check throws NullPointerException with the message "parent", since the @NonNull
    // annotation alone does not stop a null argument from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's content to parent, so its
    // return value is not needed; bind is then run on parent itself.
    inflater.inflate(R.layout.order_cancel_contact_merchant_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCancelContactMerchantCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first id not found; for example,
    // it holds tv_contact_merchant if only the first lookup succeeded.
    missingId: {
      id = R.id.tv_cancel_order;
      AppCompatTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_contact_merchant;
      AppCompatTextView tvContactMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMerchant == null) {
        break missingId;
      }

      id = R.id.tv_contact_merchant_prompt;
      AppCompatTextView tvContactMerchantPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMerchantPrompt == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any View that contains the three ids can be
      // bound.
      return new OrderCancelContactMerchantCardViewLayoutBinding(rootView, tvCancelOrder,
          tvContactMerchant, tvContactMerchantPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
