/*
 * Holds typed references to the four child views of one equities item row, whose root is a
 * ConstraintLayout. Both inflate overloads create the row without attaching it, add it to a parent
 * afterward only if asked, and hand the new root to bind. bind looks up each child in a fixed
 * order and throws, naming the first one absent.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipEquitiesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivVipEquitiesIcon;

  @NonNull
  public final AppCompatImageView ivVipEquitiesMore;

  @NonNull
  public final AppCompatTextView tvVipEquitiesDesc;

  @NonNull
  public final AppCompatTextView tvVipEquitiesTitle;

  private VipEquitiesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivVipEquitiesIcon,
      @NonNull AppCompatImageView ivVipEquitiesMore, @NonNull AppCompatTextView tvVipEquitiesDesc,
      @NonNull AppCompatTextView tvVipEquitiesTitle) {
    this.rootView = rootView;
    this.ivVipEquitiesIcon = ivVipEquitiesIcon;
    this.ivVipEquitiesMore = ivVipEquitiesMore;
    this.tvVipEquitiesDesc = tvVipEquitiesDesc;
    this.tvVipEquitiesTitle = tvVipEquitiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipEquitiesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipEquitiesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the view
    // passed to bind is the inflated row rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vip_equities_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipEquitiesItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // On a null lookup the block is left early with id holding that view's id. For example, if
    // tv_vip_equities_desc is missing, the icon and more views were already found,
    // tv_vip_equities_title is never searched, and the exception names tv_vip_equities_desc.
    missingId: {
      id = R.id.iv_vip_equities_icon;
      GlideImageViewCompat ivVipEquitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipEquitiesIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_equities_more;
      AppCompatImageView ivVipEquitiesMore = ViewBindings.findChildViewById(rootView, id);
      if (ivVipEquitiesMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_equities_desc;
      AppCompatTextView tvVipEquitiesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEquitiesDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_equities_title;
      AppCompatTextView tvVipEquitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEquitiesTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException even when every child was found.
      return new VipEquitiesItemLayoutBinding((ConstraintLayout) rootView, ivVipEquitiesIcon,
          ivVipEquitiesMore, tvVipEquitiesDesc, tvVipEquitiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
