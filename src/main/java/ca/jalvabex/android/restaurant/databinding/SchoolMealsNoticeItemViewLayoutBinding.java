/*
 * Binds the icon and text views of the school_meals_notice_item_view_layout layout, which is
 * inflated straight into a caller's parent. inflate attaches the views to parent, then bind
 * locates iv_icon and then tv_content under it. The binding's root is therefore that parent, not a
 * view from the layout.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SchoolMealsNoticeItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  private SchoolMealsNoticeItemViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivIcon, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolMealsNoticeItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here explicitly. Without a
    // parent, bind(parent) below would have no container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.school_meals_notice_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SchoolMealsNoticeItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      GlideImageViewCompat ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View because any container holding both children may
      // be passed in.
      return new SchoolMealsNoticeItemViewLayoutBinding(rootView, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
