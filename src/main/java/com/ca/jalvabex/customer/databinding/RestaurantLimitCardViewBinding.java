/*
 * Binds restaurant_limit_card_view, a card with a title text and a LinearLayout. inflate adds the
 * layout into a required parent and binds that parent, so the parent becomes the root. bind
 * resolves ll_limit_content and then tv_limit_title, and throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantLimitCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llLimitContent;

  @NonNull
  public final AppCompatTextView tvLimitTitle;

  private RestaurantLimitCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llLimitContent, @NonNull AppCompatTextView tvLimitTitle) {
    this.rootView = rootView;
    this.llLimitContent = llLimitContent;
    this.tvLimitTitle = tvLimitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLimitCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; the inflated result is discarded and bind searches
    // from parent.
    inflater.inflate(R.layout.restaurant_limit_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantLimitCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_limit_content;
      LinearLayout llLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (llLimitContent == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      AppCompatTextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      // The root stays an uncast View, so the caller's parent ViewGroup is accepted whatever its
      // concrete type.
      return new RestaurantLimitCardViewBinding(rootView, llLimitContent, tvLimitTitle);
    }
    // Reached only by a break; id still holds the failing lookup, for example R.id.tv_limit_title
    // if the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
