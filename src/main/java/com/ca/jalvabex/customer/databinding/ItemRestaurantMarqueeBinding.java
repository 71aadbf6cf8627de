/*
 * Holds a reference to the single TextView inside the item_restaurant_marquee layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which finds the TextView by ID and throws
 * if it is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemRestaurantMarqueeBinding implements ViewBinding {
  /**
   * Private; getRoot narrows it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRestaurantMarquee;

  /**
   * Private; bind is the only caller.
   */
  private ItemRestaurantMarqueeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRestaurantMarquee) {
    this.rootView = rootView;
    this.tvRestaurantMarquee = tvRestaurantMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_restaurant_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantMarqueeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only report tv_restaurant_marquee.
    missingId: {
      id = R.id.tv_restaurant_marquee;
      TextView tvRestaurantMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantMarquee == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new ItemRestaurantMarqueeBinding((LinearLayout) rootView, tvRestaurantMarquee);
    }
    // Resolves the ID to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
