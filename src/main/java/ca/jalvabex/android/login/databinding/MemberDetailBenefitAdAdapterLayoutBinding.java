/*
 * Wraps a single-image layout: a FrameLayout root holding one GlideImageViewCompat, exposed as
 * ivBenefitAd. The inflate overloads create the tree from member_detail_benefit_ad_adapter_layout
 * and can add it to a parent. bind looks up the one child by id and throws a NullPointerException
 * naming iv_benefit_ad if it is absent.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class MemberDetailBenefitAdAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivBenefitAd;

  private MemberDetailBenefitAdAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GlideImageViewCompat ivBenefitAd) {
    this.rootView = rootView;
    this.ivBenefitAd = ivBenefitAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitAdAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailBenefitAdAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; adding the view is left to the flag
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.member_detail_benefit_ad_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailBenefitAdAdapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.iv_benefit_ad;
      GlideImageViewCompat ivBenefitAd = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MemberDetailBenefitAdAdapterLayoutBinding((FrameLayout) rootView, ivBenefitAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
