/*
 * Gives typed access to a layout whose root is a ConstraintLayout containing a toolbar, a linear
 * layout, a RecyclerView and two text views. inflate creates the view tree and defers to bind.
 * bind resolves the five children by id in a fixed order and constructs the binding only when all
 * are present. A missing child ends the lookup at once with a NullPointerException carrying that
 * child's resource name. The binding itself stores references and does nothing else.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerCloseSubscribeReasonActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final LinearLayoutCompat llCancelReasonLayout;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final AppCompatTextView tvContinueToCloseSubscribe;

  @NonNull
  public final AppCompatTextView tvContinueToUseVip;

  /**
   * The constructor is private; bind is its only caller, and it calls it only after every argument
   * has been checked non-null.
   */
  private VipManagerCloseSubscribeReasonActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull LinearLayoutCompat llCancelReasonLayout,
      @NonNull RecyclerView rvReasonList,
      @NonNull AppCompatTextView tvContinueToCloseSubscribe,
      @NonNull AppCompatTextView tvContinueToUseVip) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.llCancelReasonLayout = llCancelReasonLayout;
    this.rvReasonList = rvReasonList;
    this.tvContinueToCloseSubscribe = tvContinueToCloseSubscribe;
    this.tvContinueToUseVip = tvContinueToUseVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerCloseSubscribeReasonActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerCloseSubscribeReasonActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the new root; the inflater never attaches it
    // here, even when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_manager_close_subscribe_reason_activity_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerCloseSubscribeReasonActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error message. cus_title is checked first, so a layout lacking both
      // it and rv_reason_list reports cus_title.
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.ll_cancel_reason_layout;
      LinearLayoutCompat llCancelReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReasonLayout == null) {
        break missingId;
      }

      id = R.id.rv_reason_list;
      RecyclerView rvReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonList == null) {
        break missingId;
      }

      id = R.id.tv_continue_to_close_subscribe;
      AppCompatTextView tvContinueToCloseSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueToCloseSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_continue_to_use_vip;
      AppCompatTextView tvContinueToUseVip = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueToUseVip == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another type throws ClassCastException after all
      // five lookups pass.
      return new VipManagerCloseSubscribeReasonActivityLayoutBinding((ConstraintLayout) rootView,
          cusTitle, llCancelReasonLayout, rvReasonList, tvContinueToCloseSubscribe,
          tvContinueToUseVip);
    }
    // When control arrives here by break, id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
