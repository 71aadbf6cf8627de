/*
 * Wraps the wallet recharge gift question dialog layout, a LinearLayout root holding three text
 * views, and exposes them as typed fields. Callers either inflate, which creates the view tree and
 * hands it to bind, or call bind on a tree they already have. bind looks up each required child by
 * id and throws if any is absent, so a binding it returns never has a null text view field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargeGiftQuestionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts the root itself rather than searching for a child, so
   * this field and getRoot always point at one view.
   */
  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WalletRechargeGiftQuestionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContentLayout, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogContentLayout = dialogContentLayout;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeGiftQuestionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeGiftQuestionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. Attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_recharge_gift_question_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeGiftQuestionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view. For example, if tv_desc is absent the exception names tv_desc and
    // tv_title is never looked up.
    missingId: {
      LinearLayout dialogContentLayout = (LinearLayout) rootView;

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WalletRechargeGiftQuestionDialogLayoutBinding((LinearLayout) rootView,
          dialogContentLayout, tvBtn, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
