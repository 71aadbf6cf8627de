/*
 * Holds typed references to the views of a dialog layout with a LinearLayoutCompat root: an edit
 * field, an arrow image, a country-code text and two text views named left and right. inflate
 * builds the layout from R.layout.ft_im_order_encrypted_call_modify_mobile_dilaog_layout and
 * passes the new root to bind. Callers can also call bind directly on a view inflated elsewhere.
 * bind looks up each child by id and throws on the first one it cannot find, so a binding that
 * bind returns has every field set.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.FormatEditTextView;

public final class FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayoutCompat, so a layout whose top view is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FormatEditTextView edModifyMobile;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView tvMobileCountryCode;

  private FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull FormatEditTextView edModifyMobile,
      @NonNull AppCompatImageView ivArrowDown, @NonNull AppCompatTextView leftTv,
      @NonNull AppCompatTextView rightTv, @NonNull AppCompatTextView tvMobileCountryCode) {
    this.rootView = rootView;
    this.edModifyMobile = edModifyMobile;
    this.ivArrowDown = ivArrowDown;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.tvMobileCountryCode = tvMobileCountryCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent's type
    // without adding the view. Attaching happens below only on request. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ft_im_order_encrypted_call_modify_mobile_dilaog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in field order and stop at the first miss, leaving that id in id. For
    // example, if both left_tv and right_tv are absent, the exception names left_tv.
    missingId: {
      id = R.id.ed_modify_mobile;
      FormatEditTextView edModifyMobile = (FormatEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (edModifyMobile == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      AppCompatImageView ivArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_mobile_country_code;
      AppCompatTextView tvMobileCountryCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCountryCode == null) {
        break missingId;
      }

      return new FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding((LinearLayoutCompat) rootView,
          edModifyMobile, ivArrowDown, leftTv, rightTv, tvMobileCountryCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
