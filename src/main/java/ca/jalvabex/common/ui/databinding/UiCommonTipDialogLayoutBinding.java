package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Binding for the common tip dialog, rooted at a LinearLayoutCompat with close, cancel and confirm
 * controls.
 */
public final class UiCommonTipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiCommonTipDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link UiCommonTipDialogLayoutBinding} for the XML file
   * {@link R.layout#ui_common_tip_dialog_layout}.
   *
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the returned root must be attached by the caller.
    return UiCommonTipDialogLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates {@link UiCommonTipDialogLayoutBinding} for the XML file
   * {@link R.layout#ui_common_tip_dialog_layout}.
   *
   * Appends {@code rootView} to the given {@code parent} {@link ViewGroup} if
   * {@code attachToParent} is {@code true}.
   *
   * @param parent The view group to append the inflated layout to. 
   *               Must not be {@code null} if {@code attachToParent} is {@code true}.
   * @param attachToParent Whether the inflated {@code rootView} should be 
   *                       appended to the given {@code parent}.
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root, not the parent, backs this binding.
    View rootView = inflater.inflate(R.layout.ui_common_tip_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Creates a binding for the views inside the given {@code rootView}.
   *
   * @param rootView The root view to bind.
   * @return A binding to the given {@code rootView}.
   */
  @NonNull
  public static UiCommonTipDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six required views are checked in order, and the first absent one stops the search.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after every child lookup succeeded.
      return new UiCommonTipDialogLayoutBinding((LinearLayoutCompat) rootView, ivClose, rlTitle,
          tvCancel, tvDialogContent, tvSure, tvTitle);
    }
    // id still holds the value from the failed lookup, giving a named error rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
