/*
 * Binds eight views of the payment_activity_sel_method_v2 layout to public final fields, including
 * separate empty and error containers, a nested ConstraintLayout and two text views. inflate
 * creates the view tree and passes its root to bind. bind resolves the eight ids one after another
 * and constructs the holder only after all are found. A missing view stops the chain at that id
 * and produces a NullPointerException naming it, so an instance never holds a null field. The root
 * is kept privately and returned by getRoot.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentActivitySelMethodV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSecurityIcon;

  @NonNull
  public final RecyclerView paymentChooseList;

  /**
   * A ConstraintLayout nested inside the root. It is a different view from rootView, which is the
   * layout's outer element.
   */
  @NonNull
  public final ConstraintLayout paymentPayBottomLayout;

  /**
   * The empty and error views are both bound together. This class sets no visibility, so which one
   * shows is decided by the code that uses the binding.
   */
  @NonNull
  public final LinearLayoutCompat paymentSelMethodEmptyView;

  @NonNull
  public final LinearLayoutCompat paymentSelMethodErrorView;

  @NonNull
  public final CusToolBar paymentSelToolbar;

  /**
   * tvErrorTips is an android.widget.TextView, while tvSecurityTip uses the AppCompatTextView from
   * the common widgets package. The layout must declare matching classes, or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvSecurityTip;

  private PaymentActivitySelMethodV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSecurityIcon, @NonNull RecyclerView paymentChooseList,
      @NonNull ConstraintLayout paymentPayBottomLayout,
      @NonNull LinearLayoutCompat paymentSelMethodEmptyView,
      @NonNull LinearLayoutCompat paymentSelMethodErrorView,
      @NonNull CusToolBar paymentSelToolbar, @NonNull TextView tvErrorTips,
      @NonNull AppCompatTextView tvSecurityTip) {
    this.rootView = rootView;
    this.ivSecurityIcon = ivSecurityIcon;
    this.paymentChooseList = paymentChooseList;
    this.paymentPayBottomLayout = paymentPayBottomLayout;
    this.paymentSelMethodEmptyView = paymentSelMethodEmptyView;
    this.paymentSelMethodErrorView = paymentSelMethodErrorView;
    this.paymentSelToolbar = paymentSelToolbar;
    this.tvErrorTips = tvErrorTips;
    this.tvSecurityTip = tvSecurityTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivitySelMethodV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivitySelMethodV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.payment_activity_sel_method_v2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivitySelMethodV2Binding bind(@NonNull View rootView) {
    // Set before every lookup so the error path below can report which of the eight ids failed.
    int id;
    missingId: {
      // Lookups follow field order, from iv_security_icon first to tv_security_tip last. Example:
      // if only tv_error_tips and tv_security_tip were missing, the exception names tv_error_tips,
      // because the chain stops there.
      id = R.id.iv_security_icon;
      AppCompatImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
        break missingId;
      }

      id = R.id.payment_choose_list;
      RecyclerView paymentChooseList = ViewBindings.findChildViewById(rootView, id);
      if (paymentChooseList == null) {
        break missingId;
      }

      id = R.id.payment_pay_bottom_layout;
      // The search covers only rootView's descendants, so this finds the nested layout and never
      // matches the root itself.
      ConstraintLayout paymentPayBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayBottomLayout == null) {
        break missingId;
      }

      id = R.id.payment_sel_method_empty_view;
      LinearLayoutCompat paymentSelMethodEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelMethodEmptyView == null) {
        break missingId;
      }

      id = R.id.payment_sel_method_error_view;
      LinearLayoutCompat paymentSelMethodErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelMethodErrorView == null) {
        break missingId;
      }

      id = R.id.payment_sel_toolbar;
      CusToolBar paymentSelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelToolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_security_tip;
      AppCompatTextView tvSecurityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTip == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Several of them share
      // a type (two LinearLayoutCompat and, with the root, two ConstraintLayout), so a swap would
      // still compile.
      return new PaymentActivitySelMethodV2Binding((ConstraintLayout) rootView, ivSecurityIcon,
          paymentChooseList, paymentPayBottomLayout, paymentSelMethodEmptyView,
          paymentSelMethodErrorView, paymentSelToolbar, tvErrorTips, tvSecurityTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For example, it ends in
    // id/payment_sel_toolbar when that toolbar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
