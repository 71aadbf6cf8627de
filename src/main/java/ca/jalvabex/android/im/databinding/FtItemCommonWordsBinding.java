/*
 * Binds a list-item layout whose RelativeLayout root holds a menu image and a text view. inflate
 * creates R.layout.ft_item_common_words and hands the root to bind. bind finds the two children by
 * id and reuses the root itself for rlCommonWords. The first missing child ends binding with a
 * NullPointerException that names it.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtItemCommonWordsBinding implements ViewBinding {
  /**
   * Same object as rlCommonWords; bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout rlCommonWords;

  @NonNull
  public final TextView tvCommonWords;

  private FtItemCommonWordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout rlCommonWords, @NonNull TextView tvCommonWords) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rlCommonWords = rlCommonWords;
    this.tvCommonWords = tvCommonWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise addView throws.
    View root = inflater.inflate(R.layout.ft_item_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtItemCommonWordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // ivMenu is checked first, so if both children are absent the error names ivMenu.
      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // rlCommonWords is the root itself rather than a looked-up child, so it cannot be missing
      // and id is not updated for it.
      RelativeLayout rlCommonWords = (RelativeLayout) rootView;

      id = R.id.tvCommonWords;
      TextView tvCommonWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWords == null) {
        break missingId;
      }

      return new FtItemCommonWordsBinding((RelativeLayout) rootView, ivMenu, rlCommonWords,
          tvCommonWords);
    }
    // Reached only via break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
