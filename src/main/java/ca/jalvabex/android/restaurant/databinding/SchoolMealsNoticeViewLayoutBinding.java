/*
 * Binds the four views of the school meals notice layout to typed fields, so callers can reach
 * them without doing their own lookups. inflate adds the layout's views straight into the given
 * parent and then runs bind on that parent, so the parent itself becomes the root. bind resolves
 * each ID in a fixed order and either returns a complete binding or throws, naming the first ID it
 * could not find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SchoolMealsNoticeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llNoticeView;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMore;

  private SchoolMealsNoticeViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llNoticeView, @NonNull RelativeLayout rlMore,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.llNoticeView = llNoticeView;
    this.rlMore = rlMore;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolMealsNoticeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // the inflater sees it. A parent is required because the views are added into it rather than
    // under a new root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.school_meals_notice_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SchoolMealsNoticeViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed ID. For
    // example, if rl_more is absent, the tv_label lookup never runs and the message names rl_more.
    missingId: {
      id = R.id.ll_notice_view;
      LinearLayoutCompat llNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeView == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new SchoolMealsNoticeViewLayoutBinding(rootView, llNoticeView, rlMore, tvLabel, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
