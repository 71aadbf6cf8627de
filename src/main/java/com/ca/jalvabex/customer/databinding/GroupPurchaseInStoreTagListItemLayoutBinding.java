/*
 * Binds group_purchase_in_store_tag_list_item_layout. bind finds the tag icon and tag text inside
 * the root and exposes them together with the root itself, which also serves as llInStoreTag.
 * Lookups run in a fixed order, and the first missing view aborts with a NullPointerException
 * naming its resource, so callers get either a complete binding or none. Both inflate forms route
 * through bind, so they share those checks.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GroupPurchaseInStoreTagListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTagIcon;

  @NonNull
  public final LinearLayoutCompat llInStoreTag;

  /**
   * This is the project's own AppCompatTextView from the common widgets package, not the androidx
   * class, so the layout must declare that type or the lookup's cast fails.
   */
  @NonNull
  public final AppCompatTextView tvTag;

  private GroupPurchaseInStoreTagListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTagIcon, @NonNull LinearLayoutCompat llInStoreTag,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.llInStoreTag = llInStoreTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupPurchaseInStoreTagListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPurchaseInStoreTagListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_purchase_in_store_tag_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPurchaseInStoreTagListItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_tag_icon;
      AppCompatImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root of another type fails this
      // cast with ClassCastException instead of the missing-view error.
      LinearLayoutCompat llInStoreTag = (LinearLayoutCompat) rootView;

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new GroupPurchaseInStoreTagListItemLayoutBinding((LinearLayoutCompat) rootView,
          ivTagIcon, llInStoreTag, tvTag);
    }
    // Reaching here means id is iv_tag_icon or tv_tag, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
