/*
 * Binds a star-level badge: an icon and a number label under a LinearLayout root. inflate builds
 * the layout from its resource and always goes through bind. bind finds the two children by ID and
 * throws, naming the first one absent. The fields are then fixed for the life of the binding.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiStarLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStartLevelIcon;

  @NonNull
  public final AppCompatTextView tvStartLevelNumber;

  private UiStarLevelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStartLevelIcon,
      @NonNull AppCompatTextView tvStartLevelNumber) {
    this.rootView = rootView;
    this.ivStartLevelIcon = ivStartLevelIcon;
    this.tvStartLevelNumber = tvStartLevelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiStarLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against. The
    // caller attaches the returned view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiStarLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done by addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.ui_star_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiStarLevelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the missing view. For
    // example, if the icon is absent the error reports iv_start_level_icon.
    missingId: {
      id = R.id.iv_start_level_icon;
      AppCompatImageView ivStartLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_start_level_number;
      AppCompatTextView tvStartLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLevelNumber == null) {
        break missingId;
      }

      return new UiStarLevelLayoutBinding((LinearLayout) rootView, ivStartLevelIcon,
          tvStartLevelNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
