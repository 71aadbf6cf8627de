/*
 * Binds the views of the payment_activity_sel_pay_v2 layout to typed public fields. Both inflate
 * overloads inflate that layout and pass the resulting tree to bind. bind looks up eleven required
 * child views by id, one after another, and leaves a labeled block at the first lookup that
 * returns null. It then turns the id of that failed lookup into its resource name and throws a
 * NullPointerException that carries the name. Only a complete set of lookups reaches the private
 * constructor, so any instance has every view field non-null, and getRoot hands back the bound
 * root.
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
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentActivitySelPayV2Binding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is typed as ConstraintLayout because bind casts the
   * root to that type, and the cast fails with ClassCastException for a root of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and set once by the constructor. Because bind checks each
   * lookup for null before constructing, none of them is null in any instance.
   */
  @NonNull
  public final AppCompatImageView ivSecurityIcon;

  @NonNull
  public final PaymentBaseButton paymentPayConfirm;

  @NonNull
  public final RecyclerView paymentPayContent;

  @NonNull
  public final ConstraintLayout paymentPayPos;

  @NonNull
  public final CusToolBar paymentPayToolbar;

  @NonNull
  public final LinearLayoutCompat paymentSelPayEmptyView;

  @NonNull
  public final LinearLayoutCompat paymentSelPayErrorView;

  @NonNull
  public final AppCompatTextView tvBottomTips;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvSecurityTip;

  @NonNull
  public final View viewBottomTips;

  private PaymentActivitySelPayV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSecurityIcon,
      @NonNull PaymentBaseButton paymentPayConfirm,
      @NonNull RecyclerView paymentPayContent,
      @NonNull ConstraintLayout paymentPayPos,
      @NonNull CusToolBar paymentPayToolbar,
      @NonNull LinearLayoutCompat paymentSelPayEmptyView,
      @NonNull LinearLayoutCompat paymentSelPayErrorView,
      @NonNull AppCompatTextView tvBottomTips, @NonNull TextView tvErrorTips,
      @NonNull AppCompatTextView tvSecurityTip, @NonNull View viewBottomTips) {
    this.rootView = rootView;
    this.ivSecurityIcon = ivSecurityIcon;
    this.paymentPayConfirm = paymentPayConfirm;
    this.paymentPayContent = paymentPayContent;
    this.paymentPayPos = paymentPayPos;
    this.paymentPayToolbar = paymentPayToolbar;
    this.paymentSelPayEmptyView = paymentSelPayEmptyView;
    this.paymentSelPayErrorView = paymentSelPayErrorView;
    this.tvBottomTips = tvBottomTips;
    this.tvErrorTips = tvErrorTips;
    this.tvSecurityTip = tvSecurityTip;
    this.viewBottomTips = viewBottomTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivitySelPayV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivitySelPayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. A non-null parent only supplies layout
    // params, and the explicit addView below does the attaching. attachToParent set to true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.payment_activity_sel_pay_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivitySelPayV2Binding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the code after the labeled block knows
    // which view was missing.
    int id;
    // Lookups run in the listed order and the first null ends the search. If both the empty and
    // the error views were missing, only payment_sel_pay_empty_view would be reported, because it
    // is checked first.
    missingId: {
      id = R.id.iv_security_icon;
      AppCompatImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
        break missingId;
      }

      id = R.id.payment_pay_confirm;
      PaymentBaseButton paymentPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayConfirm == null) {
        break missingId;
      }

      id = R.id.payment_pay_content;
      RecyclerView paymentPayContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayContent == null) {
        break missingId;
      }

      id = R.id.payment_pay_pos;
      ConstraintLayout paymentPayPos = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayPos == null) {
        break missingId;
      }

      id = R.id.payment_pay_toolbar;
      CusToolBar paymentPayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayToolbar == null) {
        break missingId;
      }

      id = R.id.payment_sel_pay_empty_view;
      LinearLayoutCompat paymentSelPayEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelPayEmptyView == null) {
        break missingId;
      }

      id = R.id.payment_sel_pay_error_view;
      LinearLayoutCompat paymentSelPayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelPayErrorView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      AppCompatTextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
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

      id = R.id.view_bottom_tips;
      View viewBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast requires the layout's root
      // to be a ConstraintLayout.
      return new PaymentActivitySelPayV2Binding((ConstraintLayout) rootView, ivSecurityIcon,
          paymentPayConfirm, paymentPayContent, paymentPayPos, paymentPayToolbar,
          paymentSelPayEmptyView, paymentSelPayErrorView, tvBottomTips, tvErrorTips, tvSecurityTip,
          viewBottomTips);
    }
    // If iv_security_icon is absent, the block is left at the very first check, so the message
    // names iv_security_icon and no further lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
