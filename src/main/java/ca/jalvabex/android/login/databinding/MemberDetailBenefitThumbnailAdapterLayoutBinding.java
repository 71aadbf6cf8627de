/*
 * Holds typed references to the three views of a benefit thumbnail item whose root is a
 * ConstraintLayout: a marker image, a thumbnail image and a name label. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up each child
 * by id and fails on the first one absent, so a binding exists only once all three views were
 * found.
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

public final class MemberDetailBenefitThumbnailAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBenefitNewMarker;

  @NonNull
  public final GlideImageViewCompat ivBenefitThumbnail;

  @NonNull
  public final AppCompatTextView tvBenefitName;

  private MemberDetailBenefitThumbnailAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBenefitNewMarker,
      @NonNull GlideImageViewCompat ivBenefitThumbnail,
      @NonNull AppCompatTextView tvBenefitName) {
    this.rootView = rootView;
    this.ivBenefitNewMarker = ivBenefitNewMarker;
    this.ivBenefitThumbnail = ivBenefitThumbnail;
    this.tvBenefitName = tvBenefitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitThumbnailAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailBenefitThumbnailAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the view is added by hand below. This lets the parent
    // supply layout params while the returned root stays the inflated view, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.member_detail_benefit_thumbnail_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailBenefitThumbnailAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a null lookup breaks out with that id and the code
    // after the block names exactly the missing view. Lookups run in field order, so when several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.iv_benefit_new_marker;
      AppCompatImageView ivBenefitNewMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitNewMarker == null) {
        break missingId;
      }

      id = R.id.iv_benefit_thumbnail;
      GlideImageViewCompat ivBenefitThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_benefit_name;
      AppCompatTextView tvBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitName == null) {
        break missingId;
      }

      return new MemberDetailBenefitThumbnailAdapterLayoutBinding((ConstraintLayout) rootView,
          ivBenefitNewMarker, ivBenefitThumbnail, tvBenefitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
