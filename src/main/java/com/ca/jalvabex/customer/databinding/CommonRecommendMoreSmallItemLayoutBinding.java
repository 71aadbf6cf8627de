/*
 * Binds a small item layout whose RelativeLayout root holds one required text view,
 * more_text_view. inflate builds the tree and hands its root to bind, which either finds that view
 * or throws with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CommonRecommendMoreSmallItemLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a different root class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView moreTextView;

  private CommonRecommendMoreSmallItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView moreTextView) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecommendMoreSmallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecommendMoreSmallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate step, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_recommend_more_small_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecommendMoreSmallItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // With a single lookup, the labelled block can only break on more_text_view, so the error,
    // when thrown, names that id.
    missingId: {
      id = R.id.more_text_view;
      AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      // Reached only after more_text_view has been found.
      return new CommonRecommendMoreSmallItemLayoutBinding((RelativeLayout) rootView, moreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
