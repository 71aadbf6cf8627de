/*
 * Binds the photo-radio item layout by finding its image child and its text child and wrapping
 * them, with the root, in one immutable object. inflate builds the view tree from the layout
 * resource and always passes the root to bind. Callers can instead call bind directly on a tree
 * that already exists, and get the same checks.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import jalvabex.app.android.widgets.R;

public final class FilterDialogChoosePhotoRadioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivPhotoRadio;

  @NonNull
  public final TextView tvPhotoRadio;

  private FilterDialogChoosePhotoRadioItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivPhotoRadio, @NonNull TextView tvPhotoRadio) {
    this.rootView = rootView;
    this.ivPhotoRadio = ivPhotoRadio;
    this.tvPhotoRadio = tvPhotoRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogChoosePhotoRadioItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogChoosePhotoRadioItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params for the root, while the
    // next step does the attaching if asked. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_dialog_choose_photo_radio_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogChoosePhotoRadioItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_photo_radio;
      GlideImageView ivPhotoRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRadio == null) {
        break missingId;
      }

      id = R.id.tv_photo_radio;
      TextView tvPhotoRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRadio == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FilterDialogChoosePhotoRadioItemLayoutBinding((ConstraintLayout) rootView,
          ivPhotoRadio, tvPhotoRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
