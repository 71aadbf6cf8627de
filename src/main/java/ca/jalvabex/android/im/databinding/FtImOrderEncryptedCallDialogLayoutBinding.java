/*
 * Binds the ft_im_order_encrypted_call_dialog_layout tree, the largest here with seven child views
 * under a LinearLayoutCompat root. inflate builds the tree and delegates to bind. bind resolves
 * every child by ID and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first missing view. Because only bind creates instances, every
 * public field is non-null once a binding exists.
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

public final class FtImOrderEncryptedCallDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEncryptedCallTopImage;

  @NonNull
  public final AppCompatTextView leftTv;

  /**
   * Same type as the root but a separate child found by its own ID, not the root itself.
   */
  @NonNull
  public final LinearLayoutCompat llEncryptedErrorTip;

  /**
   * Also a LinearLayoutCompat child, bound independently of llEncryptedErrorTip; the two are not
   * nested through these fields.
   */
  @NonNull
  public final LinearLayoutCompat llModifyMobile;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView tvEncryptedCallTitle;

  @NonNull
  public final AppCompatTextView tvUserMobile;

  /**
   * Private, so the only path to an instance is bind, which first checks every argument for null.
   */
  private FtImOrderEncryptedCallDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEncryptedCallTopImage,
      @NonNull AppCompatTextView leftTv, @NonNull LinearLayoutCompat llEncryptedErrorTip,
      @NonNull LinearLayoutCompat llModifyMobile, @NonNull AppCompatTextView rightTv,
      @NonNull AppCompatTextView tvEncryptedCallTitle, @NonNull AppCompatTextView tvUserMobile) {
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
  public static FtImOrderEncryptedCallDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtImOrderEncryptedCallDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of parent; the manual
    // addView that follows attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.ft_im_order_encrypted_call_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtImOrderEncryptedCallDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, each writing id first, so the first null stops the
    // search and later views are not checked; e.g. a layout lacking ll_modify_mobile passes the
    // first three lookups and reports ll_modify_mobile.
    missingId: {
      id = R.id.iv_encrypted_call_top_image;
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

      // Reached only after all seven views were found; the root must be a LinearLayoutCompat or
      // this cast throws ClassCastException.
      return new FtImOrderEncryptedCallDialogLayoutBinding((LinearLayoutCompat) rootView,
          ivEncryptedCallTopImage, leftTv, llEncryptedErrorTip, llModifyMobile, rightTv,
          tvEncryptedCallTitle, tvUserMobile);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
