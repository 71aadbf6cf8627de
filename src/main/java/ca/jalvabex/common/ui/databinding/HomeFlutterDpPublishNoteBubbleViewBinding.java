/*
 * Wraps the note bubble layout, whose root is a LinearLayoutCompat, and keeps typed references to
 * its close image and hint text so callers need not look them up again. Callers get an instance
 * from inflate, which builds the layout and hands the new root to bind, or they call bind on a
 * view they already have. bind resolves each required child and throws if one is absent. All
 * references are fixed once the constructor runs.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeFlutterDpPublishNoteBubbleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field needs no ID of its own in the layout.
   */
  @NonNull
  public final LinearLayoutCompat clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvHint;

  private HomeFlutterDpPublishNoteBubbleViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlutterDpPublishNoteBubbleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlutterDpPublishNoteBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added by the
    // explicit addView below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.home_flutter_dp_publish_note_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlutterDpPublishNoteBubbleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayoutCompat clContent = (LinearLayoutCompat) rootView;

      // id is set before each lookup, so after a break it still holds the view that was not found.
      // For example, a layout without tv_hint produces a message whose resource name ends in
      // id/tv_hint.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new HomeFlutterDpPublishNoteBubbleViewBinding((LinearLayoutCompat) rootView, clContent,
          ivClose, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
