/*
 * Binds a skeleton layout rooted in a LinearLayout to fifteen placeholder views, kept as plain
 * View references in three matching sets (no suffix, 1 and 2), each with photo, count, desc, price
 * and title slots. Both inflate overloads end in bind. bind looks up every id in a fixed order and
 * passes the views, with the root, to the private constructor. The first id that is not found ends
 * the search, and a NullPointerException naming that id is thrown.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding never changes which views it points at once it is built.
 */
public final class OrderCreateActivitySkeletonLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to LinearLayout only
   * after all lookups succeed, so a root of another class fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Placeholder slots are typed as plain View, so a widget of any class can carry these ids
   * without the assignment cast in bind failing.
   */
  @NonNull
  public final View ivSkeletonPhoto;

  @NonNull
  public final View ivSkeletonPhoto1;

  @NonNull
  public final View ivSkeletonPhoto2;

  @NonNull
  public final View tvSkeletonCount;

  @NonNull
  public final View tvSkeletonCount1;

  @NonNull
  public final View tvSkeletonCount2;

  @NonNull
  public final View tvSkeletonDesc;

  @NonNull
  public final View tvSkeletonDesc1;

  @NonNull
  public final View tvSkeletonDesc2;

  @NonNull
  public final View tvSkeletonPrice;

  @NonNull
  public final View tvSkeletonPrice1;

  @NonNull
  public final View tvSkeletonPrice2;

  @NonNull
  public final View tvSkeletonTitle;

  @NonNull
  public final View tvSkeletonTitle1;

  @NonNull
  public final View tvSkeletonTitle2;

  /**
   * bind calls this only after every lookup has returned non-null, so each field holds a real
   * view.
   */
  private OrderCreateActivitySkeletonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View ivSkeletonPhoto, @NonNull View ivSkeletonPhoto1, @NonNull View ivSkeletonPhoto2,
      @NonNull View tvSkeletonCount, @NonNull View tvSkeletonCount1,
      @NonNull View tvSkeletonCount2, @NonNull View tvSkeletonDesc,
      @NonNull View tvSkeletonDesc1, @NonNull View tvSkeletonDesc2,
      @NonNull View tvSkeletonPrice, @NonNull View tvSkeletonPrice1,
      @NonNull View tvSkeletonPrice2, @NonNull View tvSkeletonTitle,
      @NonNull View tvSkeletonTitle1, @NonNull View tvSkeletonTitle2) {
    this.rootView = rootView;
    this.ivSkeletonPhoto = ivSkeletonPhoto;
    this.ivSkeletonPhoto1 = ivSkeletonPhoto1;
    this.ivSkeletonPhoto2 = ivSkeletonPhoto2;
    this.tvSkeletonCount = tvSkeletonCount;
    this.tvSkeletonCount1 = tvSkeletonCount1;
    this.tvSkeletonCount2 = tvSkeletonCount2;
    this.tvSkeletonDesc = tvSkeletonDesc;
    this.tvSkeletonDesc1 = tvSkeletonDesc1;
    this.tvSkeletonDesc2 = tvSkeletonDesc2;
    this.tvSkeletonPrice = tvSkeletonPrice;
    this.tvSkeletonPrice1 = tvSkeletonPrice1;
    this.tvSkeletonPrice2 = tvSkeletonPrice2;
    this.tvSkeletonTitle = tvSkeletonTitle;
    this.tvSkeletonTitle1 = tvSkeletonTitle1;
    this.tvSkeletonTitle2 = tvSkeletonTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root has no parent to take layout params from and
   * is attached nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static OrderCreateActivitySkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateActivitySkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params for the root.
    // Attaching is left to the explicit addView below, which keeps the inflated root as the view
    // that is bound.
    View root = inflater.inflate(R.layout.order_create_activity_skeleton_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. When it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. If both tv_skeleton_count and tv_skeleton_title
   * are missing, id still holds tv_skeleton_count when the block is left, so only that name
   * appears in the message.
   */
  @NonNull
  public static OrderCreateActivitySkeletonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return and falls through to the error path, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.iv_skeleton_photo;
      View ivSkeletonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSkeletonPhoto == null) {
        break missingId;
      }

      id = R.id.iv_skeleton_photo1;
      View ivSkeletonPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkeletonPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_skeleton_photo2;
      View ivSkeletonPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkeletonPhoto2 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_count;
      View tvSkeletonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonCount == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_count1;
      View tvSkeletonCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonCount1 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_count2;
      View tvSkeletonCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonCount2 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_desc;
      View tvSkeletonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonDesc == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_desc1;
      View tvSkeletonDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_desc2;
      View tvSkeletonDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_price;
      View tvSkeletonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonPrice == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_price1;
      View tvSkeletonPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_price2;
      View tvSkeletonPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_title;
      View tvSkeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonTitle == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_title1;
      View tvSkeletonTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_title2;
      View tvSkeletonTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonTitle2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Casting the root last means a missing
      // view is reported before a wrong root type.
      return new OrderCreateActivitySkeletonLayoutBinding((LinearLayout) rootView, ivSkeletonPhoto,
          ivSkeletonPhoto1, ivSkeletonPhoto2, tvSkeletonCount, tvSkeletonCount1, tvSkeletonCount2,
          tvSkeletonDesc, tvSkeletonDesc1, tvSkeletonDesc2, tvSkeletonPrice, tvSkeletonPrice1,
          tvSkeletonPrice2, tvSkeletonTitle, tvSkeletonTitle1, tvSkeletonTitle2);
    }
    // Turns the failing numeric id back into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
