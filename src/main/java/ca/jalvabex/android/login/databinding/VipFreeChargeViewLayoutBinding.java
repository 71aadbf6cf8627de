/*
 * Gives typed access to the free-charge view: a ConstraintLayout root with a title and two
 * icon-and-description pairs. Both inflate overloads create the view detached, attach it to a
 * parent only on request, and then call bind, which can also be used on a view inflated elsewhere.
 * bind finds the five children in a fixed order and throws, naming the first one it cannot find.
 * Once built, the binding's references never change.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipFreeChargeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivFreeChargeFirstIcon;

  @NonNull
  public final GlideImageViewCompat ivFreeChargeSecondIcon;

  @NonNull
  public final AppCompatTextView tvFreeChargeFirstDesc;

  @NonNull
  public final AppCompatTextView tvFreeChargeSecondDesc;

  @NonNull
  public final AppCompatTextView tvFreeChargeTitle;

  private VipFreeChargeViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivFreeChargeFirstIcon,
      @NonNull GlideImageViewCompat ivFreeChargeSecondIcon,
      @NonNull AppCompatTextView tvFreeChargeFirstDesc,
      @NonNull AppCompatTextView tvFreeChargeSecondDesc,
      @NonNull AppCompatTextView tvFreeChargeTitle) {
    this.rootView = rootView;
    this.ivFreeChargeFirstIcon = ivFreeChargeFirstIcon;
    this.ivFreeChargeSecondIcon = ivFreeChargeSecondIcon;
    this.tvFreeChargeFirstDesc = tvFreeChargeFirstDesc;
    this.tvFreeChargeSecondDesc = tvFreeChargeSecondDesc;
    this.tvFreeChargeTitle = tvFreeChargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFreeChargeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFreeChargeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while the returned view stays the inflated root. attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_free_charge_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFreeChargeViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in this order: first icon, second icon, first description, second description,
    // title. If both second-position views were missing, only iv_free_charge_second_icon would be
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_free_charge_first_icon;
      GlideImageViewCompat ivFreeChargeFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChargeFirstIcon == null) {
        break missingId;
      }

      id = R.id.iv_free_charge_second_icon;
      GlideImageViewCompat ivFreeChargeSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChargeSecondIcon == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_first_desc;
      AppCompatTextView tvFreeChargeFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeFirstDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_second_desc;
      AppCompatTextView tvFreeChargeSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeSecondDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_title;
      AppCompatTextView tvFreeChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast fails with a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new VipFreeChargeViewLayoutBinding((ConstraintLayout) rootView,
          ivFreeChargeFirstIcon, ivFreeChargeSecondIcon, tvFreeChargeFirstDesc,
          tvFreeChargeSecondDesc, tvFreeChargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
