package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

/**
 * ViewBinding for {@code nim_easy_alert_dialog_title.xml}.
 *
 * @see NimEasyAlertDialogTitleBinding#getRoot()
 * @see NimEasyAlertDialogTitleBinding#inflate(android.view.LayoutInflater)
 * @see NimEasyAlertDialogTitleBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimEasyAlertDialogTitleBinding#bind(android.view.View)
 */
public final class NimEasyAlertDialogTitleBinding implements ViewBinding {
  /**
   * Root of the title layout, also bound as a nested binding by the dialog layouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton easyDialogTitleButton;

  @NonNull
  public final TextView easyDialogTitleTextView;

  private NimEasyAlertDialogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton easyDialogTitleButton, @NonNull TextView easyDialogTitleTextView) {
    this.rootView = rootView;
    this.easyDialogTitleButton = easyDialogTitleButton;
    this.easyDialogTitleTextView = easyDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimEasyAlertDialogTitleBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEasyAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimEasyAlertDialogTitleBinding} in the specified {@code root} view group.
   *
   * <p>If {@code attachToRoot} is true, the returned view will also be an inflated
   * subview that will be attached to the {@code root} view group. However, the returned
   * binding's root view will still be the outer view of the layout in XML, and not the
   * inflated subview.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @param root The view group into which to inflate the layout (optional).
   * @param attachToRoot true to attach the subview that contains the layout to the
   *                     {@code root} view group, false to return only the layout's
   *                     outer view, which will be detached.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEasyAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached so bind gets the LinearLayout root directly.
    View view = inflater.inflate(R.layout.nim_easy_alert_dialog_title, root, false);
    // attachToRoot true requires a non-null root, or addView throws.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated layout to this binding.
   *
   * <p>The given {@code rootView} must be the inflated root {@link View} of the binding.
   *
   * @param rootView A root {@link View} of the binding to bind the layout to.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEasyAlertDialogTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // When reached through an include, rootView is the included view, so lookups are scoped to the
    // title only.
    missingId: {
      id = R.id.easy_dialog_title_button;
      ImageButton easyDialogTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleButton == null) {
        break missingId;
      }

      id = R.id.easy_dialog_title_text_view;
      TextView easyDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleTextView == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the given view is not a LinearLayout.
      return new NimEasyAlertDialogTitleBinding((LinearLayout) rootView, easyDialogTitleButton,
          easyDialogTitleTextView);
    }
    // Builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
