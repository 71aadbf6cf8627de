/*
 * Binds the views of the ft_deliverer_im_order_encrypted_call_modify_mobile_dilaog_layout layout
 * to typed fields. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up five child views by ID and returns a binding holding them, or throws naming the first
 * one it cannot find. The lookups happen once, at construction; callers then read the public
 * fields and getRoot.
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

public final class FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; its type comes from the cast in bind.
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

  private FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding(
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
  public static FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent, which is what bind needs; parent still supplies layout params, and the attach is
    // done separately below.
    View root = inflater.inflate(R.layout.ft_deliverer_im_order_encrypted_call_modify_mobile_dilaog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; e.g. if ed_modify_mobile is found but iv_arrow_down is not, the search stops
    // there and the message reports iv_arrow_down.
    missingId: {
      id = R.id.ed_modify_mobile;
      FormatEditTextView edModifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (edModifyMobile == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_mobile_country_code;
      AppCompatTextView tvMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCountryCode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayoutCompat or this
      // cast throws ClassCastException.
      return new FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding((LinearLayoutCompat) rootView,
          edModifyMobile, ivArrowDown, leftTv, rightTv, tvMobileCountryCode);
    }
    // Runs only after a break out of the labeled block and turns the numeric ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
