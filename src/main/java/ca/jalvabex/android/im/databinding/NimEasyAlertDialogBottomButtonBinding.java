package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

/**
 * ViewBinding for {@code nim_easy_alert_dialog_bottom_button.xml}.
 *
 * @see NimEasyAlertDialogBottomButtonBinding#getRoot()
 * @see NimEasyAlertDialogBottomButtonBinding#inflate(android.view.LayoutInflater)
 * @see NimEasyAlertDialogBottomButtonBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimEasyAlertDialogBottomButtonBinding#bind(android.view.View)
 */
public final class NimEasyAlertDialogBottomButtonBinding implements ViewBinding {
  /**
   * Root of the dialog's bottom button row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View easyDialogBtnDivideView;

  @NonNull
  public final Button easyDialogNegativeBtn;

  @NonNull
  public final Button easyDialogPositiveBtn;

  private NimEasyAlertDialogBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull View easyDialogBtnDivideView, @NonNull Button easyDialogNegativeBtn,
      @NonNull Button easyDialogPositiveBtn) {
    this.rootView = rootView;
    this.easyDialogBtnDivideView = easyDialogBtnDivideView;
    this.easyDialogNegativeBtn = easyDialogNegativeBtn;
    this.easyDialogPositiveBtn = easyDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimEasyAlertDialogBottomButtonBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEasyAlertDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimEasyAlertDialogBottomButtonBinding} in the specified {@code root} view group.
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
  public static NimEasyAlertDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflate without attaching so bind gets the LinearLayout root, not the parent.
    View view = inflater.inflate(R.layout.nim_easy_alert_dialog_bottom_button, root, false);
    // Passing attachToRoot true needs a non-null root, or addView throws.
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
  public static NimEasyAlertDialogBottomButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Divider, negative and positive buttons are all required; the first missing one ends the
    // lookup.
    missingId: {
      id = R.id.easy_dialog_btn_divide_view;
      // Looked up as a plain View because only its presence is needed.
      View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogBtnDivideView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_negative_btn;
      Button easyDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.easy_dialog_positive_btn;
      Button easyDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogPositiveBtn == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a LinearLayout.
      return new NimEasyAlertDialogBottomButtonBinding((LinearLayout) rootView,
          easyDialogBtnDivideView, easyDialogNegativeBtn, easyDialogPositiveBtn);
    }
    // Names the id that was being looked up when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
