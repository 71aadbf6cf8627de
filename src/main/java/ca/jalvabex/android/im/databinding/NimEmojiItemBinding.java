package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

/**
 * ViewBinding for {@code nim_emoji_item.xml}.
 *
 * @see NimEmojiItemBinding#getRoot()
 * @see NimEmojiItemBinding#inflate(android.view.LayoutInflater)
 * @see NimEmojiItemBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimEmojiItemBinding#bind(android.view.View)
 */
public final class NimEmojiItemBinding implements ViewBinding {
  /**
   * Root of a single emoji cell.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmoji;

  private NimEmojiItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmoji) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimEmojiItemBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimEmojiItemBinding} in the specified {@code root} view group.
   *
   * <p>If {@code attachToRoot} is true, the returned view will also be an inflated
   * subview that will be attached to the {@code root} view group. However, the returned
   * binding's root view will still be the outer view of the layout in XML, and not the
   * inflated subview.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @param root The view group into which to inflate the layout (optional).
   * @param attachToRoot true to attach the subview that contains the layout to the
   *                     {@code root} view group, false to return only the layout's
   *                     outer view, which will be detached.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached so bind sees the RelativeLayout root.
    View view = inflater.inflate(R.layout.nim_emoji_item, root, false);
    // Needs a non-null root when attaching, else addView throws.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated layout to this binding.
   *
   * <p>The given {@code rootView} must be the inflated root {@link View} of the binding.
   *
   * @param rootView A root {@link View} of the binding to bind the layout to.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEmojiItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With only one required child, a failure always names imgEmoji.
    missingId: {
      // This id is camelCase and must match the layout's id exactly.
      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a RelativeLayout.
      return new NimEmojiItemBinding((RelativeLayout) rootView, imgEmoji);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
