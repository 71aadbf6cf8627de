/*
 * Binds the exchange-code dialog layout: a ConstraintLayout root holding a barrier, two nested
 * ConstraintLayouts, an input field, two images and three text views. Callers either inflate a
 * detached instance, inflate one and add it to a parent, or bind an existing view, and every path
 * ends in bind. bind checks nine child views in a fixed order and throws with the resource name of
 * the first one missing. It also reuses the root as one of the binding's fields.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipExchangeCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brExchangeCode;

  @NonNull
  public final ConstraintLayout clExchangeCodeActivate;

  @NonNull
  public final ConstraintLayout clExchangeCodeSure;

  /**
   * This field is not filled by a child lookup. bind fills it with the root view itself, so it is
   * always identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clExchangeCodeView;

  @NonNull
  public final AppCompatEditText etExchangeCodeInput;

  @NonNull
  public final AppCompatImageView ivExchangeCodeClose;

  @NonNull
  public final AppCompatImageView ivExchangeCodeSuccess;

  @NonNull
  public final AppCompatTextView tvExchangeCodeSuccess;

  @NonNull
  public final AppCompatTextView tvExchangeCodeSure;

  @NonNull
  public final AppCompatTextView tvExchangeCodeTitle;

  private VipExchangeCodeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brExchangeCode, @NonNull ConstraintLayout clExchangeCodeActivate,
      @NonNull ConstraintLayout clExchangeCodeSure, @NonNull ConstraintLayout clExchangeCodeView,
      @NonNull AppCompatEditText etExchangeCodeInput, @NonNull AppCompatImageView ivExchangeCodeClose,
      @NonNull AppCompatImageView ivExchangeCodeSuccess,
      @NonNull AppCompatTextView tvExchangeCodeSuccess,
      @NonNull AppCompatTextView tvExchangeCodeSure, @NonNull AppCompatTextView tvExchangeCodeTitle) {
    this.rootView = rootView;
    this.brExchangeCode = brExchangeCode;
    this.clExchangeCodeActivate = clExchangeCodeActivate;
    this.clExchangeCodeSure = clExchangeCodeSure;
    this.clExchangeCodeView = clExchangeCodeView;
    this.etExchangeCodeInput = etExchangeCodeInput;
    this.ivExchangeCodeClose = ivExchangeCodeClose;
    this.ivExchangeCodeSuccess = ivExchangeCodeSuccess;
    this.tvExchangeCodeSuccess = tvExchangeCodeSuccess;
    this.tvExchangeCodeSure = tvExchangeCodeSure;
    this.tvExchangeCodeTitle = tvExchangeCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipExchangeCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached dialog view. With a null parent, the inflater has no parent from which to
    // build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipExchangeCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the root handed to bind is the dialog view
    // itself. parent, if given, only supplies layout parameters, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.vip_exchange_code_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipExchangeCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Every lookup assigns id before searching, so a break leaves id equal to the missing view's
    // id. For example, if et_exchange_code_input is absent, the three earlier lookups succeeded,
    // the five later ones never run, and the error message ends with that resource's full name.
    missingId: {
      id = R.id.br_exchange_code;
      Barrier brExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (brExchangeCode == null) {
        break missingId;
      }

      id = R.id.cl_exchange_code_activate;
      ConstraintLayout clExchangeCodeActivate = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeCodeActivate == null) {
        break missingId;
      }

      id = R.id.cl_exchange_code_sure;
      ConstraintLayout clExchangeCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeCodeSure == null) {
        break missingId;
      }

      // The root is used directly, with no search and no change to id. This cast also requires the
      // layout's root to be a ConstraintLayout and throws a ClassCastException otherwise.
      ConstraintLayout clExchangeCodeView = (ConstraintLayout) rootView;

      id = R.id.et_exchange_code_input;
      AppCompatEditText etExchangeCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_exchange_code_close;
      AppCompatImageView ivExchangeCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeCodeClose == null) {
        break missingId;
      }

      id = R.id.iv_exchange_code_success;
      AppCompatImageView ivExchangeCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeCodeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_exchange_code_success;
      AppCompatTextView tvExchangeCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCodeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_exchange_code_sure;
      AppCompatTextView tvExchangeCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCodeSure == null) {
        break missingId;
      }

      id = R.id.tv_exchange_code_title;
      AppCompatTextView tvExchangeCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCodeTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as clExchangeCodeView.
      return new VipExchangeCodeDialogLayoutBinding((ConstraintLayout) rootView, brExchangeCode,
          clExchangeCodeActivate, clExchangeCodeSure, clExchangeCodeView, etExchangeCodeInput,
          ivExchangeCodeClose, ivExchangeCodeSuccess, tvExchangeCodeSuccess, tvExchangeCodeSure,
          tvExchangeCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
