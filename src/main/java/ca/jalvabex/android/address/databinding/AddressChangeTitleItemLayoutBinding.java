/*
 * Binds the address_change_title_item_layout views: a ConstraintLayout root with an iv_title_icon
 * image view and a tv_title_view text view. inflate builds the tree and delegates to bind, which
 * looks up both children by id and throws NullPointerException naming the first one missing.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressChangeTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  @NonNull
  public final AppCompatTextView tvTitleView;

  private AddressChangeTitleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitleIcon, @NonNull AppCompatTextView tvTitleView) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, which bind needs; when requested,
    // attachment is done by the addView below.
    View root = inflater.inflate(R.layout.address_change_title_item_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeTitleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // iv_title_icon is checked before tv_title_view, and the first null result ends the block with
    // id set to that id.
    missingId: {
      id = R.id.iv_title_icon;
      AppCompatImageView ivTitleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      AppCompatTextView tvTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element.
      return new AddressChangeTitleItemLayoutBinding((ConstraintLayout) rootView, ivTitleIcon,
          tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
