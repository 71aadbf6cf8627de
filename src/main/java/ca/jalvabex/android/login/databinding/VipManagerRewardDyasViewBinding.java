/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so the
 * binding's root is that parent, not a new view. inflate adds the layout's views to the parent and
 * then calls bind on the parent. bind finds five descendants by ID in a fixed order and throws on
 * the first one that is missing. There is no inflate without a parent, because the views need a
 * container to be added to.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.widgets.DashDividerView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerRewardDyasViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given, usually the parent passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DashDividerView dashLine;

  @NonNull
  public final AppCompatTextView tvLeftContent;

  @NonNull
  public final AppCompatTextView tvRightContent;

  @NonNull
  public final View vTopBg;

  private VipManagerRewardDyasViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DashDividerView dashLine,
      @NonNull AppCompatTextView tvLeftContent, @NonNull AppCompatTextView tvRightContent,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.dashLine = dashLine;
    this.tvLeftContent = tvLeftContent;
    this.tvRightContent = tvRightContent;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRewardDyasViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming the argument, since the inflated views
    // need a parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent and the return value is ignored. If parent already holds views with the same IDs,
    // bind finds the earliest matching child, so inflating twice into one parent binds the first
    // copy.
    inflater.inflate(R.layout.vip_manager_reward_dyas_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipManagerRewardDyasViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Here cl_container is looked up as a descendant, since the root is the caller's parent
      // rather than a view from this layout.
      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.dash_line;
      DashDividerView dashLine = (DashDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      AppCompatTextView tvLeftContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      AppCompatTextView tvRightContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      // No cast, so any view type with this ID is accepted.
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The root is passed uncast; it can be any View, including one that is not a ViewGroup, in
      // which case every lookup returns null and cl_container is reported first.
      return new VipManagerRewardDyasViewBinding(rootView, clContainer, dashLine, tvLeftContent,
          tvRightContent, vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
