/*
 * Binds the ft_im_encrypted_mobile_country_code_select_dialog_layout tree: a LinearLayoutCompat
 * root with a ConstraintLayout title area, a close image, a RecyclerView and a title text. inflate
 * creates the tree and calls bind. bind resolves the four children by ID and returns the binding
 * or throws naming the first missing one. Each field is set once in the private constructor.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * clTitle is bound as its own field; ivClose and tvTitle are found from the root rather than
   * through clTitle.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCountryCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvCountryCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.rvCountryCode = rvCountryCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached, parentless inflation; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root for bind, and parent only
    // supplies layout params; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.ft_im_encrypted_mobile_country_code_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // Searches run in the order cl_title, iv_close, rv_country_code, tv_title, each setting id
    // first, so a break reports the earliest view that is absent; e.g. if cl_title and iv_close
    // are found but rv_country_code is not, the message names rv_country_code.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_country_code;
      RecyclerView rvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding((LinearLayoutCompat) rootView,
          clTitle, ivClose, rvCountryCode, tvTitle);
    }
    // Only reached by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
