/*
 * Binds the ft_emoticon_item layout, whose RelativeLayout root holds an ImageView found by the
 * imgEmoji ID. inflate builds the tree and delegates to bind, which throws naming imgEmoji if that
 * view is absent.
 */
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

public final class FtEmoticonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final RelativeLayout rcContainer;

  private FtEmoticonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmoji,
      @NonNull RelativeLayout rcContainer) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
    this.rcContainer = rcContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtEmoticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtEmoticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the root rather than parent; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.ft_emoticon_item, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtEmoticonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      // rcContainer is not looked up by ID: it is the root view itself, so rcContainer and getRoot
      // return the same object.
      RelativeLayout rcContainer = (RelativeLayout) rootView;

      return new FtEmoticonItemBinding((RelativeLayout) rootView, imgEmoji, rcContainer);
    }
    // Only imgEmoji can be missing at this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
