/*
 * Binds the tip prompt card layout, a title text and a description text inflated straight into a
 * parent the caller supplies. inflate attaches the layout's children to that parent and binds
 * against it, so the parent becomes the root. bind checks confirm_order_tip_title and then
 * confirm_order_tips_desc, and throws naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTipPromptCardLayotuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView confirmOrderTipTitle;

  /**
   * Declared as a plain TextView, so any TextView subclass under confirm_order_tips_desc satisfies
   * the lookup.
   */
  @NonNull
  public final TextView confirmOrderTipsDesc;

  private OrderCreateTipPromptCardLayotuBinding(@NonNull View rootView,
      @NonNull AppCompatTextView confirmOrderTipTitle, @NonNull TextView confirmOrderTipsDesc) {
    this.rootView = rootView;
    this.confirmOrderTipTitle = confirmOrderTipTitle;
    this.confirmOrderTipsDesc = confirmOrderTipsDesc;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the container given to bind; after inflate this is the caller's parent.
    return rootView;
  }

  @NonNull
  public static OrderCreateTipPromptCardLayotuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because it becomes the root; null fails here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children to parent before bind searches for them.
    inflater.inflate(R.layout.order_create_tip_prompt_card_layotu, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTipPromptCardLayotuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.confirm_order_tip_title;
      AppCompatTextView confirmOrderTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTipTitle == null) {
        break missingId;
      }

      id = R.id.confirm_order_tips_desc;
      TextView confirmOrderTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTipsDesc == null) {
        break missingId;
      }

      return new OrderCreateTipPromptCardLayotuBinding(rootView, confirmOrderTipTitle,
          confirmOrderTipsDesc);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
