/*
 * Binds the four text views of the rights item layout so callers reach them as typed fields
 * instead of repeated id lookups. inflate adds the layout's views to a given parent and hands that
 * same parent to bind, which finds each child by id and builds the binding only if all four exist.
 * The root held and returned by getRoot is therefore the parent passed in, not a new view.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipCommonRightsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRightsDesc;

  @NonNull
  public final AppCompatTextView tvRightsDiscount;

  @NonNull
  public final AppCompatTextView tvRightsNum;

  @NonNull
  public final AppCompatTextView tvVipRightTitle;

  private VipCommonRightsItemLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvRightsDesc, @NonNull AppCompatTextView tvRightsDiscount,
      @NonNull AppCompatTextView tvRightsNum, @NonNull AppCompatTextView tvVipRightTitle) {
    this.rootView = rootView;
    this.tvRightsDesc = tvRightsDesc;
    this.tvRightsDiscount = tvRightsDiscount;
    this.tvRightsNum = tvRightsNum;
    this.tvVipRightTitle = tvVipRightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCommonRightsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with a message
    // naming the argument, before it reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call attaches the inflated views to parent, and the return value
    // is not needed because bind searches parent itself.
    inflater.inflate(R.layout.vip_common_rights_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipCommonRightsItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Lookups run in a fixed order and the block is left at the first view not found, so if
    // several are absent only the first in this order is reported.
    missingId: {
      id = R.id.tv_rights_desc;
      AppCompatTextView tvRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDesc == null) {
        break missingId;
      }

      id = R.id.tv_rights_discount;
      AppCompatTextView tvRightsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDiscount == null) {
        break missingId;
      }

      id = R.id.tv_rights_num;
      AppCompatTextView tvRightsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_right_title;
      AppCompatTextView tvVipRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightTitle == null) {
        break missingId;
      }

      return new VipCommonRightsItemLayoutBinding(rootView, tvRightsDesc, tvRightsDiscount,
          tvRightsNum, tvVipRightTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
