/*
 * Binds order_dialog_vip_free_trial_prompt_layout, a LinearLayout tree holding a shadowed title
 * area, a close icon, a title text, a LinearLayoutCompat container and two
 * VipFreeTrialDetailCardView cards. inflate builds the tree and passes its root to bind. bind
 * finds the six children in a fixed order and returns the binding only if every one is present.
 * Otherwise it throws NullPointerException naming the first absent id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.create.view.dialogs.vip_trial.VipFreeTrialDetailCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class OrderDialogVipFreeTrialPromptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * leftVipCard and rightVipCard share one type and are told apart only by their ids,
   * left_vip_card and rightVipCard.
   */
  @NonNull
  public final VipFreeTrialDetailCardView leftVipCard;

  @NonNull
  public final LinearLayoutCompat llVipTrial;

  @NonNull
  public final VipFreeTrialDetailCardView rightVipCard;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDialogVipFreeTrialPromptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowConstraintLayout clTitle, @NonNull AppCompatImageView ivClose,
      @NonNull VipFreeTrialDetailCardView leftVipCard,
      @NonNull LinearLayoutCompat llVipTrial,
      @NonNull VipFreeTrialDetailCardView rightVipCard,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.leftVipCard = leftVipCard;
    this.llVipTrial = llVipTrial;
    this.rightVipCard = rightVipCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogVipFreeTrialPromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogVipFreeTrialPromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout's own root; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_dialog_vip_free_trial_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogVipFreeTrialPromptLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id still naming that view, so no partial
    // binding is ever built.
    missingId: {
      id = R.id.cl_title;
      ShadowConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.left_vip_card;
      VipFreeTrialDetailCardView leftVipCard = ViewBindings.findChildViewById(rootView, id);
      if (leftVipCard == null) {
        break missingId;
      }

      id = R.id.ll_vip_trial;
      LinearLayoutCompat llVipTrial = ViewBindings.findChildViewById(rootView, id);
      if (llVipTrial == null) {
        break missingId;
      }

      // Looked up as R.id.rightVipCard, so the layout's id must match that spelling for this step
      // to pass.
      id = R.id.rightVipCard;
      VipFreeTrialDetailCardView rightVipCard = ViewBindings.findChildViewById(rootView, id);
      if (rightVipCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OrderDialogVipFreeTrialPromptLayoutBinding((LinearLayout) rootView, clTitle,
          ivClose, leftVipCard, llVipTrial, rightVipCard, tvTitle);
    }
    // For example, with only iv_close absent, the lookup stops at that step and the message names
    // iv_close; the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
