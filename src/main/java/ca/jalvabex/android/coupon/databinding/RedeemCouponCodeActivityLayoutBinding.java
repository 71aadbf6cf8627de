/*
 * Binds the redeem-coupon-code activity layout to typed view references. Both inflate overloads
 * build the view tree from the layout resource and hand its root to bind. bind looks up the
 * toolbar, the code input view and the info text by id and wraps them with the root LinearLayout.
 * Callers pass getRoot to setContentView and use the public fields for the children. If a required
 * id is missing, bind throws a NullPointerException that names it, instead of returning a
 * half-filled binding.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.coupon.code.view.widget.RedeemCouponCodeInputView;

public final class RedeemCouponCodeActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RedeemCouponCodeInputView inputView;

  @NonNull
  public final AppCompatTextView tvGetCodeUserInfo;

  private RedeemCouponCodeActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull RedeemCouponCodeInputView inputView,
      @NonNull AppCompatTextView tvGetCodeUserInfo) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.inputView = inputView;
    this.tvGetCodeUserInfo = tvGetCodeUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCouponCodeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCouponCodeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params, then attaches
    // separately; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.redeem_coupon_code_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCouponCodeActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so after a break the id left in the variable names
    // the first missing view, checked in field order.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.input_view;
      RedeemCouponCodeInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_get_code_user_info;
      AppCompatTextView tvGetCodeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeUserInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RedeemCouponCodeActivityLayoutBinding((LinearLayout) rootView, cusTitle, inputView,
          tvGetCodeUserInfo);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
