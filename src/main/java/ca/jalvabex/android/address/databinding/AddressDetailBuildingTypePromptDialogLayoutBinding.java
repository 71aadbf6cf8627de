/*
 * Binds the building-type prompt dialog: a LinearLayout root with a close image, a confirm text,
 * an image-list container and a title. inflate creates the tree from its layout resource and hands
 * the root to bind, which resolves four children by id. contentLayout is the root itself, so it
 * and getRoot() are the same object. If any looked-up child is missing, bind throws a
 * NullPointerException with that id's resource name.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

public final class AddressDetailBuildingTypePromptDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat promptImageList;

  /**
   * Written fully qualified because the simple name AppCompatTextView already refers to the
   * androidx class imported for confirmButton.
   */
  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView titleTv;

  private AddressDetailBuildingTypePromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView confirmButton,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayoutCompat promptImageList,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.promptImageList = promptImageList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBuildingTypePromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailBuildingTypePromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the dialog root is returned and bound. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.address_detail_building_type_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailBuildingTypePromptDialogLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Taken by cast instead of lookup since it is the root; a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.prompt_image_list;
      LinearLayoutCompat promptImageList = ViewBindings.findChildViewById(rootView, id);
      if (promptImageList == null) {
        break missingId;
      }

      // title_tv is also the id used by the building-type dialog layout; the lookup is scoped to
      // this rootView, so the shared id does not clash.
      id = R.id.title_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView titleTv =
          ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AddressDetailBuildingTypePromptDialogLayoutBinding((LinearLayout) rootView, closeIv,
          confirmButton, contentLayout, promptImageList, titleTv);
    }
    // Runs only after a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
