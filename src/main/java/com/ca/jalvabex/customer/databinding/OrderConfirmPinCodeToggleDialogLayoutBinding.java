/*
 * Binds the ten named child views of the pin-code toggle dialog layout to public final fields, so
 * callers reach them without repeating lookups. Both inflate overloads end in bind, and bind can
 * also be called on a view already inflated from this layout. bind resolves the children in a
 * fixed order and builds the binding only when every one is found; otherwise it throws with the
 * name of the first missing id. Each field is set once in the private constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.view.MaxHeightScrollView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmPinCodeToggleDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout closedPromptLayout;

  @NonNull
  public final AppCompatTextView closedPromptTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final View line;

  /**
   * Typed as the project's AdapterLinearlayout, so the layout must declare opened_prompt_layout
   * with that class for the lookup result to be assignable.
   */
  @NonNull
  public final AdapterLinearlayout openedPromptLayout;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final AppCompatTextView subTitleTv;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind, which calls it only after every child lookup has
   * returned non-null.
   */
  private OrderConfirmPinCodeToggleDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout closedPromptLayout, @NonNull AppCompatTextView closedPromptTv,
      @NonNull AppCompatTextView confirmTv, @NonNull AppCompatTextView labelTv, @NonNull View line,
      @NonNull AdapterLinearlayout openedPromptLayout, @NonNull MaxHeightScrollView scrollView,
      @NonNull AppCompatTextView subTitleTv, @NonNull AppCompatImageView switchButton,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closedPromptLayout = closedPromptLayout;
    this.closedPromptTv = closedPromptTv;
    this.confirmTv = confirmTv;
    this.labelTv = labelTv;
    this.line = line;
    this.openedPromptLayout = openedPromptLayout;
    this.scrollView = scrollView;
    this.subTitleTv = subTitleTv;
    this.switchButton = switchButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmPinCodeToggleDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is left
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmPinCodeToggleDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent's type but keeps the view detached. The view is then added only when asked. If
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.order_confirm_pin_code_toggle_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmPinCodeToggleDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw with id still holding the failed lookup. For example, if label_tv is
    // absent, the first three views are found, id becomes R.id.label_tv, the break runs, the
    // exception names label_tv, and line through title_tv are never searched.
    missingId: {
      id = R.id.closed_prompt_layout;
      LinearLayout closedPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedPromptLayout == null) {
        break missingId;
      }

      id = R.id.closed_prompt_tv;
      AppCompatTextView closedPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (closedPromptTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.opened_prompt_layout;
      AdapterLinearlayout openedPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedPromptLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      AppCompatImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens only after all ten children are found, so a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new OrderConfirmPinCodeToggleDialogLayoutBinding((ConstraintLayout) rootView,
          closedPromptLayout, closedPromptTv, confirmTv, labelTv, line, openedPromptLayout,
          scrollView, subTitleTv, switchButton, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
