/*
 * Gives typed access to the root and five child views of the inflated ft_message_item_posts_call
 * layout. Both inflate overloads end in bind, which looks up each child id in a fixed order and
 * calls the private constructor only when all five are found. If a child is missing, the search
 * stops at the first absent id and throws a NullPointerException that names that id's resource.
 * All fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtMessageItemPostsCallBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; a root of another type fails
   * that cast, but only after all five children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageItemPostsCall;

  @NonNull
  public final AppCompatTextView tvLeftTips;

  @NonNull
  public final AppCompatTextView tvMessageItemPostsCall;

  @NonNull
  public final AppCompatTextView tvMessageItemPostsCallAction;

  @NonNull
  public final AppCompatTextView tvRightTips;

  private FtMessageItemPostsCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMessageItemPostsCall, @NonNull AppCompatTextView tvLeftTips,
      @NonNull AppCompatTextView tvMessageItemPostsCall,
      @NonNull AppCompatTextView tvMessageItemPostsCallAction,
      @NonNull AppCompatTextView tvRightTips) {
    this.rootView = rootView;
    this.clMessageItemPostsCall = clMessageItemPostsCall;
    this.tvLeftTips = tvLeftTips;
    this.tvMessageItemPostsCall = tvMessageItemPostsCall;
    this.tvMessageItemPostsCallAction = tvMessageItemPostsCallAction;
    this.tvRightTips = tvRightTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemPostsCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemPostsCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // The addView below attaches it when requested, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ft_message_item_posts_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageItemPostsCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id holds the first child not
    // found. For example, a missing tv_left_tips skips the three lookups that follow it.
    missingId: {
      id = R.id.cl_message_item_posts_call;
      ConstraintLayout clMessageItemPostsCall = ViewBindings.findChildViewById(rootView, id);
      if (clMessageItemPostsCall == null) {
        break missingId;
      }

      id = R.id.tv_left_tips;
      AppCompatTextView tvLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTips == null) {
        break missingId;
      }

      id = R.id.tv_message_item_posts_call;
      AppCompatTextView tvMessageItemPostsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsCall == null) {
        break missingId;
      }

      id = R.id.tv_message_item_posts_call_action;
      AppCompatTextView tvMessageItemPostsCallAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemPostsCallAction == null) {
        break missingId;
      }

      id = R.id.tv_right_tips;
      AppCompatTextView tvRightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTips == null) {
        break missingId;
      }

      return new FtMessageItemPostsCallBinding((RelativeLayout) rootView, clMessageItemPostsCall,
          tvLeftTips, tvMessageItemPostsCall, tvMessageItemPostsCallAction, tvRightTips);
    }
    // Converts the numeric id to its resource name, so the message names the view in the layout
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
