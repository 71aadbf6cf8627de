/*
 * Binds the title and option button of a bottom card whose layout inflate places straight into a
 * caller's parent, and returns a binding rooted at that parent. bind finds the two text views by
 * id and throws a NullPointerException naming the first one not found.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

public final class OrderDetailBottomCardLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent; bind takes any View and applies no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionButton;

  @NonNull
  public final TextView title;

  private OrderDetailBottomCardLayoutBinding(@NonNull View rootView, @NonNull TextView optionButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.optionButton = optionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBottomCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is unused, because bind searches
    // parent itself.
    inflater.inflate(R.layout.order_detail_bottom_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailBottomCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The option button is checked before the title, so if both are absent the message names the
    // option button id.
    missingId: {
      id = R.id.option_button;
      TextView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderDetailBottomCardLayoutBinding(rootView, optionButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
