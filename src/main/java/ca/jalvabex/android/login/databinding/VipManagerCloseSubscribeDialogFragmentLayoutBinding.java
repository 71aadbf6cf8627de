/*
 * Gives typed access to the root and seven named child views of one layout resource. Either
 * inflate overload inflates that layout and hands the root to bind. bind looks up each required
 * child by id and stops at the first one it cannot find, raising a NullPointerException that names
 * it. When every child is found, bind passes them all to the private constructor. The resulting
 * object only holds these references, and getRoot returns the outermost ConstraintLayout, which is
 * also the object stored as clContainer.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.manager.widgets.VipRetentionCloseTipsView;
import com.ca.jalvabex.android.vip.manager.widgets.VipRetentionPrivilegeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerCloseSubscribeDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a separate child. bind assigns it from the same cast of
   * rootView, so a change made through it also shows through getRoot().
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvLeftBtn;

  @NonNull
  public final AppCompatTextView tvRightBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vTitleBackground;

  @NonNull
  public final VipRetentionCloseTipsView vipRetentionCloseTipsView;

  @NonNull
  public final VipRetentionPrivilegeView vipRetentionPrivilegeView;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private VipManagerCloseSubscribeDialogFragmentLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvLeftBtn,
      @NonNull AppCompatTextView tvRightBtn, @NonNull AppCompatTextView tvTitle,
      @NonNull View vTitleBackground,
      @NonNull VipRetentionCloseTipsView vipRetentionCloseTipsView,
      @NonNull VipRetentionPrivilegeView vipRetentionPrivilegeView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.scrollView = scrollView;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.vTitleBackground = vTitleBackground;
    this.vipRetentionCloseTipsView = vipRetentionCloseTipsView;
    this.vipRetentionPrivilegeView = vipRetentionPrivilegeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerCloseSubscribeDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerCloseSubscribeDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.vip_manager_close_subscribe_dialog_fragment_layout, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so callers never get a half-filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static VipManagerCloseSubscribeDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      // Lookups run in a fixed order and stop at the first miss. For example, if both scroll_view
      // and tv_title are absent, the message names only scroll_view.
      id = R.id.scroll_view;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      AppCompatTextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      AppCompatTextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_background;
      View vTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBackground == null) {
        break missingId;
      }

      id = R.id.vip_retention_close_tips_view;
      VipRetentionCloseTipsView vipRetentionCloseTipsView = ViewBindings.findChildViewById(rootView, id);
      if (vipRetentionCloseTipsView == null) {
        break missingId;
      }

      id = R.id.vip_retention_privilege_view;
      VipRetentionPrivilegeView vipRetentionPrivilegeView = ViewBindings.findChildViewById(rootView, id);
      if (vipRetentionPrivilegeView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new VipManagerCloseSubscribeDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clContainer, scrollView, tvLeftBtn, tvRightBtn, tvTitle, vTitleBackground,
          vipRetentionCloseTipsView, vipRetentionPrivilegeView);
    }
    // Control gets here only through a break, so id still holds the failed lookup's id.
    // getResourceName turns it into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
