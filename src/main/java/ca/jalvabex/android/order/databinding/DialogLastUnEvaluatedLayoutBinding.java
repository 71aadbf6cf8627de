/*
 * Binds the dialog from dialog_last_un_evaluated_layout. Its LinearLayoutCompat root holds a
 * restaurant block with an image, a name and a time, a close image, content and icon containers,
 * and tip, review and photo views. Every one of the ten fields is found by id under the root, and
 * none of them is the root itself. Both inflate overloads end in bind. bind either returns a
 * binding with all ten children present or throws a NullPointerException naming the first one it
 * could not find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogLastUnEvaluatedLayoutBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field shares this object, unlike llContent in
   * DialogEvaluateValidLayoutBinding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRestaurant;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GlideImageViewCompat ivRestaurant;

  /**
   * A child found by id and typed as LinearLayout, not the root, even though the same field name
   * refers to the root in DialogEvaluateValidLayoutBinding.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final AppCompatImageView tvPhoto;

  @NonNull
  public final AppCompatTextView tvRestaurant;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTip;

  private DialogLastUnEvaluatedLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRestaurant, @NonNull AppCompatImageView ivClose,
      @NonNull GlideImageViewCompat ivRestaurant, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llIcons, @NonNull AppCompatImageView tvPhoto,
      @NonNull AppCompatTextView tvRestaurant, @NonNull AppCompatTextView tvReview,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clRestaurant = clRestaurant;
    this.ivClose = ivClose;
    this.ivRestaurant = ivRestaurant;
    this.llContent = llContent;
    this.llIcons = llIcons;
    this.tvPhoto = tvPhoto;
    this.tvRestaurant = tvRestaurant;
    this.tvReview = tvReview;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastUnEvaluatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastUnEvaluatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here. Attaching is done below by addView
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_last_un_evaluated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastUnEvaluatedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The block is left by a break on the first missing child, so the throw below sees id set to
    // that child. Only the return at the end of the block avoids the throw.
    missingId: {
      // Unlike the other dialog bindings, the first check is a lookup rather than a cast. The
      // root's type is only checked at the constructor call, where a root that is not a
      // LinearLayoutCompat throws a ClassCastException after all ten lookups pass.
      id = R.id.cl_restaurant;
      ConstraintLayout clRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_restaurant;
      GlideImageViewCompat ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      // tv_photo is looked up as an AppCompatImageView, so the view with this id in the layout
      // must be that type for the assignment to succeed.
      id = R.id.tv_photo;
      AppCompatImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_restaurant;
      AppCompatTextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_review;
      AppCompatTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root is cast here because
      // it is typed as a plain View until now.
      return new DialogLastUnEvaluatedLayoutBinding((LinearLayoutCompat) rootView, clRestaurant,
          ivClose, ivRestaurant, llContent, llIcons, tvPhoto, tvRestaurant, tvReview, tvTime,
          tvTip);
    }
    // getResourceName resolves the stored integer to the resource's full name, so the message
    // identifies which of the ten ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
