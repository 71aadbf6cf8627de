/*
 * Binds a refund tips dialog's views under a LinearLayout root: a refund account row with its
 * switch icon, a container for tip choices, and the text and action views around them. Both
 * inflate overloads end in bind, which resolves ten ids in a fixed order. It either returns the
 * filled binding or throws NullPointerException naming the first id it could not resolve. Every
 * text view field here is the common widgets AppCompatTextView.
 */
package ca.jalvabex.android.order.databinding;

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

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FragmentRefundTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRefundAccount;

  @NonNull
  public final AppCompatImageView ivRefundSwitch;

  /**
   * The found view is assigned to AdapterLinearlayout without a check of its own. So a view of
   * another class under ll_tip_select_group fails with ClassCastException in bind, rather than
   * with the missing-view message.
   */
  @NonNull
  public final AdapterLinearlayout llTipSelectGroup;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDialogPrompt;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvRefundAccountDesc;

  @NonNull
  public final AppCompatTextView tvRefundAccountName;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTipDesc;

  private FragmentRefundTipsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRefundAccount, @NonNull AppCompatImageView ivRefundSwitch,
      @NonNull AdapterLinearlayout llTipSelectGroup, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDialogPrompt, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvRefundAccountDesc,
      @NonNull AppCompatTextView tvRefundAccountName, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTipDesc) {
    this.rootView = rootView;
    this.clRefundAccount = clRefundAccount;
    this.ivRefundSwitch = ivRefundSwitch;
    this.llTipSelectGroup = llTipSelectGroup;
    this.tvCancel = tvCancel;
    this.tvDialogPrompt = tvDialogPrompt;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRefundAccountDesc = tvRefundAccountDesc;
    this.tvRefundAccountName = tvRefundAccountName;
    this.tvSave = tvSave;
    this.tvTipDesc = tvTipDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the unparented inflate: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs for its LinearLayout cast. parent only supplies layout params, and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.fragment_refund_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundTipsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order listed, and id is updated before each lookup, so a break leaves
    // it on the first missing view. For example, with ll_tip_select_group absent,
    // cl_refund_account and iv_refund_switch were found, the seven later ids are never searched,
    // and the exception names ll_tip_select_group.
    missingId: {
      id = R.id.cl_refund_account;
      ConstraintLayout clRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (clRefundAccount == null) {
        break missingId;
      }

      id = R.id.iv_refund_switch;
      AppCompatImageView ivRefundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundSwitch == null) {
        break missingId;
      }

      id = R.id.ll_tip_select_group;
      AdapterLinearlayout llTipSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTipSelectGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_prompt;
      AppCompatTextView tvDialogPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrompt == null) {
        break missingId;
      }

      // tv_dialog_title and tv_save are also looked up by DialogRefundTipsInputLayoutBinding. Each
      // binding searches only within its own root, so the shared id names do not collide.
      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_desc;
      AppCompatTextView tvRefundAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_name;
      AppCompatTextView tvRefundAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccountName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      AppCompatTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws ClassCastException even
      // after all ten lookups succeeded.
      return new FragmentRefundTipsDialogLayoutBinding((LinearLayout) rootView, clRefundAccount,
          ivRefundSwitch, llTipSelectGroup, tvCancel, tvDialogPrompt, tvDialogTitle,
          tvRefundAccountDesc, tvRefundAccountName, tvSave, tvTipDesc);
    }
    // This line is reached only by a break; the recorded id is turned into its resource name, so
    // the error points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
