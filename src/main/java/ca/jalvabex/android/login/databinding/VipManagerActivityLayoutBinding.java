/*
 * Binds the VIP manager screen layout, whose ConstraintLayout root holds a toolbar, a RecyclerView
 * for records and a plain background view. inflate creates the root detached and adds it to a
 * parent only when asked. bind then finds the three children in order and throws with the resource
 * name of the first missing one.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class VipManagerActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RecyclerView rvVipRecords;

  /**
   * Typed as a plain View, so a view of any class declared under v_gradient_bg passes the lookup.
   */
  @NonNull
  public final View vGradientBg;

  private VipManagerActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull RecyclerView rvVipRecords, @NonNull View vGradientBg) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.rvVipRecords = rvVipRecords;
    this.vGradientBg = vGradientBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the binding's root is the inflated layout and parent only lends
    // layout parameters. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_manager_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // For example, if rv_vip_records is missing, cus_title has already been found, v_gradient_bg
    // is skipped, and the exception names rv_vip_records.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.rv_vip_records;
      RecyclerView rvVipRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRecords == null) {
        break missingId;
      }

      id = R.id.v_gradient_bg;
      View vGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vGradientBg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws a ClassCastException otherwise.
      return new VipManagerActivityLayoutBinding((ConstraintLayout) rootView, cusTitle,
          rvVipRecords, vGradientBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
