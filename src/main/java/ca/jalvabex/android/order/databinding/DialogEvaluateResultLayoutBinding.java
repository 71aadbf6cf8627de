/*
 * Binds the result dialog's logo image, rating bar, title and content texts, and the two text
 * views used as left and right buttons. inflate loads dialog_evaluate_result_layout and always
 * routes the root through bind. bind checks six children in a fixed order and returns a binding
 * only if all are present. The root ConstraintLayout is also exposed as clDialog, so the two
 * references are one object.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.ratingbar.BaseRatingBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogEvaluateResultLayoutBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final BaseRatingBar scaleRatingBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeftButton;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEvaluateResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull AppCompatImageView ivLogo,
      @NonNull BaseRatingBar scaleRatingBar, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvLeftButton, @NonNull AppCompatTextView tvRightButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ivLogo = ivLogo;
    this.scaleRatingBar = scaleRatingBar;
    this.tvContent = tvContent;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters match that container. The view is
    // added to parent afterwards, and only when attachToParent is true, which then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_evaluate_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup below exits this block with id set to the child that failed,
    // skipping the constructor.
    missingId: {
      // No lookup is needed for the container because it is the root itself; the cast throws a
      // ClassCastException if the layout's root has another type.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // scale_rating_bar is also an id used by DialogEvaluateRateLayoutBinding. Each binding
      // searches only under its own root, so the same id does not mix up the two dialogs.
      id = R.id.scale_rating_bar;
      BaseRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      AppCompatTextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      AppCompatTextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEvaluateResultLayoutBinding((ConstraintLayout) rootView, clDialog, ivLogo,
          scaleRatingBar, tvContent, tvLeftButton, tvRightButton, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name so the message names the
    // missing view; the thrown type is a NullPointerException, which callers catching a layout
    // mismatch must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
