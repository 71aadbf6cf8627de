/*
 * Wraps the delivery-option dialog sub-layout, whose root is a FrameLayout, in an object holding
 * typed references to eight of its child views. Both inflate overloads end in bind. bind looks
 * each child up by id under the root and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Otherwise it hands the root and every child to the
 * private constructor. All fields are final and set once there, so a binding keeps the views that
 * were found when it was built.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

public final class UiDeliveryOptionDialogSubLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuideIcon;

  @NonNull
  public final AppCompatImageView ivSubOptionCheckbox;

  @NonNull
  public final LinearLayoutCompat llDisableOptionPrompt;

  @NonNull
  public final LinearLayoutCompat llGuide;

  @NonNull
  public final AppCompatTextView tvDisablePrompt;

  /**
   * Written with its full name because this text view type shares its simple name with the
   * AppCompatTextView imported from androidx, and Java cannot import both under one name.
   */
  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvGuideLabel;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSubOptionLabel;

  @NonNull
  public final View viewOverLayer;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists; the constructor itself checks nothing.
   */
  private UiDeliveryOptionDialogSubLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivGuideIcon, @NonNull AppCompatImageView ivSubOptionCheckbox,
      @NonNull LinearLayoutCompat llDisableOptionPrompt, @NonNull LinearLayoutCompat llGuide,
      @NonNull AppCompatTextView tvDisablePrompt,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvGuideLabel,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSubOptionLabel,
      @NonNull View viewOverLayer) {
    this.rootView = rootView;
    this.ivGuideIcon = ivGuideIcon;
    this.ivSubOptionCheckbox = ivSubOptionCheckbox;
    this.llDisableOptionPrompt = llDisableOptionPrompt;
    this.llGuide = llGuide;
    this.tvDisablePrompt = tvDisablePrompt;
    this.tvGuideLabel = tvGuideLabel;
    this.tvSubOptionLabel = tvSubOptionLabel;
    this.viewOverLayer = viewOverLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeliveryOptionDialogSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryOptionDialogSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so matching layout params are built. An
    // attaching inflate would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.ui_delivery_option_dialog_sub_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeliveryOptionDialogSubLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so any break leaves id naming the view that
    // was not found. The lookups run in the order written, so when several views are missing only
    // the first in that order is reported.
    missingId: {
      id = R.id.iv_guide_icon;
      AppCompatImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.iv_sub_option_checkbox;
      AppCompatImageView ivSubOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivSubOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_disable_option_prompt;
      LinearLayoutCompat llDisableOptionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llDisableOptionPrompt == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayoutCompat llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_disable_prompt;
      AppCompatTextView tvDisablePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDisablePrompt == null) {
        break missingId;
      }

      id = R.id.tv_guide_label;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvGuideLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_option_label;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSubOptionLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvSubOptionLabel == null) {
        break missingId;
      }

      id = R.id.view_over_layer;
      View viewOverLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewOverLayer == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout throws ClassCastException even
      // after every child was found.
      return new UiDeliveryOptionDialogSubLayoutBinding((FrameLayout) rootView, ivGuideIcon,
          ivSubOptionCheckbox, llDisableOptionPrompt, llGuide, tvDisablePrompt, tvGuideLabel,
          tvSubOptionLabel, viewOverLayer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
