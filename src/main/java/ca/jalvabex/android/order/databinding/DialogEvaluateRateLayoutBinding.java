/*
 * Binds the rating dialog's title text, content text and rating bar to typed fields. inflate loads
 * dialog_evaluate_rate_layout and passes the root to bind. bind finds the three children in a
 * fixed order and either returns a complete binding or throws, naming the first child it could not
 * find. The root ConstraintLayout doubles as clDialog.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.ratingbar.BaseRatingBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogEvaluateRateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final BaseRatingBar scaleRatingBar;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogEvaluateRateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull BaseRatingBar scaleRatingBar,
      @NonNull AppCompatTextView tvDialogContent, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.scaleRatingBar = scaleRatingBar;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateRateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so bind always receives the inflated root itself,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluate_rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateRateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before any missing-child check.
    missingId: {
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      // Lookups run scale_rating_bar, tv_dialog_content, tv_dialog_title. When several are absent,
      // only the first in this order is reported, because the break leaves id at that value.
      id = R.id.scale_rating_bar;
      BaseRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogEvaluateRateLayoutBinding((ConstraintLayout) rootView, clDialog,
          scaleRatingBar, tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
