/*
 * Binds a list-item layout whose root ConstraintLayout doubles as one of its named views, plus an
 * image and a text view found by id. inflate builds a detached or attached root and passes it to
 * bind, which either returns the binding or throws naming the missing child.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * rootView and clTitleLabelView always hold the same object, because bind assigns both from the
 * one root view.
 */
public final class DailySpecialDealsTagsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLabelView;

  @NonNull
  public final GlideImageViewCompat ivLabelIcon;

  @NonNull
  public final AppCompatTextView tvTitleView;

  private DailySpecialDealsTagsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLabelView, @NonNull GlideImageViewCompat ivLabelIcon,
      @NonNull AppCompatTextView tvTitleView) {
    this.rootView = rootView;
    this.clTitleLabelView = clTitleLabelView;
    this.ivLabelIcon = ivLabelIcon;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialDealsTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySpecialDealsTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call so it returns the new root, not parent.
    // Attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.daily_special_deals_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySpecialDealsTagsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for this field since the root itself is the view. A root that is not a
      // ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout clTitleLabelView = (ConstraintLayout) rootView;

      id = R.id.iv_label_icon;
      GlideImageViewCompat ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      AppCompatTextView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      return new DailySpecialDealsTagsItemBinding((ConstraintLayout) rootView, clTitleLabelView,
          ivLabelIcon, tvTitleView);
    }
    // id is set before every break, so here it holds either iv_label_icon or tv_title_view,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
