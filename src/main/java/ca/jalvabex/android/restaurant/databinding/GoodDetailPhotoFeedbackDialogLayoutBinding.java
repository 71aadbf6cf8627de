/*
 * Binds a feedback dialog layout with a ConstraintLayout root. inflate builds the dialog detached,
 * optionally adds it to a parent, and passes the dialog's own root to bind. bind casts the root
 * and resolves seven children: an edit field, its container, a tag flow layout, three text views
 * and a mask view. These go into a holder of public final references. The first child not found
 * stops binding and throws with that child's resource name, so a returned binding has every field
 * set.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailPhotoFeedbackDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clGoodDetailPhotoFeedbackDialog;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final LinearLayout llEditReason;

  /**
   * A MaterialTagFlowLayout; the layout's reason_tag_flow id must resolve to that type or the
   * lookup's cast throws.
   */
  @NonNull
  public final MaterialTagFlowLayout reasonTagFlow;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view carrying view_mask satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  private GoodDetailPhotoFeedbackDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodDetailPhotoFeedbackDialog,
      @NonNull AppCompatEditText etReason, @NonNull LinearLayout llEditReason,
      @NonNull MaterialTagFlowLayout reasonTagFlow, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.clGoodDetailPhotoFeedbackDialog = clGoodDetailPhotoFeedbackDialog;
    this.etReason = etReason;
    this.llEditReason = llEditReason;
    this.reasonTagFlow = reasonTagFlow;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailPhotoFeedbackDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a dialog root that is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailPhotoFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it provide layout params while returning the dialog's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.good_detail_photo_feedback_dialog_layout, parent, false);
    // Attaching after inflation keeps the dialog root, not parent, as the argument to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailPhotoFeedbackDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // before any child is searched.
      ConstraintLayout clGoodDetailPhotoFeedbackDialog = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: edit field, its container, tag flow, submit, subtitle,
      // title, mask. Each stores its id first so a failure can report it.
      id = R.id.et_reason;
      // findChildViewById is generic, so this assignment casts; a view with this id but of another
      // type throws ClassCastException rather than being treated as missing.
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ll_edit_reason;
      LinearLayout llEditReason = ViewBindings.findChildViewById(rootView, id);
      if (llEditReason == null) {
        break missingId;
      }

      id = R.id.reason_tag_flow;
      MaterialTagFlowLayout reasonTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (reasonTagFlow == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed twice, as rootView and
      // clGoodDetailDescription's counterpart clGoodDetailPhotoFeedbackDialog.
      return new GoodDetailPhotoFeedbackDialogLayoutBinding((ConstraintLayout) rootView,
          clGoodDetailPhotoFeedbackDialog, etReason, llEditReason, reasonTagFlow, tvSubmit,
          tvSubtitle, tvTitle, viewMask);
    }
    // For example, if every view up to tv_title is found but view_mask is absent, id holds
    // R.id.view_mask and its package:type/entry name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
