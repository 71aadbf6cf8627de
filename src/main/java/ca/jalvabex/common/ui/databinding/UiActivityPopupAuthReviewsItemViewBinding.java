/*
 * Binds a list-item layout with a ConstraintLayout root that holds a text and a tag image. inflate
 * builds the item, attaches it only when asked, and delegates to bind. bind finds both children
 * beneath the given root and then casts that root, so it expects a view from this layout. A
 * missing child aborts with an exception naming its ID.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupAuthReviewsItemViewBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, so getRoot gives callers the layout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityPopupAuthReviewsPerk;

  @NonNull
  public final AppCompatImageView activityPopupAuthReviewsTag;

  private UiActivityPopupAuthReviewsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityPopupAuthReviewsPerk,
      @NonNull AppCompatImageView activityPopupAuthReviewsTag) {
    this.rootView = rootView;
    this.activityPopupAuthReviewsPerk = activityPopupAuthReviewsPerk;
    this.activityPopupAuthReviewsTag = activityPopupAuthReviewsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupAuthReviewsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPopupAuthReviewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the item gets layout params suited to that parent, while
    // attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.ui_activity_popup_auth_reviews_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPopupAuthReviewsItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are looked up before the root is cast. A root lacking either ID fails with the
      // missing-ID message, while a root of the wrong type that has both IDs fails only at the
      // cast in the return.
      id = R.id.activity_popup_auth_reviews_perk;
      AppCompatTextView activityPopupAuthReviewsPerk = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthReviewsPerk == null) {
        break missingId;
      }

      id = R.id.activity_popup_auth_reviews_tag;
      AppCompatImageView activityPopupAuthReviewsTag = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthReviewsTag == null) {
        break missingId;
      }

      return new UiActivityPopupAuthReviewsItemViewBinding((ConstraintLayout) rootView,
          activityPopupAuthReviewsPerk, activityPopupAuthReviewsTag);
    }
    // id still holds the lookup that failed, so the message names that child, e.g. one ending in
    // id/activity_popup_auth_reviews_tag when only the tag is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
