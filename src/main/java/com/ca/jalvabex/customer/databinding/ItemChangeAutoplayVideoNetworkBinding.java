package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/** The type Item change autoplay video network binding. */
public final class ItemChangeAutoplayVideoNetworkBinding implements ViewBinding {
  /**
   * The root is the inflated layout's top view; bind casts it to LinearLayout, so the layout root
   * must stay a LinearLayout or bind throws ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivSelected;

  /**
   * Refers to the same object as the root view, not to a child looked up by id.
   */
  @NonNull public final LinearLayout llItemLayout;

  @NonNull public final TextView tvNetworkType;

  private ItemChangeAutoplayVideoNetworkBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected,
      @NonNull LinearLayout llItemLayout,
      @NonNull TextView tvNetworkType) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llItemLayout = llItemLayout;
    this.tvNetworkType = tvNetworkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item change autoplay video network binding.
   *
   * @param inflater the inflater
   * @return the item change autoplay video network binding
   */
  @NonNull
  public static ItemChangeAutoplayVideoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item change autoplay video network binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item change autoplay video network binding
   */
  @NonNull
  public static ItemChangeAutoplayVideoNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so the returned root is the layout's own
    // view rather than the parent.
    View root = inflater.inflate(R.layout.item_change_autoplay_video_network, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item change autoplay video network binding.
   *
   * @param rootView the root view
   * @return the item change autoplay video network binding
   */
  @NonNull
  public static ItemChangeAutoplayVideoNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // Children are checked in this order, so the error names the first missing one, starting
      // with this id.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root doubles as llItemLayout; it needs no lookup and cannot be missing.
      LinearLayout llItemLayout = (LinearLayout) rootView;

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      return new ItemChangeAutoplayVideoNetworkBinding(
          (LinearLayout) rootView, ivSelected, llItemLayout, tvNetworkType);
    }
    // Turns the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
