/*
 * Binds the VIP activity layout by inflating its contents straight into a caller's parent and then
 * binding that parent as the root. bind finds the close icon, link row, two activity text views,
 * link text and top shadow. A missing view stops binding with an exception naming its ID.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeBottomVipActivityLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, not a view created
   * from the layout.
   */
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llGoLinkLayout;

  @NonNull
  public final AppCompatTextView tvActivitySubTitle;

  @NonNull
  public final AppCompatTextView tvActivityTitle;

  @NonNull
  public final AppCompatTextView tvGoLink;

  @NonNull
  public final View viewTopShadow;

  private HomeBottomVipActivityLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llGoLinkLayout,
      @NonNull AppCompatTextView tvActivitySubTitle, @NonNull AppCompatTextView tvActivityTitle,
      @NonNull AppCompatTextView tvGoLink, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llGoLinkLayout = llGoLinkLayout;
    this.tvActivitySubTitle = tvActivitySubTitle;
    this.tvActivityTitle = tvActivityTitle;
    this.tvGoLink = tvGoLink;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomVipActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's contents are added into it and it becomes the
    // root bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind(parent) below can find the new children
    // inside it.
    inflater.inflate(R.layout.home_bottom_vip_activity_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeBottomVipActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in this order: close, link row, subtitle, title, link text, shadow.
    // The error reports the first one missing.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The link row and the link text inside it are looked up and stored as separate fields.
      id = R.id.ll_go_link_layout;
      LinearLayoutCompat llGoLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoLinkLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_sub_title;
      AppCompatTextView tvActivitySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_link;
      AppCompatTextView tvGoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLink == null) {
        break missingId;
      }

      // viewTopShadow is a plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // No cast is made here, so any View holding all six children can be bound.
      return new HomeBottomVipActivityLayoutBinding(rootView, ivClose, llGoLinkLayout,
          tvActivitySubTitle, tvActivityTitle, tvGoLink, viewTopShadow);
    }
    // Converts the missing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
