/*
 * Binds the dine_in_score_infro_view_layout resource to typed fields: a ConstraintLayout root,
 * with a LinearLayout and three text views inside it. Both inflate overloads funnel into bind,
 * which casts the root, checks the four child ids in order and builds an instance whose fields are
 * all final. A caller that already holds an inflated root can skip inflate and call bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInScoreInfroViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clIntroductionContainer;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvPerPrice;

  @NonNull
  public final AppCompatTextView tvScore;

  private DineInScoreInfroViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntroductionContainer, @NonNull LinearLayout llStartLayout,
      @NonNull AppCompatTextView tvCategoryName, @NonNull AppCompatTextView tvPerPrice,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.clIntroductionContainer = clIntroductionContainer;
    this.llStartLayout = llStartLayout;
    this.tvCategoryName = tvCategoryName;
    this.tvPerPrice = tvPerPrice;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInScoreInfroViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInScoreInfroViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's ConstraintLayout; attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.dine_in_score_infro_view_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInScoreInfroViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any id is checked.
      ConstraintLayout clIntroductionContainer = (ConstraintLayout) rootView;

      id = R.id.ll_start_layout;
      LinearLayout llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_per_price;
      AppCompatTextView tvPerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPerPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new DineInScoreInfroViewLayoutBinding((ConstraintLayout) rootView,
          clIntroductionContainer, llStartLayout, tvCategoryName, tvPerPrice, tvScore);
    }
    // This is reached only via a break: if ll_start_layout and tv_category_name exist but
    // tv_per_price does not, id is tv_per_price, and tv_score is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
