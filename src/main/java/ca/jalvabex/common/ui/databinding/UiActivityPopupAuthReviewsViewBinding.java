/*
 * Binds a reviews popup whose content is inflated directly into a caller-supplied parent, making
 * that parent the binding's root. inflate requires the parent, adds the layout's content to it,
 * and then binds the parent. bind searches below the given view for eight required children: a
 * background container, header image, several texts, a detail arrow and a RecyclerView list. It
 * builds the binding only when all are found. Any failed lookup stops the search at once and
 * throws, naming that ID, so later children are never checked.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupAuthReviewsViewBinding implements ViewBinding {
  /**
   * Plain View because it is the parent handed to inflate, or whatever view was passed to bind,
   * not a view this layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout activityPopupAuthReviewsBg;

  @NonNull
  public final AppCompatTextView activityPopupContent;

  @NonNull
  public final AppCompatImageView activityPopupHeaderImage;

  @NonNull
  public final RecyclerView activityPopupPerksList;

  @NonNull
  public final AppCompatTextView activityPopupRedNoteAgree;

  @NonNull
  public final AppCompatTextView activityPopupRedNoteDetail;

  @NonNull
  public final AppCompatImageView activityPopupRedNoteDetailArrow;

  @NonNull
  public final AppCompatTextView activityPopupRedNoteReject;

  private UiActivityPopupAuthReviewsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout activityPopupAuthReviewsBg,
      @NonNull AppCompatTextView activityPopupContent,
      @NonNull AppCompatImageView activityPopupHeaderImage,
      @NonNull RecyclerView activityPopupPerksList,
      @NonNull AppCompatTextView activityPopupRedNoteAgree,
      @NonNull AppCompatTextView activityPopupRedNoteDetail,
      @NonNull AppCompatImageView activityPopupRedNoteDetailArrow,
      @NonNull AppCompatTextView activityPopupRedNoteReject) {
    this.rootView = rootView;
    this.activityPopupAuthReviewsBg = activityPopupAuthReviewsBg;
    this.activityPopupContent = activityPopupContent;
    this.activityPopupHeaderImage = activityPopupHeaderImage;
    this.activityPopupPerksList = activityPopupPerksList;
    this.activityPopupRedNoteAgree = activityPopupRedNoteAgree;
    this.activityPopupRedNoteDetail = activityPopupRedNoteDetail;
    this.activityPopupRedNoteDetailArrow = activityPopupRedNoteDetailArrow;
    this.activityPopupRedNoteReject = activityPopupRedNoteReject;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupAuthReviewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation does not enforce non-null. This layout can only be
    // placed inside an existing parent, which also becomes the root, so a null fails here with the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the content to that parent. The
    // returned view is therefore not needed, and the parent itself is bound next.
    inflater.inflate(R.layout.ui_activity_popup_auth_reviews_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupAuthReviewsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this fixed order. If the header image and the reject text are both missing,
      // the exception names the header image, because the break happens at the first failure while
      // id holds its value.
      id = R.id.activity_popup_auth_reviews_bg;
      ConstraintLayout activityPopupAuthReviewsBg = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthReviewsBg == null) {
        break missingId;
      }

      id = R.id.activity_popup_content;
      AppCompatTextView activityPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupContent == null) {
        break missingId;
      }

      id = R.id.activity_popup_header_image;
      AppCompatImageView activityPopupHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupHeaderImage == null) {
        break missingId;
      }

      // findChildViewById is generic, and the RecyclerView type comes from this assignment. If a
      // view of another class carries this ID, the result is a ClassCastException here rather than
      // the missing-ID message.
      id = R.id.activity_popup_perks_list;
      RecyclerView activityPopupPerksList = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupPerksList == null) {
        break missingId;
      }

      id = R.id.activity_popup_red_note_agree;
      AppCompatTextView activityPopupRedNoteAgree = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRedNoteAgree == null) {
        break missingId;
      }

      id = R.id.activity_popup_red_note_detail;
      AppCompatTextView activityPopupRedNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRedNoteDetail == null) {
        break missingId;
      }

      id = R.id.activity_popup_red_note_detail_arrow;
      AppCompatImageView activityPopupRedNoteDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRedNoteDetailArrow == null) {
        break missingId;
      }

      id = R.id.activity_popup_red_note_reject;
      AppCompatTextView activityPopupRedNoteReject = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRedNoteReject == null) {
        break missingId;
      }

      return new UiActivityPopupAuthReviewsViewBinding(rootView, activityPopupAuthReviewsBg,
          activityPopupContent, activityPopupHeaderImage, activityPopupPerksList,
          activityPopupRedNoteAgree, activityPopupRedNoteDetail, activityPopupRedNoteDetailArrow,
          activityPopupRedNoteReject);
    }
    // Reached only via a break, with id naming the first absent child. The exception text joins
    // the fixed prefix with that resource's readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
