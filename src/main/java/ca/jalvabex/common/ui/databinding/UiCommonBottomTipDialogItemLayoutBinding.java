package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Binding for a tip dialog item with just a title and content text under a ConstraintLayout root.
 */
public final class UiCommonBottomTipDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiCommonBottomTipDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link UiCommonBottomTipDialogItemLayoutBinding} for the XML file
   * {@link R.layout#ui_common_bottom_tip_dialog_item_layout}.
   *
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonBottomTipDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller owns attaching the root.
    return UiCommonBottomTipDialogItemLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates {@link UiCommonBottomTipDialogItemLayoutBinding} for the XML file
   * {@link R.layout#ui_common_bottom_tip_dialog_item_layout}.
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
  public static UiCommonBottomTipDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this method controls when the root is added.
    View rootView = inflater.inflate(R.layout.ui_common_bottom_tip_dialog_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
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
  public static UiCommonBottomTipDialogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Title and content are both required; a missing one breaks out with id still naming it.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the inflated layout's root type changes.
      return new UiCommonBottomTipDialogItemLayoutBinding((ConstraintLayout) rootView, tvContent,
          tvTitle);
    }
    // Only reached after a failed lookup, so id is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
