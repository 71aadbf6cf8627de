/*
 * Binds the full delivery option dialog layout, a LinearLayoutCompat root with twelve named child
 * views. Among them are an AdapterLinearlayout, a NestedScrollView, a
 * DeliveryOptionPhotoUploadCard, an edit text, two image views and four text views. The two
 * inflate overloads produce a detached or optionally attached tree and hand its own root to bind.
 * bind resolves all twelve children in declaration order and throws a NullPointerException naming
 * the first absent id. Callers then reach every view through the final fields.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;
import ca.jalvabex.common.ui.R;
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionPhotoUploadCard;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

public final class UiDeliveryOptionDialogLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts rootView to it, so getRoot can return this
   * narrower type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AdapterLinearlayout allDeliveryOptionList;

  @NonNull
  public final ConstraintLayout clDeliveryOptionCallPhone;

  /**
   * The photo upload card is found by id like the plain views, so the layout must declare this
   * class or a subclass under delivery_option_photo_upload_card, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final DeliveryOptionPhotoUploadCard deliveryOptionPhotoUploadCard;

  /**
   * The edit text is the project's AppCompatEditText from the imported widget package, not the
   * androidx class.
   */
  @NonNull
  public final AppCompatEditText etDeliveryOptionExtra;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSwitchButton;

  @NonNull
  public final LinearLayoutCompat llDeliverOptionPrompt;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Unlike the other text fields, this one is the androidx AppCompatTextView, the simple name
   * imported in this file; the project widget of the same simple name is therefore written fully
   * qualified below.
   */
  @NonNull
  public final AppCompatTextView tvAddressInfo;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvAddressPromptLabel;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvDeliveryOptionCallPhoneLabel;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSubmit;

  private UiDeliveryOptionDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdapterLinearlayout allDeliveryOptionList,
      @NonNull ConstraintLayout clDeliveryOptionCallPhone,
      @NonNull DeliveryOptionPhotoUploadCard deliveryOptionPhotoUploadCard,
      @NonNull AppCompatEditText etDeliveryOptionExtra, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSwitchButton,
      @NonNull LinearLayoutCompat llDeliverOptionPrompt, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvAddressInfo,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvAddressPromptLabel,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvDeliveryOptionCallPhoneLabel,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.allDeliveryOptionList = allDeliveryOptionList;
    this.clDeliveryOptionCallPhone = clDeliveryOptionCallPhone;
    this.deliveryOptionPhotoUploadCard = deliveryOptionPhotoUploadCard;
    this.etDeliveryOptionExtra = etDeliveryOptionExtra;
    this.ivClose = ivClose;
    this.ivSwitchButton = ivSwitchButton;
    this.llDeliverOptionPrompt = llDeliverOptionPrompt;
    this.scrollView = scrollView;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressPromptLabel = tvAddressPromptLabel;
    this.tvDeliveryOptionCallPhoneLabel = tvDeliveryOptionCallPhoneLabel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no parent layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static UiDeliveryOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; attaching is
    // done with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_delivery_option_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in the same order as the fields; each first stores the id, so a null
   * result, through the break, leaves id naming exactly the missing view.
   */
  @NonNull
  public static UiDeliveryOptionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_delivery_option_list;
      AdapterLinearlayout allDeliveryOptionList = ViewBindings.findChildViewById(rootView, id);
      if (allDeliveryOptionList == null) {
        break missingId;
      }

      id = R.id.cl_delivery_option_call_phone;
      ConstraintLayout clDeliveryOptionCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryOptionCallPhone == null) {
        break missingId;
      }

      id = R.id.delivery_option_photo_upload_card;
      DeliveryOptionPhotoUploadCard deliveryOptionPhotoUploadCard =
          ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionPhotoUploadCard == null) {
        break missingId;
      }

      id = R.id.et_delivery_option_extra;
      AppCompatEditText etDeliveryOptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryOptionExtra == null) {
        break missingId;
      }

      // iv_close is also looked up in the tip list dialog binding, but findChildViewById searches
      // only under the given rootView, so the shared id does not mix the two trees.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_button;
      AppCompatImageView ivSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchButton == null) {
        break missingId;
      }

      id = R.id.ll_deliver_option_prompt;
      LinearLayoutCompat llDeliverOptionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverOptionPrompt == null) {
        break missingId;
      }

      // A NestedScrollView with this id must exist; its absence fails the whole bind, not just
      // this field.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      AppCompatTextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_prompt_label;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvAddressPromptLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPromptLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_call_phone_label;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvDeliveryOptionCallPhoneLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionCallPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSubmit =
          ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Construction happens only after all twelve lookups succeed, so no binding ever holds a
      // null field; the cast fails with ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new UiDeliveryOptionDialogLayoutBinding((LinearLayoutCompat) rootView,
          allDeliveryOptionList, clDeliveryOptionCallPhone, deliveryOptionPhotoUploadCard,
          etDeliveryOptionExtra, ivClose, ivSwitchButton, llDeliverOptionPrompt, scrollView,
          tvAddressInfo, tvAddressPromptLabel, tvDeliveryOptionCallPhoneLabel, tvSubmit);
    }
    // Example: a layout missing tv_submit passes the first eleven checks, breaks on the twelfth
    // with id set to R.id.tv_submit, and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
