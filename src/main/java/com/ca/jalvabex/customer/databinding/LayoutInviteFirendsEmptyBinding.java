/*
 * Binds the empty state of an invite-friends screen: an image and two text views inside a
 * RelativeLayout root. The inflate overloads create the layout and pass its root to bind, which
 * finds the three children and also exposes the root itself under a second field. Binding fails
 * with an exception naming the first child that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutInviteFirendsEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so only a view of that class can
   * end up here.
   */
  private final RelativeLayout rootView;

  public final ImageView ivIniteFriendsEmpty;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root instead of looking
   * it up.
   */
  public final RelativeLayout rlFriendEmpty;

  public final TextView tvDiscountsInfoEmpty;

  public final TextView tvInviteFriendsEmpty;

  /**
   * Private so the only way in is bind, which supplies non-null values for all four views.
   */
  private LayoutInviteFirendsEmptyBinding(RelativeLayout rootView,
      ImageView ivIniteFriendsEmpty, RelativeLayout rlFriendEmpty,
      TextView tvDiscountsInfoEmpty, TextView tvInviteFriendsEmpty) {
    this.rootView = rootView;
    this.ivIniteFriendsEmpty = ivIniteFriendsEmpty;
    this.rlFriendEmpty = rlFriendEmpty;
    this.tvDiscountsInfoEmpty = tvDiscountsInfoEmpty;
    this.tvInviteFriendsEmpty = tvInviteFriendsEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutInviteFirendsEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInviteFirendsEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is controlled by the flag below; the parent only
    // provides layout parameters, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_invite_firends_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInviteFirendsEmptyBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Lookups run image first, then the two texts, so with several views missing the error names
    // the earliest in this order.
    missingId: {
      id = R.id.iv_inite_friends_empty;
      ImageView ivIniteFriendsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivIniteFriendsEmpty == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because the child lookup searches beneath
      // the root and would not match the root itself; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlFriendEmpty = (RelativeLayout) rootView;

      id = R.id.tv_discounts_info_empty;
      TextView tvDiscountsInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsInfoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_empty;
      TextView tvInviteFriendsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsEmpty == null) {
        break missingId;
      }

      // Both the first and third arguments are the same root view.
      return new LayoutInviteFirendsEmptyBinding((RelativeLayout) rootView, ivIniteFriendsEmpty,
          rlFriendEmpty, tvDiscountsInfoEmpty, tvInviteFriendsEmpty);
    }
    // The message carries the full resource name, for example one ending in
    // id/tv_invite_friends_empty when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
