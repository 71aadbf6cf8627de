/*
 * Holds typed references to a dialog layout's root LinearLayout, its PIN container and four text
 * views. Instances come from either inflate overload or from passing an already-inflated view to
 * bind; the constructor is private, so every instance has passed bind's checks. bind looks up five
 * children in declaration order, and the first one not found aborts with a NullPointerException
 * carrying its resource name. contentLayout refers to the root itself.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityOrderPaySuccessPinCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmTv;

  /**
   * Not a separate child: bind assigns the root view cast to LinearLayout, so changing
   * contentLayout's properties changes the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout pinCodeLayout;

  @NonNull
  public final AppCompatTextView pinCodeTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvAdditionalRemarks;

  private ActivityOrderPaySuccessPinCodeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmTv, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout pinCodeLayout, @NonNull AppCompatTextView pinCodeTv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvAdditionalRemarks) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentLayout = contentLayout;
    this.pinCodeLayout = pinCodeLayout;
    this.pinCodeTv = pinCodeTv;
    this.titleTv = titleTv;
    this.tvAdditionalRemarks = tvAdditionalRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaySuccessPinCodeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching; the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaySuccessPinCodeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout parameters; the explicit
    // addView afterwards performs the attach, and a null parent with attachToParent true fails at
    // that call.
    View root = inflater.inflate(R.layout.activity_order_pay_success_pin_code_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaySuccessPinCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The cast happens after the first lookup, so a root of the wrong type yields
      // ClassCastException only when confirm_tv was found; otherwise the missing-ID message comes
      // first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pin_code_layout;
      LinearLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_tv;
      AppCompatTextView pinCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_additional_remarks;
      AppCompatTextView tvAdditionalRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalRemarks == null) {
        break missingId;
      }

      return new ActivityOrderPaySuccessPinCodeDialogLayoutBinding((LinearLayout) rootView,
          confirmTv, contentLayout, pinCodeLayout, pinCodeTv, titleTv, tvAdditionalRemarks);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
