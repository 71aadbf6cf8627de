/*
 * Binds the five views of the benefit-count layout: four image views and an AnimatorTextView for
 * the count description. inflate adds the layout to a parent and calls bind on that parent, so
 * getRoot returns the parent. bind fetches each id in order and builds the binding only when none
 * is missing, otherwise it throws naming the missing one.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.textview.AnimatorTextView;

public final class VipDetailBenefitCountViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBenefitEnjoys;

  @NonNull
  public final AppCompatImageView ivBenefitEnjoysLineLeft;

  @NonNull
  public final AppCompatImageView ivBenefitEnjoysLineRight;

  @NonNull
  public final AppCompatImageView ivBenefitExclusiveBenefits;

  @NonNull
  public final AnimatorTextView tvBenefitCountDesc;

  private VipDetailBenefitCountViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBenefitEnjoys,
      @NonNull AppCompatImageView ivBenefitEnjoysLineLeft,
      @NonNull AppCompatImageView ivBenefitEnjoysLineRight,
      @NonNull AppCompatImageView ivBenefitExclusiveBenefits,
      @NonNull AnimatorTextView tvBenefitCountDesc) {
    this.rootView = rootView;
    this.ivBenefitEnjoys = ivBenefitEnjoys;
    this.ivBenefitEnjoysLineLeft = ivBenefitEnjoysLineLeft;
    this.ivBenefitEnjoysLineRight = ivBenefitEnjoysLineRight;
    this.ivBenefitExclusiveBenefits = ivBenefitExclusiveBenefits;
    this.tvBenefitCountDesc = tvBenefitCountDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's parent, not a view created by this class.
    return rootView;
  }

  @NonNull
  public static VipDetailBenefitCountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check backs the @NonNull annotation, which is not enforced when the code
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the new views join any children parent already has, and bind
    // searches among all of them for these ids.
    inflater.inflate(R.layout.vip_detail_benefit_count_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailBenefitCountViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The lookup order only decides which id is named when more than one is missing; it does not
    // change the result when all are present.
    missingId: {
      id = R.id.iv_benefit_enjoys;
      AppCompatImageView ivBenefitEnjoys = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitEnjoys == null) {
        break missingId;
      }

      id = R.id.iv_benefit_enjoys_line_left;
      AppCompatImageView ivBenefitEnjoysLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitEnjoysLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_benefit_enjoys_line_right;
      AppCompatImageView ivBenefitEnjoysLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitEnjoysLineRight == null) {
        break missingId;
      }

      id = R.id.iv_benefit_exclusive_benefits;
      AppCompatImageView ivBenefitExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.tv_benefit_count_desc;
      // tvBenefitCountDesc is typed as AnimatorTextView, so the view under this id must be that
      // class or the cast on assignment throws ClassCastException.
      AnimatorTextView tvBenefitCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCountDesc == null) {
        break missingId;
      }

      return new VipDetailBenefitCountViewLayoutBinding(rootView, ivBenefitEnjoys,
          ivBenefitEnjoysLineLeft, ivBenefitEnjoysLineRight, ivBenefitExclusiveBenefits,
          tvBenefitCountDesc);
    }
    // Reached only from a break; getResourceName turns the numeric id into its resource name for
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
