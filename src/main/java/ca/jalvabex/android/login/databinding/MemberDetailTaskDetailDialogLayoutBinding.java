/*
 * Holds typed references to the views of the member_detail_task_detail_dialog_layout layout, whose
 * root is a LinearLayout. inflate creates that layout, optionally adds it to a parent, and passes
 * the root to bind. bind finds the close icon, two info cards and two text views by id in a fixed
 * order, then builds the binding through the private constructor. The two cards share the
 * MemberDetailTaskInfoCardView class and differ only by their ids.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailTaskInfoCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailTaskDetailDialogLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MemberDetailTaskInfoCardView orderAmountTaskInfoCard;

  @NonNull
  public final MemberDetailTaskInfoCardView orderCountTaskInfoCard;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MemberDetailTaskDetailDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose,
      @NonNull MemberDetailTaskInfoCardView orderAmountTaskInfoCard,
      @NonNull MemberDetailTaskInfoCardView orderCountTaskInfoCard,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.orderAmountTaskInfoCard = orderAmountTaskInfoCard;
    this.orderCountTaskInfoCard = orderCountTaskInfoCard;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent, leaving it detached.
   */
  @NonNull
  public static MemberDetailTaskDetailDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailTaskDetailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent, when given, provide layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.member_detail_task_detail_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailTaskDetailDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id at the first view not found. For
    // example, if iv_close exists but order_amount_task_info_card does not, the message names
    // order_amount_task_info_card and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.order_amount_task_info_card;
      MemberDetailTaskInfoCardView orderAmountTaskInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTaskInfoCard == null) {
        break missingId;
      }

      id = R.id.order_count_task_info_card;
      // Found by its own id only. Swapping the two card ids in the layout would swap which card
      // each field refers to, with no error.
      MemberDetailTaskInfoCardView orderCountTaskInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTaskInfoCard == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Unlike a root cast
      // placed before the lookups, it runs only after all five lookups succeed.
      return new MemberDetailTaskDetailDialogLayoutBinding((LinearLayout) rootView, ivClose,
          orderAmountTaskInfoCard, orderCountTaskInfoCard, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
