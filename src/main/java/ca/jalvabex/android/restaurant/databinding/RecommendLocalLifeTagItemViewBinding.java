/*
 * Wraps the tag item layout, whose only view is a text view that is also the root, so bind makes
 * no child lookups. Both inflate forms inflate detached, add the root to the parent only on
 * request, and hand it to bind, which checks for null and casts.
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

public final class RecommendLocalLifeTagItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private RecommendLocalLifeTagItemViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLocalLifeTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLocalLifeTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout parameters while addView
    // controls attachment.
    View root = inflater.inflate(R.layout.recommend_local_life_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLocalLifeTagItemViewBinding bind(@NonNull View rootView) {
    // A null would pass the cast unnoticed and give a binding with a null root, so it is rejected
    // here; a non-null view of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendLocalLifeTagItemViewBinding((AppCompatTextView) rootView);
  }
}
