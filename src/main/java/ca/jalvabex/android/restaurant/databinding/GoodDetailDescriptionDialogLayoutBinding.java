/*
 * Binds a dialog layout whose root is a ConstraintLayout. inflate builds the layout detached and
 * attaches it to the parent only on request, then hands the layout's own root to bind. bind casts
 * that root, looks up the close image and the two text views, and returns a holder of final
 * references. A missing child ends the lookups with an exception naming its id, so every field of
 * a returned binding is set.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailDescriptionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under the root's id so callers can reach the root as a
   * public field.
   */
  @NonNull
  public final ConstraintLayout clGoodDetailDescription;

  @NonNull
  public final AppCompatImageView ivDescriptionClose;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvGoodDetailDesc;

  private GoodDetailDescriptionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodDetailDescription,
      @NonNull AppCompatImageView ivDescriptionClose,
      @NonNull AppCompatTextView tvDescriptionTitle, @NonNull AppCompatTextView tvGoodDetailDesc) {
    this.rootView = rootView;
    this.clGoodDetailDescription = clGoodDetailDescription;
    this.ivDescriptionClose = ivDescriptionClose;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvGoodDetailDesc = tvGoodDetailDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailDescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a root with no parent layout params that is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailDescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // params without adding it, so the root view is returned rather than parent.
    View root = inflater.inflate(R.layout.good_detail_description_dialog_layout, parent, false);
    // Attaching happens here, after inflation, so bind always receives the layout's root and never
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailDescriptionDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout clGoodDetailDescription = (ConstraintLayout) rootView;

      id = R.id.iv_description_close;
      AppCompatImageView ivDescriptionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionClose == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      AppCompatTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_desc;
      AppCompatTextView tvGoodDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailDesc == null) {
        break missingId;
      }

      return new GoodDetailDescriptionDialogLayoutBinding((ConstraintLayout) rootView,
          clGoodDetailDescription, ivDescriptionClose, tvDescriptionTitle, tvGoodDetailDesc);
    }
    // id holds the last id tried, which is the one whose lookup failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
