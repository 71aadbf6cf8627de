/*
 * Inflates a popup layout straight into a caller-supplied parent and gives typed access to five of
 * its child views. `inflate` adds the layout's views under the parent, then hands the parent
 * itself to `bind`, so the binding is rooted at the parent. `bind` looks up each child by ID in a
 * fixed order and builds the binding only if all are found. Otherwise it throws a
 * `NullPointerException` naming the first missing ID.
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

public final class UiActivityPopupStandardViewBinding implements ViewBinding {
  /**
   * Holds whatever view `bind` received. After `inflate` this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView activityPopupDescription;

  @NonNull
  public final GlideImageViewCompat activityPopupImage;

  @NonNull
  public final AppCompatTextView activityPopupPrimaryBtn;

  @NonNull
  public final ConstraintLayout activityPopupStandardContent;

  @NonNull
  public final AppCompatTextView activityPopupTitle;

  private UiActivityPopupStandardViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView activityPopupDescription,
      @NonNull GlideImageViewCompat activityPopupImage,
      @NonNull AppCompatTextView activityPopupPrimaryBtn,
      @NonNull ConstraintLayout activityPopupStandardContent,
      @NonNull AppCompatTextView activityPopupTitle) {
    this.rootView = rootView;
    this.activityPopupDescription = activityPopupDescription;
    this.activityPopupImage = activityPopupImage;
    this.activityPopupPrimaryBtn = activityPopupPrimaryBtn;
    this.activityPopupStandardContent = activityPopupStandardContent;
    this.activityPopupTitle = activityPopupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to `bind`, so callers of `inflate` get their own parent back.
    return rootView;
  }

  /**
   * Inflates the XML file {@link R.layout#ui_activity_popup_standard_view}
   * into the given {@code parent} {@link ViewGroup} and binds it.
   *
   * @param parent The view group to append the inflated layout to. 
   *               Must not be {@code null}.
   * @return A binding rooted at {@code parent}.
   */
  @NonNull
  public static UiActivityPopupStandardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The `@NonNull` annotation is not checked at runtime, so this explicit check fails fast with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the inflated views to `parent`, and its return value is
    // ignored. Any existing children of `parent` stay in place.
    inflater.inflate(R.layout.ui_activity_popup_standard_view, parent);
    return bind(parent);
  }

  /**
   * Creates a binding for the views inside the given {@code rootView}.
   *
   * @param rootView The root view to bind.
   * @return A binding to the given {@code rootView}.
   */
  @NonNull
  public static UiActivityPopupStandardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it still knows which lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if the
      // description and image are found but the primary button is not, `id` holds
      // `activity_popup_primary_btn` when the block is left.
      id = R.id.activity_popup_description;
      AppCompatTextView activityPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupDescription == null) {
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

      id = R.id.activity_popup_standard_content;
      ConstraintLayout activityPopupStandardContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupStandardContent == null) {
        break missingId;
      }

      id = R.id.activity_popup_title;
      AppCompatTextView activityPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupTitle == null) {
        break missingId;
      }

      return new UiActivityPopupStandardViewBinding(rootView, activityPopupDescription,
          activityPopupImage, activityPopupPrimaryBtn, activityPopupStandardContent,
          activityPopupTitle);
    }
    // Turns the numeric ID into its `package:type/name` form, so the exception message reads as a
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
