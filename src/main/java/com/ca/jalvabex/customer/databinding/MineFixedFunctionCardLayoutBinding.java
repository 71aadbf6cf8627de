/*
 * Binds the fixed function card layout, whose views are added directly into a required parent that
 * then becomes the binding root. bind looks up nineteen child views of several types below that
 * root: five ConstraintLayout containers, two Guidelines, five images, one LinearLayoutCompat and
 * six text views. Lookups run in a fixed order and abort at the first absent id, so a returned
 * binding has all nineteen fields non-null. Callers only read the public fields afterwards; the
 * binding keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFixedFunctionCardLayoutBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout clMineAddress;

  public final ConstraintLayout clMineBank;

  public final ConstraintLayout clMineEvaluate;

  public final ConstraintLayout clMineHelp;

  public final ConstraintLayout clMineSchoolMeals;

  /**
   * Guidelines are exposed like any other view, so their ids are required too: a layout lacking
   * either guide id fails to bind at all.
   */
  public final Guideline guideLineEvaluate;

  public final Guideline guideLineHelp;

  public final AppCompatImageView ivMineAddress;

  public final AppCompatImageView ivMineBank;

  public final AppCompatImageView ivMineEvaluate;

  public final AppCompatImageView ivMineHelp;

  /**
   * This is the only image field typed GlideImageViewCompat; the other four image fields are
   * AppCompatImageView.
   */
  public final GlideImageViewCompat ivMineSchoolMeals;

  public final LinearLayoutCompat llTop;

  public final AppCompatTextView tvFeaturesTitle;

  public final AppCompatTextView tvMineAddress;

  public final AppCompatTextView tvMineBank;

  public final AppCompatTextView tvMineEvaluate;

  public final AppCompatTextView tvMineHelp;

  public final AppCompatTextView tvMineSchoolMeals;

  private MineFixedFunctionCardLayoutBinding(View rootView,
      ConstraintLayout clMineAddress, ConstraintLayout clMineBank,
      ConstraintLayout clMineEvaluate, ConstraintLayout clMineHelp,
      ConstraintLayout clMineSchoolMeals, Guideline guideLineEvaluate,
      Guideline guideLineHelp, AppCompatImageView ivMineAddress,
      AppCompatImageView ivMineBank, AppCompatImageView ivMineEvaluate,
      AppCompatImageView ivMineHelp, GlideImageViewCompat ivMineSchoolMeals,
      LinearLayoutCompat llTop, AppCompatTextView tvFeaturesTitle,
      AppCompatTextView tvMineAddress, AppCompatTextView tvMineBank,
      AppCompatTextView tvMineEvaluate, AppCompatTextView tvMineHelp,
      AppCompatTextView tvMineSchoolMeals) {
    this.rootView = rootView;
    this.clMineAddress = clMineAddress;
    this.clMineBank = clMineBank;
    this.clMineEvaluate = clMineEvaluate;
    this.clMineHelp = clMineHelp;
    this.clMineSchoolMeals = clMineSchoolMeals;
    this.guideLineEvaluate = guideLineEvaluate;
    this.guideLineHelp = guideLineHelp;
    this.ivMineAddress = ivMineAddress;
    this.ivMineBank = ivMineBank;
    this.ivMineEvaluate = ivMineEvaluate;
    this.ivMineHelp = ivMineHelp;
    this.ivMineSchoolMeals = ivMineSchoolMeals;
    this.llTop = llTop;
    this.tvFeaturesTitle = tvFeaturesTitle;
    this.tvMineAddress = tvMineAddress;
    this.tvMineBank = tvMineBank;
    this.tvMineEvaluate = tvMineEvaluate;
    this.tvMineHelp = tvMineHelp;
    this.tvMineSchoolMeals = tvMineSchoolMeals;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout's views are attached into it and parent is what gets
   * bound. A null parent is rejected up front with a NullPointerException named "parent".
   */
  public static MineFixedFunctionCardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate attaches the inflated views to parent, so bind(parent)
    // finds them as parent's descendants.
    inflater.inflate(R.layout.mine_fixed_function_card_layout, parent);
    return bind(parent);
  }

  /**
   * Each lookup's result is cast to the declared local type. A view with the right id but another
   * class therefore fails with ClassCastException rather than the missing-view
   * NullPointerException below.
   */
  public static MineFixedFunctionCardLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_mine_address;
      ConstraintLayout clMineAddress = ViewBindings.findChildViewById(rootView, id);
      if (clMineAddress == null) {
        break missingId;
      }

      id = R.id.cl_mine_bank;
      ConstraintLayout clMineBank = ViewBindings.findChildViewById(rootView, id);
      if (clMineBank == null) {
        break missingId;
      }

      id = R.id.cl_mine_evaluate;
      ConstraintLayout clMineEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clMineEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_mine_help;
      ConstraintLayout clMineHelp = ViewBindings.findChildViewById(rootView, id);
      if (clMineHelp == null) {
        break missingId;
      }

      id = R.id.cl_mine_school_meals;
      ConstraintLayout clMineSchoolMeals = ViewBindings.findChildViewById(rootView, id);
      if (clMineSchoolMeals == null) {
        break missingId;
      }

      // The guide lookups sit between the containers and the images, so a missing guideline is
      // reported before any image or text id is checked.
      id = R.id.guide_line_evaluate;
      Guideline guideLineEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEvaluate == null) {
        break missingId;
      }

      id = R.id.guide_line_help;
      Guideline guideLineHelp = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHelp == null) {
        break missingId;
      }

      id = R.id.iv_mine_address;
      AppCompatImageView ivMineAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAddress == null) {
        break missingId;
      }

      id = R.id.iv_mine_bank;
      AppCompatImageView ivMineBank = ViewBindings.findChildViewById(rootView, id);
      if (ivMineBank == null) {
        break missingId;
      }

      id = R.id.iv_mine_evaluate;
      AppCompatImageView ivMineEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivMineEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_mine_help;
      AppCompatImageView ivMineHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHelp == null) {
        break missingId;
      }

      id = R.id.iv_mine_school_meals;
      GlideImageViewCompat ivMineSchoolMeals = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSchoolMeals == null) {
        break missingId;
      }

      // llTop is checked after all image lookups, so it is reported missing only when the twelve
      // earlier views exist.
      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_features_title;
      AppCompatTextView tvFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_address;
      AppCompatTextView tvMineAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAddress == null) {
        break missingId;
      }

      id = R.id.tv_mine_bank;
      AppCompatTextView tvMineBank = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBank == null) {
        break missingId;
      }

      id = R.id.tv_mine_evaluate;
      AppCompatTextView tvMineEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvMineEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_mine_help;
      AppCompatTextView tvMineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHelp == null) {
        break missingId;
      }

      id = R.id.tv_mine_school_meals;
      AppCompatTextView tvMineSchoolMeals = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSchoolMeals == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbours share a type,
      // such as the five ConstraintLayouts or the six text views, so a swap would still compile
      // but silently cross-wire fields.
      return new MineFixedFunctionCardLayoutBinding(rootView, clMineAddress, clMineBank,
          clMineEvaluate, clMineHelp, clMineSchoolMeals, guideLineEvaluate, guideLineHelp,
          ivMineAddress, ivMineBank, ivMineEvaluate, ivMineHelp, ivMineSchoolMeals, llTop,
          tvFeaturesTitle, tvMineAddress, tvMineBank, tvMineEvaluate, tvMineHelp,
          tvMineSchoolMeals);
    }
    // For example, if only guide_line_help is absent, the five container lookups and the evaluate
    // guide pass, the seventh lookup fails, id stays at guide_line_help, and the remaining twelve
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
