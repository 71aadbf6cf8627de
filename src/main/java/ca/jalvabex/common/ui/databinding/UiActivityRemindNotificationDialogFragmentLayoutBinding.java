package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Binding for a dialog layout whose root is a ConstraintLayout; the root is exposed both as
 * rootView and as clDialogPay.
 */
public final class UiActivityRemindNotificationDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogPay;

  @NonNull
  public final AppCompatImageView ivRemindIcon;

  @NonNull
  public final AppCompatTextView tvRemindContent;

  @NonNull
  public final AppCompatTextView tvRemindSkip;

  @NonNull
  public final AppCompatTextView tvRemindSure;

  @NonNull
  public final AppCompatTextView tvRemindTitle;

  @NonNull
  public final View vBackground;

  private UiActivityRemindNotificationDialogFragmentLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDialogPay,
      @NonNull AppCompatImageView ivRemindIcon, @NonNull AppCompatTextView tvRemindContent,
      @NonNull AppCompatTextView tvRemindSkip, @NonNull AppCompatTextView tvRemindSure,
      @NonNull AppCompatTextView tvRemindTitle, @NonNull View vBackground) {
    this.rootView = rootView;
    this.clDialogPay = clDialogPay;
    this.ivRemindIcon = ivRemindIcon;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindSkip = tvRemindSkip;
    this.tvRemindSure = tvRemindSure;
    this.tvRemindTitle = tvRemindTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link UiActivityRemindNotificationDialogFragmentLayoutBinding} for the XML file
   * {@link R.layout#ui_activity_remind_notification_dialog_fragment_layout}.
   *
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiActivityRemindNotificationDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the caller to attach the root.
    return UiActivityRemindNotificationDialogFragmentLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates {@link UiActivityRemindNotificationDialogFragmentLayoutBinding} for the XML file
   * {@link R.layout#ui_activity_remind_notification_dialog_fragment_layout}.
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
  public static UiActivityRemindNotificationDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the root view itself is returned; parent still
    // supplies layout params when given.
    View rootView = inflater.inflate(R.layout.ui_activity_remind_notification_dialog_fragment_layout, parent, false);
    // Attaching is done here by hand so the returned view stays the layout root, not the parent.
    if (attachToParent) {
      // A null parent with attachToParent true throws here, as the parent must then be supplied.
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
  public static UiActivityRemindNotificationDialogFragmentLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the clDialogPay view, so it is cast rather than looked up; a root of
      // any other type throws ClassCastException before any id check.
      ConstraintLayout clDialogPay = (ConstraintLayout) rootView;

      // From here each lookup sets id first so a failed check can report which view is absent.
      id = R.id.iv_remind_icon;
      AppCompatImageView ivRemindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindIcon == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      AppCompatTextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_skip;
      AppCompatTextView tvRemindSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSkip == null) {
        break missingId;
      }

      id = R.id.tv_remind_sure;
      AppCompatTextView tvRemindSure = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSure == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      AppCompatTextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The same root is passed as both rootView and clDialogPay, so the two fields always refer
      // to one object.
      return new UiActivityRemindNotificationDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clDialogPay, ivRemindIcon, tvRemindContent, tvRemindSkip, tvRemindSure, tvRemindTitle,
          vBackground);
    }
    // Reached only through a break, where id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
