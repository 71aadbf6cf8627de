/*
 * Wraps the ten views of the consumption-fund benefit layout as typed, non-null fields: two
 * LinearLayoutCompat containers, a ConstraintLayout title block, two image views and five text
 * views. inflate attaches the layout to a caller-supplied parent and then runs bind on that
 * parent, so the binding's root is the parent rather than a separate inflated view. bind searches
 * for the ten ids in a fixed order and either returns a fully populated binding or throws naming
 * the first id it could not find.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Instances are immutable once built. Every view field is final and set once by the constructor,
 * so a binding kept by a caller keeps pointing at the same views.
 */
public final class VipDetailBenefitConsumptionFundViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat clBenefitLogo;

  @NonNull
  public final ConstraintLayout clBenefitTitle;

  @NonNull
  public final AppCompatImageView ivBenefitLogo;

  @NonNull
  public final AppCompatImageView ivBenefitShowLabelTips;

  @NonNull
  public final LinearLayoutCompat llViewBenefit;

  @NonNull
  public final AppCompatTextView tvBenefitIndex;

  @NonNull
  public final AppCompatTextView tvBenefitSubtitle;

  @NonNull
  public final AppCompatTextView tvBenefitTitle;

  @NonNull
  public final AppCompatTextView tvConsumptionFundTitle;

  @NonNull
  public final AppCompatTextView tvViewBenefitLabel;

  /**
   * The arguments follow the same order as the lookups in bind. Adding a view to the layout needs
   * a new parameter, field, assignment and lookup together.
   */
  private VipDetailBenefitConsumptionFundViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat clBenefitLogo, @NonNull ConstraintLayout clBenefitTitle,
      @NonNull AppCompatImageView ivBenefitLogo,
      @NonNull AppCompatImageView ivBenefitShowLabelTips,
      @NonNull LinearLayoutCompat llViewBenefit, @NonNull AppCompatTextView tvBenefitIndex,
      @NonNull AppCompatTextView tvBenefitSubtitle, @NonNull AppCompatTextView tvBenefitTitle,
      @NonNull AppCompatTextView tvConsumptionFundTitle,
      @NonNull AppCompatTextView tvViewBenefitLabel) {
    this.rootView = rootView;
    this.clBenefitLogo = clBenefitLogo;
    this.clBenefitTitle = clBenefitTitle;
    this.ivBenefitLogo = ivBenefitLogo;
    this.ivBenefitShowLabelTips = ivBenefitShowLabelTips;
    this.llViewBenefit = llViewBenefit;
    this.tvBenefitIndex = tvBenefitIndex;
    this.tvBenefitSubtitle = tvBenefitSubtitle;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvConsumptionFundTitle = tvConsumptionFundTitle;
    this.tvViewBenefitLabel = tvViewBenefitLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailBenefitConsumptionFundViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check fails fast with the argument's
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a root is given, the inflated views become children of parent, which is the view
    // bind then searches.
    inflater.inflate(R.layout.vip_detail_benefit_consumption_fund_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailBenefitConsumptionFundViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // A labelled block lets any failed lookup leave with one break, skipping the constructor and
    // falling through to the shared error path below.
    missingId: {
      id = R.id.cl_benefit_logo;
      LinearLayoutCompat clBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLogo == null) {
        break missingId;
      }

      id = R.id.cl_benefit_title;
      // clBenefitTitle is the only ConstraintLayout here; the lookup casts to the declared type,
      // so a different class under this id would throw ClassCastException rather than return null.
      ConstraintLayout clBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitTitle == null) {
        break missingId;
      }

      id = R.id.iv_benefit_logo;
      AppCompatImageView ivBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_show_label_tips;
      // A view that exists but has a different id still counts as missing; only an exact id match
      // lets the lookup return it.
      AppCompatImageView ivBenefitShowLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitShowLabelTips == null) {
        break missingId;
      }

      id = R.id.ll_view_benefit;
      LinearLayoutCompat llViewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llViewBenefit == null) {
        break missingId;
      }

      id = R.id.tv_benefit_index;
      AppCompatTextView tvBenefitIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitIndex == null) {
        break missingId;
      }

      id = R.id.tv_benefit_subtitle;
      AppCompatTextView tvBenefitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      AppCompatTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tv_consumption_fund_title;
      AppCompatTextView tvConsumptionFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionFundTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_benefit_label;
      AppCompatTextView tvViewBenefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefitLabel == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded, so no argument passed here is null.
      return new VipDetailBenefitConsumptionFundViewLayoutBinding(rootView, clBenefitLogo,
          clBenefitTitle, ivBenefitLogo, ivBenefitShowLabelTips, llViewBenefit, tvBenefitIndex,
          tvBenefitSubtitle, tvBenefitTitle, tvConsumptionFundTitle, tvViewBenefitLabel);
    }
    // id still holds the value set just before the failed lookup. For example, a layout lacking
    // tv_consumption_fund_title reports that name even though the nine views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
