/*
 * Holds typed references to the views of the acitivity_language_select layout so callers avoid
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind, and
 * bind can also be called on a root that already exists. Only bind looks up the six children, in a
 * fixed order, and calls the private constructor, so every instance has all fields filled and they
 * never change. A missing child stops the lookups and raises a NullPointerException naming that
 * id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class AcitivityLanguageSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException even if all children exist.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout flBottom;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvLanguageSelectRecommendation;

  @NonNull
  public final AppCompatTextView tvLanguageSelectSubTitle;

  @NonNull
  public final AppCompatTextView tvLanguageSelectTitle;

  private AcitivityLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout flBottom, @NonNull RecyclerView rvLanguage,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvLanguageSelectRecommendation,
      @NonNull AppCompatTextView tvLanguageSelectSubTitle,
      @NonNull AppCompatTextView tvLanguageSelectTitle) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.rvLanguage = rvLanguage;
    this.tvConfirm = tvConfirm;
    this.tvLanguageSelectRecommendation = tvLanguageSelectRecommendation;
    this.tvLanguageSelectSubTitle = tvLanguageSelectSubTitle;
    this.tvLanguageSelectTitle = tvLanguageSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. A
    // non-null parent still supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.acitivity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      ShadowConstraintLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_language_select_recommendation;
      AppCompatTextView tvLanguageSelectRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSelectRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_language_select_sub_title;
      AppCompatTextView tvLanguageSelectSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSelectSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_language_select_title;
      AppCompatTextView tvLanguageSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSelectTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The first null wins, so if fl_bottom and
      // rv_language are both absent, only fl_bottom is reported.
      return new AcitivityLanguageSelectBinding((ConstraintLayout) rootView, flBottom, rvLanguage,
          tvConfirm, tvLanguageSelectRecommendation, tvLanguageSelectSubTitle,
          tvLanguageSelectTitle);
    }
    // Example: if tv_confirm is absent, id still holds R.id.tv_confirm, and getResourceName
    // returns it in package:type/entry form, ending with id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
