/*
 * Binds the three views of the order-list marker layout (an info container, a photo image and an
 * info text) to typed fields, so callers reach them without repeated lookups. inflate attaches the
 * layout straight into a parent the caller supplies. bind then finds each child by id under that
 * parent and fails on the first one it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListMarkerViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a separately
   * inflated view, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMarkerInfo;

  @NonNull
  public final GlideImageViewCompat ivMarkerPhoto;

  @NonNull
  public final AppCompatTextView tvMarkerInfo;

  private OrderListMarkerViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMarkerInfo, @NonNull GlideImageViewCompat ivMarkerPhoto,
      @NonNull AppCompatTextView tvMarkerInfo) {
    this.rootView = rootView;
    this.clMarkerInfo = clMarkerInfo;
    this.ivMarkerPhoto = ivMarkerPhoto;
    this.tvMarkerInfo = tvMarkerInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListMarkerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming the argument, since the layout is
    // attached into it and it is then the view that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so the next line binds parent
    // itself and ignores the return value.
    inflater.inflate(R.layout.order_list_marker_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListMarkerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; lookups run container, photo, text.
    missingId: {
      id = R.id.cl_marker_info;
      ConstraintLayout clMarkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMarkerInfo == null) {
        break missingId;
      }

      id = R.id.iv_marker_photo;
      GlideImageViewCompat ivMarkerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_marker_info;
      AppCompatTextView tvMarkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerInfo == null) {
        break missingId;
      }

      return new OrderListMarkerViewLayoutBinding(rootView, clMarkerInfo, ivMarkerPhoto,
          tvMarkerInfo);
    }
    // Turns the failing id into its resource name for the message; e.g. if only iv_marker_photo is
    // absent, the search stops at the second lookup and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
