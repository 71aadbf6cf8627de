/*
 * Binds one filter row layout: its ConstraintLayout root, an icon image and a name text. inflate
 * builds the tree from the layout resource, optionally adds it to a parent and passes the root to
 * bind. bind resolves the two children by ID and reuses the root itself as rlFilterLayout. As a
 * result, that field and getRoot return the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberRestaurantFilterAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivFilterIcon;

  /**
   * Same instance as rootView; it is never searched for, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout rlFilterLayout;

  @NonNull
  public final AppCompatTextView tvFilterName;

  private MemberRestaurantFilterAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivFilterIcon, @NonNull ConstraintLayout rlFilterLayout,
      @NonNull AppCompatTextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilterIcon = ivFilterIcon;
    this.rlFilterLayout = rlFilterLayout;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRestaurantFilterAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRestaurantFilterAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only informs layout parameters; the explicit addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_restaurant_filter_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRestaurantFilterAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_filter_icon;
      GlideImageViewCompat ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      // Taken straight from the root by cast, so a root of another class throws ClassCastException
      // here rather than a missing-view error.
      ConstraintLayout rlFilterLayout = (ConstraintLayout) rootView;

      id = R.id.tv_filter_name;
      AppCompatTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new MemberRestaurantFilterAdapterLayoutBinding((ConstraintLayout) rootView, ivFilterIcon,
          rlFilterLayout, tvFilterName);
    }
    // id still holds the value set before the break, so an absent name text yields a message
    // ending in id/tv_filter_name, after the icon lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
