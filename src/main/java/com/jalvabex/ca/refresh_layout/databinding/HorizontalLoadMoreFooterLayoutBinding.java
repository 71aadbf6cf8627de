/*
 * Binds the horizontal load-more footer layout, a RelativeLayout root with one required TextView.
 * Both inflate methods end in bind. You can also pass an already inflated view to bind directly.
 * bind finds the title view by ID and builds the binding, or throws if the view is absent.
 */
package com.jalvabex.ca.refresh_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvabex.ca.refresh_layout.R;

public final class HorizontalLoadMoreFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFooterTitle;

  private HorizontalLoadMoreFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFooterTitle) {
    this.rootView = rootView;
    this.tvFooterTitle = tvFooterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLoadMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLoadMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching,
    // when asked, is done separately with addView.
    View root = inflater.inflate(R.layout.horizontal_load_more_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLoadMoreFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the ID that was not
    // found, so the error message can name it.
    missingId: {
      id = R.id.tv_footer_title;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      return new HorizontalLoadMoreFooterLayoutBinding((RelativeLayout) rootView, tvFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
