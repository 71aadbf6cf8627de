/*
 * Binds the ft_deliverer_im_order_encrypted_call_dialog_layout layout, whose root is a
 * LinearLayoutCompat. Its fields cover a top image, a title, a user mobile text, two
 * LinearLayoutCompat sections and left and right text views. The text views use the project's own
 * AppCompatTextView widget class, not the androidx class of the same simple name, so code using
 * these fields must import that type. inflate produces the detached root and optionally adds it to
 * a parent. bind then resolves seven ids in a fixed order and throws on the first one absent.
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

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class FtDelivererImOrderEncryptedCallDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEncryptedCallTopImage;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final LinearLayoutCompat llEncryptedErrorTip;

  @NonNull
  public final LinearLayoutCompat llModifyMobile;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView tvEncryptedCallTitle;

  @NonNull
  public final AppCompatTextView tvUserMobile;

  private FtDelivererImOrderEncryptedCallDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEncryptedCallTopImage, @NonNull AppCompatTextView leftTv,
      @NonNull LinearLayoutCompat llEncryptedErrorTip, @NonNull LinearLayoutCompat llModifyMobile,
      @NonNull AppCompatTextView rightTv, @NonNull AppCompatTextView tvEncryptedCallTitle,
      @NonNull AppCompatTextView tvUserMobile) {
    this.rootView = rootView;
    this.ivEncryptedCallTopImage = ivEncryptedCallTopImage;
    this.leftTv = leftTv;
    this.llEncryptedErrorTip = llEncryptedErrorTip;
    this.llModifyMobile = llModifyMobile;
    this.rightTv = rightTv;
    this.tvEncryptedCallTitle = tvEncryptedCallTitle;
    this.tvUserMobile = tvUserMobile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so attachment depends only on attachToParent below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.ft_deliverer_im_order_encrypted_call_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallDialogLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups follow field order. With only right_tv absent, for example, the first four succeed,
    // the error names right_tv, and the title and mobile views are not searched.
    missingId: {
      id = R.id.iv_encrypted_call_top_image;
      // findChildViewById returns the type the variable declares. A view of another class under
      // this id fails with ClassCastException at this assignment, not with the missing-view error.
      AppCompatImageView ivEncryptedCallTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEncryptedCallTopImage == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.ll_encrypted_error_tip;
      LinearLayoutCompat llEncryptedErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (llEncryptedErrorTip == null) {
        break missingId;
      }

      id = R.id.ll_modify_mobile;
      LinearLayoutCompat llModifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (llModifyMobile == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_encrypted_call_title;
      AppCompatTextView tvEncryptedCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptedCallTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      AppCompatTextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat root, and all seven children are non-null by
      // this point.
      return new FtDelivererImOrderEncryptedCallDialogLayoutBinding((LinearLayoutCompat) rootView,
          ivEncryptedCallTopImage, leftTv, llEncryptedErrorTip, llModifyMobile, rightTv,
          tvEncryptedCallTitle, tvUserMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
