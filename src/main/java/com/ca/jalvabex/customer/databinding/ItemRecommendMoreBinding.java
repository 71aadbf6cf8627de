/*
 * Binds the item_recommend_more layout, an image view and a text view under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind finds each child by ID and either
 * returns a binding holding both or throws a NullPointerException naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemRecommendMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the view with ID item_more_iv, which bind requires to be an ImageView.
   */
  @NonNull
  public final ImageView itemMoreIv;

  @NonNull
  public final TextView itemMoreTv;

  private ItemRecommendMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMoreIv, @NonNull TextView itemMoreTv) {
    this.rootView = rootView;
    this.itemMoreIv = itemMoreIv;
    this.itemMoreTv = itemMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The image is checked before the text, so when both are missing the message names
      // item_more_iv.
      id = R.id.item_more_iv;
      ImageView itemMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreIv == null) {
        break missingId;
      }

      id = R.id.item_more_tv;
      TextView itemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreTv == null) {
        break missingId;
      }

      return new ItemRecommendMoreBinding((ConstraintLayout) rootView, itemMoreIv, itemMoreTv);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
