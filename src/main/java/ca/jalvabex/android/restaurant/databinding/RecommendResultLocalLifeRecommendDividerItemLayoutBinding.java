/*
 * Wraps the local-life recommend divider item, a layout made of a single AppCompatTextView that is
 * its root, so there are no children to look up. inflate creates the text view detached and adds
 * it to the parent only when asked; bind checks for null and casts, and getRoot gives back the
 * text view.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendResultLocalLifeRecommendDividerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private RecommendResultLocalLifeRecommendDividerItemLayoutBinding(
      @NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultLocalLifeRecommendDividerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultLocalLifeRecommendDividerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches; attachment happens at most once,
    // through the addView call that follows.
    View root = inflater.inflate(R.layout.recommend_result_local_life_recommend_divider_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultLocalLifeRecommendDividerItemLayoutBinding bind(
      @NonNull View rootView) {
    // A null root is refused with its parameter name because the cast below would let null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendResultLocalLifeRecommendDividerItemLayoutBinding((AppCompatTextView) rootView);
  }
}
