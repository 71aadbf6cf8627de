/*
 * Binds the local-life drainage row, whose root is a ConstraintLayout holding an arrow image, an
 * icon image and two text views. The one-argument inflate passes a null parent to the
 * three-argument form, which inflates detached, optionally adds the root to the parent, and calls
 * bind. bind fetches the four children in a fixed order, throws naming the first missing one, and
 * otherwise casts the root and builds the binding.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendResultLocalLifeDrainageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind with all four children present.
   */
  private RecommendResultLocalLifeDrainageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultLocalLifeDrainageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the row stays detached and the layout's root layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultLocalLifeDrainageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so the inflater is never asked to attach; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.recommend_result_local_life_drainage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultLocalLifeDrainageItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in field order: iv_arrow, iv_icon, tv_desc, then tv_title. A later view is
    // not searched for once an earlier one is missing.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type passes the child checks but throws
      // ClassCastException at this cast.
      return new RecommendResultLocalLifeDrainageItemLayoutBinding((ConstraintLayout) rootView,
          ivArrow, ivIcon, tvDesc, tvTitle);
    }
    // Only a break reaches here; for example, when only tv_desc is absent, id is still tv_desc's
    // id and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
