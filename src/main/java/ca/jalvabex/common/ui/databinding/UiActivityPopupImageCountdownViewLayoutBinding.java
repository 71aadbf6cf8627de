/*
 * Binds the image-countdown popup layout to typed fields: a ConstraintLayout container, a
 * GlideImageViewCompat and two AppCompatTextView children. inflate adds the layout's views into
 * the caller's parent and binds that parent as the root. bind can also be used alone to wrap any
 * view that already holds these four children. The binding is built only after every lookup
 * succeeds.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupImageCountdownViewLayoutBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the parent argument, so getRoot returns the caller's own
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout activityPopupCountdownContent;

  @NonNull
  public final GlideImageViewCompat activityPopupImage;

  @NonNull
  public final AppCompatTextView activityPopupPrimaryBtn;

  @NonNull
  public final AppCompatTextView activityPopupTitle;

  private UiActivityPopupImageCountdownViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout activityPopupCountdownContent,
      @NonNull GlideImageViewCompat activityPopupImage,
      @NonNull AppCompatTextView activityPopupPrimaryBtn,
      @NonNull AppCompatTextView activityPopupTitle) {
    this.rootView = rootView;
    this.activityPopupCountdownContent = activityPopupCountdownContent;
    this.activityPopupImage = activityPopupImage;
    this.activityPopupPrimaryBtn = activityPopupPrimaryBtn;
    this.activityPopupTitle = activityPopupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupImageCountdownViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The views go into parent and parent is bound, so a null parent would leave no root; failing
    // here gives a plain "parent" message instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_activity_popup_image_countdown_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupImageCountdownViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run content, image, primary button, title; if both the image and the title are
    // absent, the error names activity_popup_image, the earlier one, and the title is never looked
    // up.
    missingId: {
      id = R.id.activity_popup_countdown_content;
      ConstraintLayout activityPopupCountdownContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCountdownContent == null) {
        break missingId;
      }

      id = R.id.activity_popup_image;
      GlideImageViewCompat activityPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupImage == null) {
        break missingId;
      }

      id = R.id.activity_popup_primary_btn;
      AppCompatTextView activityPopupPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.activity_popup_title;
      AppCompatTextView activityPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupTitle == null) {
        break missingId;
      }

      return new UiActivityPopupImageCountdownViewLayoutBinding(rootView,
          activityPopupCountdownContent, activityPopupImage, activityPopupPrimaryBtn,
          activityPopupTitle);
    }
    // Only reached through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
