/*
 * Binds the coupon list empty-state layout, exposing a container, two images and three text views.
 * inflate puts the layout's views into the given parent and binds the parent; bind resolves the
 * six ids in order and throws on the first one it cannot find, so a returned binding never holds a
 * null field.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponListEmptyLayoutBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final LinearLayout invalidItemContainer;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvInvalid;

  @NonNull
  public final AppCompatTextView tvMsg;

  private CouponListEmptyLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout invalidItemContainer, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvButton,
      @NonNull AppCompatTextView tvInvalid, @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.invalidItemContainer = invalidItemContainer;
    this.ivArrow = ivArrow;
    this.ivEmpty = ivEmpty;
    this.tvButton = tvButton;
    this.tvInvalid = tvInvalid;
    this.tvMsg = tvMsg;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the new views are added to it and it then becomes the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coupon_list_empty_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponListEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order only decides which id gets reported when several are missing; it does not
    // affect whether binding succeeds.
    missingId: {
      id = R.id.invalid_item_container;
      LinearLayout invalidItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (invalidItemContainer == null) {
        break missingId;
      }

      // iv_arrow and tv_invalid are searched anywhere below rootView, not only among its direct
      // children.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_button;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      AppCompatTextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new CouponListEmptyLayoutBinding(rootView, invalidItemContainer, ivArrow, ivEmpty,
          tvButton, tvInvalid, tvMsg);
    }
    // getResources is called only on this failure path, to turn the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
