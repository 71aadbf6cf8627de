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

/** The type Item contact way binding. */
public final class ItemContactWayBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout after both children are found.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvNumberContactWay;

  @NonNull public final TextView tvTitleContactWay;

  private ItemContactWayBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvNumberContactWay,
      @NonNull TextView tvTitleContactWay) {
    this.rootView = rootView;
    this.tvNumberContactWay = tvNumberContactWay;
    this.tvTitleContactWay = tvTitleContactWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item contact way binding.
   *
   * @param inflater the inflater
   * @return the item contact way binding
   */
  @NonNull
  public static ItemContactWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item contact way binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item contact way binding
   */
  @NonNull
  public static ItemContactWayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the binding root is always the item view.
    View root = inflater.inflate(R.layout.item_contact_way, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item contact way binding.
   *
   * @param rootView the root view
   * @return the item contact way binding
   */
  @NonNull
  public static ItemContactWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // The number view is checked first, so its id is reported if both are absent.
      id = R.id.tv_number_contact_way;
      TextView tvNumberContactWay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContactWay == null) {
        break missingId;
      }

      id = R.id.tv_title_contact_way;
      TextView tvTitleContactWay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactWay == null) {
        break missingId;
      }

      return new ItemContactWayBinding(
          (LinearLayout) rootView, tvNumberContactWay, tvTitleContactWay);
    }
    // Builds the error from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
