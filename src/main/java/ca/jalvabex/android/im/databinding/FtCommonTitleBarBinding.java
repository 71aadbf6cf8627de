/*
 * Binds the ft_common_title_bar layout: a RelativeLayout with two ImageViews and a title TextView.
 * Besides the inflate overloads, bind is called by ActivityCommonWordsSettingBinding to wrap a
 * title bar view found inside that layout. The three ids here must therefore exist under any view
 * passed to bind.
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

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class FtCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivBarRightButton;

  @NonNull
  public final TextView tvBarTitle;

  private FtCommonTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBarBack,
      @NonNull ImageView ivBarRightButton, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.ivBarRightButton = ivBarRightButton;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attaching is asked for, it is done with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ft_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtCommonTitleBarBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups go back icon, right button, title, and a break leaves id on the first one that
    // failed.
    missingId: {
      id = R.id.ivBarBack;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.ivBarRightButton;
      ImageView ivBarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRightButton == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the view passed to bind to be of that type, including
      // when bind is called from an enclosing binding.
      return new FtCommonTitleBarBinding((RelativeLayout) rootView, ivBarBack, ivBarRightButton,
          tvBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
