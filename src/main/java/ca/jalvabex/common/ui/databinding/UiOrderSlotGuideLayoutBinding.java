/*
 * Binds the order slot guide layout to typed fields. The root LinearLayout holds a close image, a
 * confirm text view, a guide container, a RecyclerView, a slot info container, a guide image and
 * an address text. inflate builds the tree and passes it to bind, which looks up all seven
 * children by id in a fixed order. Any absent child stops binding with an exception naming it, so
 * a returned binding always has every field set.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiOrderSlotGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as a text view despite its prefix; bind assigns the lookup into this type, so a view of
   * another class under iv_confirm throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivConfirm;

  @NonNull
  public final LinearLayout llGuideLayout;

  /**
   * A RecyclerView despite its prefix, and resolved into that type the same way as the other
   * fields.
   */
  @NonNull
  public final RecyclerView llPhoto;

  @NonNull
  public final LinearLayout llSlotInfo;

  @NonNull
  public final GlideImageViewCompat openGuideImage;

  @NonNull
  public final AppCompatTextView tvAddress;

  private UiOrderSlotGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView ivConfirm,
      @NonNull LinearLayout llGuideLayout, @NonNull RecyclerView llPhoto,
      @NonNull LinearLayout llSlotInfo, @NonNull GlideImageViewCompat openGuideImage,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.llGuideLayout = llGuideLayout;
    this.llPhoto = llPhoto;
    this.llSlotInfo = llSlotInfo;
    this.openGuideImage = openGuideImage;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderSlotGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root returns detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderSlotGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent without
    // adding it; addView below attaches it only on request, so parent must be non-null then.
    View root = inflater.inflate(R.layout.ui_order_slot_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderSlotGuideLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup and stops at the first null. If ll_photo and tv_address
    // are both absent, the error names ll_photo, because it comes first.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ll_guide_layout;
      LinearLayout llGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGuideLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      RecyclerView llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_slot_info;
      LinearLayout llSlotInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSlotInfo == null) {
        break missingId;
      }

      id = R.id.open_guide_image;
      GlideImageViewCompat openGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (openGuideImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null.
      return new UiOrderSlotGuideLayoutBinding((LinearLayout) rootView, ivClose, ivConfirm,
          llGuideLayout, llPhoto, llSlotInfo, openGuideImage, tvAddress);
    }
    // Converts the failing integer id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
