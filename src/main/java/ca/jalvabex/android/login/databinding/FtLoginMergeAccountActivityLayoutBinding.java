/*
 * Gives typed field access to the views of R.layout.ft_login_merge_account_activity_layout, whose
 * root is a ConstraintLayout. Both inflate overloads pass the inflated root to bind. bind takes
 * the content layout straight from the root and looks up the remaining seven views by id. Only
 * after every lookup succeeds does bind call the private constructor. A missing id ends in a
 * NullPointerException naming it, so every field of an existing instance is non-null.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtLoginMergeAccountActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout to match the layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here and does no id
   * lookup for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivLeftBackTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final AppCompatTextView tvAccountMergeRule;

  @NonNull
  public final AppCompatTextView tvAccountTip;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final AppCompatTextView tvConfirmMerge;

  /**
   * Private so that instances come only from bind, after all lookups have passed.
   */
  private FtLoginMergeAccountActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivLeftBackTitle,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvAccountList,
      @NonNull AppCompatTextView tvAccountMergeRule, @NonNull AppCompatTextView tvAccountTip,
      @NonNull AppCompatTextView tvCenterTitle, @NonNull AppCompatTextView tvConfirmMerge) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivLeftBackTitle = ivLeftBackTitle;
    this.rlTitleBar = rlTitleBar;
    this.rvAccountList = rvAccountList;
    this.tvAccountMergeRule = tvAccountMergeRule;
    this.tvAccountTip = tvAccountTip;
    this.tvCenterTitle = tvCenterTitle;
    this.tvConfirmMerge = tvConfirmMerge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given container
   * layout params.
   */
  @NonNull
  public static FtLoginMergeAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginMergeAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below so that bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.ft_login_merge_account_activity_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the remaining views in a fixed order, and the first one missing decides the message.
   */
  @NonNull
  public static FtLoginMergeAccountActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Casting the root instead of searching for it means this step cannot trigger the
      // missing-view error. It throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_left_back_title;
      // findChildViewById searches only below rootView, so an id on the root itself would not be
      // found.
      ImageView ivLeftBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_account_list;
      RecyclerView rvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.tv_account_merge_rule;
      AppCompatTextView tvAccountMergeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMergeRule == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      AppCompatTextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      AppCompatTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_merge;
      AppCompatTextView tvConfirmMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMerge == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and contentLayout return the
      // same instance.
      return new FtLoginMergeAccountActivityLayoutBinding((ConstraintLayout) rootView, contentLayout,
          ivLeftBackTitle, rlTitleBar, rvAccountList, tvAccountMergeRule, tvAccountTip,
          tvCenterTitle, tvConfirmMerge);
    }
    // id still holds the failed lookup, which getResourceName converts to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
