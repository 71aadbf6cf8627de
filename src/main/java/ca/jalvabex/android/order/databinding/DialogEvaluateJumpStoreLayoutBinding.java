/*
 * Binds the views of dialog_evaluate_jump_store_layout to typed fields so callers can reach them
 * without looking them up one by one. Both inflate overloads end in bind, which checks that each
 * required child exists before it builds the binding, whose fields are all final. The one-argument
 * form inflates with no parent and leaves the root detached. The root is a ConstraintLayout that
 * is also exposed as clDialog, so getRoot and clDialog return the same object. A missing child
 * stops binding with a NullPointerException that names that child, so a partly filled binding is
 * never returned.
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
import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishValidIconView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogEvaluateJumpStoreLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout blTag;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final EvaluatePublishValidIconView ivIcon;

  @NonNull
  public final AppCompatTextView tvDialogSubTitle;

  @NonNull
  public final AppCompatTextView tvDialogSubmit;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvTag;

  private DialogEvaluateJumpStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout blTag, @NonNull ConstraintLayout clDialog,
      @NonNull EvaluatePublishValidIconView ivIcon, @NonNull AppCompatTextView tvDialogSubTitle,
      @NonNull AppCompatTextView tvDialogSubmit, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.blTag = blTag;
    this.clDialog = clDialog;
    this.ivIcon = ivIcon;
    this.tvDialogSubTitle = tvDialogSubTitle;
    this.tvDialogSubmit = tvDialogSubmit;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateJumpStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateJumpStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from the parent's type. Attaching, if asked for, happens only afterwards through addView, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluate_jump_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateJumpStoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the constructor call and falls through to the throw below, with id still
    // holding the last value assigned, which is the first missing child. For example, if bl_tag is
    // found but iv_icon is not, the message names iv_icon.
    missingId: {
      id = R.id.bl_tag;
      BubbleLayout blTag = ViewBindings.findChildViewById(rootView, id);
      if (blTag == null) {
        break missingId;
      }

      // The dialog container is the root itself, taken by a cast rather than a lookup, so a root
      // of another type fails here with a ClassCastException.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      EvaluatePublishValidIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sub_title;
      AppCompatTextView tvDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_submit;
      AppCompatTextView tvDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new DialogEvaluateJumpStoreLayoutBinding((ConstraintLayout) rootView, blTag, clDialog,
          ivIcon, tvDialogSubTitle, tvDialogSubmit, tvDialogTitle, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
