/*
 * Gives typed access to the root and ten child views of the inflated
 * ft_message_item_posts_contacts layout. The views include two parallel action groups, first and
 * second, each made of an image view, a LinearLayoutCompat and a text view. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated tree to bind.
 * Both paths end in bind, which resolves every id in declaration order and builds the binding only
 * when nothing is missing. A missing child ends the search at that id and becomes a
 * NullPointerException naming its resource, so no partly filled binding is ever returned.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtMessageItemPostsContactsBinding implements ViewBinding {
  /**
   * The same object the caller inflated or passed to bind, after a cast to RelativeLayout. getRoot
   * returns it for adding to a parent or using as an item view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageItemPostsContacts;

  @NonNull
  public final AppCompatImageView ivMessageItemPostsContactsActionFirst;

  @NonNull
  public final AppCompatImageView ivMessageItemPostsContactsActionSecond;

  @NonNull
  public final AppCompatTextView tvLeftTips;

  @NonNull
  public final AppCompatTextView tvMessageItemPostsContacts;

  /**
   * Although its name starts like the text view fields, this field is a LinearLayoutCompat. bind
   * assigns the lookup result to this type, so a view of another type under this id fails with a
   * ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayoutCompat tvMessageItemPostsContactsActionFirst;

  @NonNull
  public final AppCompatTextView tvMessageItemPostsContactsActionFirstText;

  /**
   * Like the first action field, this is a LinearLayoutCompat rather than a text view; its text
   * sits in the separate field that ends in Text.
   */
  @NonNull
  public final LinearLayoutCompat tvMessageItemPostsContactsActionSecond;

  @NonNull
  public final AppCompatTextView tvMessageItemPostsContactsActionSecondText;

  @NonNull
  public final AppCompatTextView tvRightTips;

  private FtMessageItemPostsContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMessageItemPostsContacts,
      @NonNull AppCompatImageView ivMessageItemPostsContactsActionFirst,
      @NonNull AppCompatImageView ivMessageItemPostsContactsActionSecond,
      @NonNull AppCompatTextView tvLeftTips, @NonNull AppCompatTextView tvMessageItemPostsContacts,
      @NonNull LinearLayoutCompat tvMessageItemPostsContactsActionFirst,
      @NonNull AppCompatTextView tvMessageItemPostsContactsActionFirstText,
      @NonNull LinearLayoutCompat tvMessageItemPostsContactsActionSecond,
      @NonNull AppCompatTextView tvMessageItemPostsContactsActionSecondText,
      @NonNull AppCompatTextView tvRightTips) {
    this.rootView = rootView;
    this.clMessageItemPostsContacts = clMessageItemPostsContacts;
    this.ivMessageItemPostsContactsActionFirst = ivMessageItemPostsContactsActionFirst;
    this.ivMessageItemPostsContactsActionSecond = ivMessageItemPostsContactsActionSecond;
    this.tvLeftTips = tvLeftTips;
    this.tvMessageItemPostsContacts = tvMessageItemPostsContacts;
    this.tvMessageItemPostsContactsActionFirst = tvMessageItemPostsContactsActionFirst;
    this.tvMessageItemPostsContactsActionFirstText = tvMessageItemPostsContactsActionFirstText;
    this.tvMessageItemPostsContactsActionSecond = tvMessageItemPostsContactsActionSecond;
    this.tvMessageItemPostsContactsActionSecondText = tvMessageItemPostsContactsActionSecondText;
    this.tvRightTips = tvRightTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemPostsContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which the three-argument overload allows
    // because it touches parent only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemPostsContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater still use the parent to build
    // layout params for the root, and returns the root itself so bind receives the layout's top
    // view.
    View root = inflater.inflate(R.layout.ft_message_item_posts_contacts, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, has the same effect as letting the inflater attach, but
      // keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageItemPostsContactsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each break jumps past the
    // return to the throw, with id still set to the view that could not be found.
    missingId: {
      id = R.id.cl_message_item_posts_contacts;
      ConstraintLayout clMessageItemPostsContacts = ViewBindings.findChildViewById(rootView, id);
      if (clMessageItemPostsContacts == null) {
        break missingId;
      }

      // The two image views are found before the text views, so when several are missing, the
      // error names the earliest one in this order, not the first one in the XML.
      id = R.id.iv_message_item_posts_contacts_action_first;
      AppCompatImageView ivMessageItemPostsContactsActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageItemPostsContactsActionFirst == null) {
        break missingId;
      }

      id = R.id.iv_message_item_posts_contacts_action_second;
      AppCompatImageView ivMessageItemPostsContactsActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageItemPostsContactsActionSecond == null) {
        break missingId;
      }

      id = R.id.tv_left_tips;
      AppCompatTextView tvLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTips == null) {
        break missingId;
      }

      id = R.id.tv_message_item_posts_contacts;
      AppCompatTextView tvMessageItemPostsContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsContacts == null) {
        break missingId;
      }

      // Checks the container for the first action, then its text, then the same pair for the
      // second action.
      id = R.id.tv_message_item_posts_contacts_action_first;
      LinearLayoutCompat tvMessageItemPostsContactsActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsContactsActionFirst == null) {
        break missingId;
      }

      id = R.id.tv_message_item_posts_contacts_action_first_text;
      AppCompatTextView tvMessageItemPostsContactsActionFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsContactsActionFirstText == null) {
        break missingId;
      }

      id = R.id.tv_message_item_posts_contacts_action_second;
      LinearLayoutCompat tvMessageItemPostsContactsActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsContactsActionSecond == null) {
        break missingId;
      }

      id = R.id.tv_message_item_posts_contacts_action_second_text;
      AppCompatTextView tvMessageItemPostsContactsActionSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsContactsActionSecondText == null) {
        break missingId;
      }

      // tv_right_tips is the last check; reaching the constructor below means all ten lookups
      // returned non-null.
      id = R.id.tv_right_tips;
      AppCompatTextView tvRightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTips == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, so a root of the wrong type is reported as a
      // ClassCastException rather than a missing id.
      return new FtMessageItemPostsContactsBinding((RelativeLayout) rootView,
          clMessageItemPostsContacts, ivMessageItemPostsContactsActionFirst,
          ivMessageItemPostsContactsActionSecond, tvLeftTips, tvMessageItemPostsContacts,
          tvMessageItemPostsContactsActionFirst, tvMessageItemPostsContactsActionFirstText,
          tvMessageItemPostsContactsActionSecond, tvMessageItemPostsContactsActionSecondText,
          tvRightTips);
    }
    // Reached only by a break; getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
