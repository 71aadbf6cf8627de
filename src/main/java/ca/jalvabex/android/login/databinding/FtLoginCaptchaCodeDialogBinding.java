/*
 * Gives typed field access to the views of the captcha code dialog layout, so callers read fields
 * instead of searching by id. Both inflate overloads build the view tree from
 * R.layout.ft_login_captcha_code_dialog and pass its root to bind. A caller can also call bind
 * directly on a tree inflated elsewhere. bind resolves all nine child views by id and only then
 * calls the private constructor, so every public field is set once and is non-null for the life of
 * the object.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

public final class FtLoginCaptchaCodeDialogBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which hands back the exact view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCaptchaCode;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCaptchaInputView;

  @NonNull
  public final LinearLayout llCaptchaView;

  @NonNull
  public final LinearLayout llEditLayout;

  @NonNull
  public final TextView tvCheckCaptcha;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private FtLoginCaptchaCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCaptchaCode, @NonNull ImageView ivCaptcha, @NonNull ImageView ivClear,
      @NonNull LinearLayout llCaptchaInputView, @NonNull LinearLayout llCaptchaView,
      @NonNull LinearLayout llEditLayout, @NonNull TextView tvCheckCaptcha,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etCaptchaCode = etCaptchaCode;
    this.ivCaptcha = ivCaptcha;
    this.ivClear = ivClear;
    this.llCaptchaInputView = llCaptchaInputView;
    this.llCaptchaView = llCaptchaView;
    this.llEditLayout = llEditLayout;
    this.tvCheckCaptcha = tvCheckCaptcha;
    this.tvDialogTitle = tvDialogTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FtLoginCaptchaCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginCaptchaCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. Attachment
    // is always refused here and done below, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.ft_login_captcha_code_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first absent one, so the error names only that
   * id even if several are missing.
   */
  @NonNull
  public static FtLoginCaptchaCodeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_captcha_code;
      // ViewBindings.findChildViewById skips rootView itself and matches only views below it.
      EditText etCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (etCaptchaCode == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_captcha_input_view;
      LinearLayout llCaptchaInputView = ViewBindings.findChildViewById(rootView, id);
      if (llCaptchaInputView == null) {
        break missingId;
      }

      id = R.id.ll_captcha_view;
      LinearLayout llCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (llCaptchaView == null) {
        break missingId;
      }

      id = R.id.ll_edit_layout;
      LinearLayout llEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_captcha;
      TextView tvCheckCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new FtLoginCaptchaCodeDialogBinding((LinearLayout) rootView, etCaptchaCode, ivCaptcha,
          ivClear, llCaptchaInputView, llCaptchaView, llEditLayout, tvCheckCaptcha, tvDialogTitle,
          tvError);
    }
    // Reached only by a break, so id still holds the failed lookup. getResourceName turns it into
    // a readable name, for example the name of R.id.tv_error when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
