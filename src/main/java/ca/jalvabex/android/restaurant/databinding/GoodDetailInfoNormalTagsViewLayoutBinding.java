/*
 * Binds a single-text-view layout that is inflated directly into a caller-supplied parent, which
 * becomes the binding's root. inflate refuses a null parent, adds the layout to it and lets bind
 * find the one text view among the parent's descendants. If that view is absent, bind throws
 * naming its id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailInfoNormalTagsViewLayoutBinding implements ViewBinding {
  /**
   * The parent from inflate or the view from bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvNormalTagsContent;

  private GoodDetailInfoNormalTagsViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvNormalTagsContent) {
    this.rootView = rootView;
    this.tvNormalTagsContent = tvNormalTagsContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoNormalTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout's view goes directly into parent and parent is what bind receives, so a null
    // parent throws at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the layout's view to it; the return value
    // is unused.
    inflater.inflate(R.layout.good_detail_info_normal_tags_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodDetailInfoNormalTagsViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A single lookup; a null result breaks to the throw instead of constructing a binding.
    missingId: {
      id = R.id.tv_normal_tags_content;
      AppCompatTextView tvNormalTagsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTagsContent == null) {
        break missingId;
      }

      return new GoodDetailInfoNormalTagsViewLayoutBinding(rootView, tvNormalTagsContent);
    }
    // id can only be R.id.tv_normal_tags_content here, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
