/*
 * Binds one group row of the delivery option dialog: a LinearLayoutCompat root holding an image, a
 * checkbox image, a ConstraintLayout, an AdapterLinearlayout and three text views. Callers either
 * inflate it, detached by the one-argument overload or optionally attached to a parent, or call
 * bind on an existing tree. In every path bind resolves all seven children once, and any missing
 * child stops construction with a NullPointerException that names its id.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiDeliveryOptionDialogGroupLayoutBinding implements ViewBinding {
  /**
   * Declared as LinearLayoutCompat because bind casts the root to that type, which lets getRoot
   * return the narrower type instead of View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * GlideImageViewCompat, AdapterLinearlayout and the project AppCompatTextView are resolved like
   * any other view, so their classes in the layout must match these field types.
   */
  @NonNull
  public final GlideImageViewCompat ivDeliveryOptionGroup;

  @NonNull
  public final AppCompatImageView ivOptionCheckbox;

  @NonNull
  public final ConstraintLayout llDeliveryOptionGroup;

  @NonNull
  public final AdapterLinearlayout llDeliveryOptionSubGroup;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionGroupMarker;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionGroupSubTitle;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionGroupTitle;

  private UiDeliveryOptionDialogGroupLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GlideImageViewCompat ivDeliveryOptionGroup,
      @NonNull AppCompatImageView ivOptionCheckbox,
      @NonNull ConstraintLayout llDeliveryOptionGroup,
      @NonNull AdapterLinearlayout llDeliveryOptionSubGroup,
      @NonNull AppCompatTextView tvDeliveryOptionGroupMarker,
      @NonNull AppCompatTextView tvDeliveryOptionGroupSubTitle,
      @NonNull AppCompatTextView tvDeliveryOptionGroupTitle) {
    this.rootView = rootView;
    this.ivDeliveryOptionGroup = ivDeliveryOptionGroup;
    this.ivOptionCheckbox = ivOptionCheckbox;
    this.llDeliveryOptionGroup = llDeliveryOptionGroup;
    this.llDeliveryOptionSubGroup = llDeliveryOptionSubGroup;
    this.tvDeliveryOptionGroupMarker = tvDeliveryOptionGroupMarker;
    this.tvDeliveryOptionGroupSubTitle = tvDeliveryOptionGroupSubTitle;
    this.tvDeliveryOptionGroupTitle = tvDeliveryOptionGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent and
   * is left unattached for the caller to place.
   */
  @NonNull
  public static UiDeliveryOptionDialogGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryOptionDialogGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root rather than the
    // parent, which bind needs for its cast; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.ui_delivery_option_dialog_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeliveryOptionDialogGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each overwrites id, so on a null result the break carries
      // the failing id to the error path below.
      id = R.id.iv_delivery_option_group;
      GlideImageViewCompat ivDeliveryOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryOptionGroup == null) {
        break missingId;
      }

      id = R.id.iv_option_checkbox;
      AppCompatImageView ivOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_delivery_option_group;
      ConstraintLayout llDeliveryOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryOptionGroup == null) {
        break missingId;
      }

      id = R.id.ll_delivery_option_sub_group;
      AdapterLinearlayout llDeliveryOptionSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryOptionSubGroup == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_group_marker;
      AppCompatTextView tvDeliveryOptionGroupMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionGroupMarker == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_group_sub_title;
      AppCompatTextView tvDeliveryOptionGroupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionGroupSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_group_title;
      AppCompatTextView tvDeliveryOptionGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionGroupTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root class throws
      // ClassCastException here, after all children were found.
      return new UiDeliveryOptionDialogGroupLayoutBinding((LinearLayoutCompat) rootView,
          ivDeliveryOptionGroup, ivOptionCheckbox, llDeliveryOptionGroup,
          llDeliveryOptionSubGroup, tvDeliveryOptionGroupMarker, tvDeliveryOptionGroupSubTitle,
          tvDeliveryOptionGroupTitle);
    }
    // For instance, with every view present except tv_delivery_option_group_marker, id equals
    // R.id.tv_delivery_option_group_marker and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
