/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding an image view and a text
 * view. The inflate overloads inflate the layout and pass the root to bind. bind finds both
 * children by id and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerCloseSubscribePrivilegeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivVipRights;

  @NonNull
  public final AppCompatTextView tvVipRightsDesc;

  private VipManagerCloseSubscribePrivilegeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivVipRights, @NonNull AppCompatTextView tvVipRightsDesc) {
    this.rootView = rootView;
    this.ivVipRights = ivVipRights;
    this.tvVipRightsDesc = tvVipRightsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerCloseSubscribePrivilegeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerCloseSubscribePrivilegeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_manager_close_subscribe_privilege_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerCloseSubscribePrivilegeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // ivVipRights is looked up first, so if both children are absent the message names
      // iv_vip_rights.
      id = R.id.iv_vip_rights;
      GlideImageView ivVipRights = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRights == null) {
        break missingId;
      }

      id = R.id.tv_vip_rights_desc;
      AppCompatTextView tvVipRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightsDesc == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type with both children
      // present throws ClassCastException here.
      return new VipManagerCloseSubscribePrivilegeItemLayoutBinding((ConstraintLayout) rootView,
          ivVipRights, tvVipRightsDesc);
    }
    // id holds the id of the lookup that broke out; getResourceName gives its readable full name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
