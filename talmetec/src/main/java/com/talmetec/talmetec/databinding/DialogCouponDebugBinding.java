/*
 * Typed holder for the four buttons of the dialog_coupon_debug layout and its LinearLayout root.
 * Every way in passes through bind, which looks the buttons up under the root in declaration
 * order, throws on the first one missing, and hands all four to the private constructor. The
 * fields are final, so an instance refers to the same views for its whole life.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/dialog_coupon_debug.xml that the code binds. */
public final class DialogCouponDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCouponForChoosing;

  @NonNull
  public final Button btnCouponInHorizontalDialog;

  @NonNull
  public final Button btnCouponInMenu;

  @NonNull
  public final Button btnRefresh;

  /**
   * The four Button parameters share one type and are matched by position only, so the argument
   * order in bind must follow this parameter order; a swap would still compile but wire each field
   * to the wrong button.
   */
  private DialogCouponDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnCouponForChoosing, @NonNull Button btnCouponInHorizontalDialog, @NonNull Button btnCouponInMenu, @NonNull Button btnRefresh) {
    this.rootView = rootView;
    this.btnCouponForChoosing = btnCouponForChoosing;
    this.btnCouponInHorizontalDialog = btnCouponInHorizontalDialog;
    this.btnCouponInMenu = btnCouponInMenu;
    this.btnRefresh = btnRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDebugBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so the result is cast to Button at this assignment; a view
    // with this ID but of another class makes bind throw a ClassCastException before the null
    // check below runs.
    Button btnCouponForChoosing = ViewBindings.findChildViewById(rootView, R.id.btn_coupon_for_choosing);
    if (btnCouponForChoosing == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_coupon_for_choosing)));
    }
    Button btnCouponInHorizontalDialog = ViewBindings.findChildViewById(rootView, R.id.btn_coupon_in_horizontal_dialog);
    if (btnCouponInHorizontalDialog == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_coupon_in_horizontal_dialog)));
    }
    Button btnCouponInMenu = ViewBindings.findChildViewById(rootView, R.id.btn_coupon_in_menu);
    if (btnCouponInMenu == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_coupon_in_menu)));
    }
    Button btnRefresh = ViewBindings.findChildViewById(rootView, R.id.btn_refresh);
    if (btnRefresh == null) {
      // If, say, btn_refresh is the only ID absent, the first three lookups succeed, the exception
      // names btn_refresh, and no binding is constructed.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_refresh)));
    }
    return new DialogCouponDebugBinding((LinearLayout) rootView, btnCouponForChoosing, btnCouponInHorizontalDialog, btnCouponInMenu, btnRefresh);
  }
}
