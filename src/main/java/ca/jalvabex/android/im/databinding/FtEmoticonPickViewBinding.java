/*
 * Binds the ft_emoticon_pick_view layout, a RelativeLayout root holding a FrameLayout, an
 * ImageView and a RecyclerView. inflate creates the tree and calls bind. bind resolves the three
 * children by ID in the order flDelete, ivDeleteIcon, rcEmoticon and returns the binding, or
 * throws for the first one not found.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtEmoticonPickViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivDeleteIcon;

  /**
   * Only the view reference is bound here; this class sets no adapter or layout manager, so the
   * caller must attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView rcEmoticon;

  private FtEmoticonPickViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull ImageView ivDeleteIcon, @NonNull RecyclerView rcEmoticon) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivDeleteIcon = ivDeleteIcon;
    this.rcEmoticon = rcEmoticon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtEmoticonPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtEmoticonPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root for bind; when attachToParent is true
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ft_emoticon_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtEmoticonPickViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the failing ID; e.g. a layout
    // lacking ivDeleteIcon passes flDelete and stops at ivDeleteIcon.
    missingId: {
      id = R.id.flDelete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ivDeleteIcon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.rcEmoticon;
      RecyclerView rcEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FtEmoticonPickViewBinding((RelativeLayout) rootView, flDelete, ivDeleteIcon,
          rcEmoticon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
