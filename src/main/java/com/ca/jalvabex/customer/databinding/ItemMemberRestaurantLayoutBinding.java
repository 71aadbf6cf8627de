/*
 * Binds a member restaurant item laid out in a ConstraintLayout, with a member image, a restaurant
 * image, a tag flow layout and a name text. Control runs from inflate through bind, which searches
 * for the four children in declaration order and stops at the first missing one, naming it in a
 * NullPointerException. A successful bind yields a holder whose fields stay fixed, since all are
 * final.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemMemberRestaurantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so any ImageView subclass found under iv_member is accepted.
   */
  @NonNull
  public final ImageView ivMember;

  /**
   * Must be a GlideImageView; a view of another class under iv_restaurant fails the cast from
   * findChildViewById with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final GlideImageView ivRestaurant;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final TextView tvRestaurantName;

  private ItemMemberRestaurantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMember, @NonNull GlideImageView ivRestaurant,
      @NonNull MaterialTagFlowLayout tagListFlow, @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivMember = ivMember;
    this.ivRestaurant = ivRestaurant;
    this.tagListFlow = tagListFlow;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and the caller must add its
   * root to a container.
   */
  @NonNull
  public static ItemMemberRestaurantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRestaurantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_restaurant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRestaurantLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all four checks. Reaching its end means some lookup
    // returned null, and id still holds that lookup's id. If iv_member is absent, no other id is
    // checked.
    missingId: {
      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_restaurant;
      GlideImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMemberRestaurantLayoutBinding((ConstraintLayout) rootView, ivMember,
          ivRestaurant, tagListFlow, tvRestaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
