/*
 * Binds a RecyclerView for identity tags that a layout adds directly into a caller's container.
 * inflate puts the layout's contents into parent and binds parent, so getRoot returns that
 * container. bind throws with the id's resource name if the RecyclerView is not found beneath it.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantDetailIdentityTagsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvIdentityTags;

  private RestaurantDetailIdentityTagsViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvIdentityTags) {
    this.rootView = rootView;
    this.rvIdentityTags = rvIdentityTags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout is always inflated into it; the null check throws
   * before any inflation happens.
   */
  @NonNull
  public static RestaurantDetailIdentityTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_detail_identity_tags_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailIdentityTagsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, any break leaves id at R.id.rv_identity_tags, so that is the name
    // shown in the message.
    missingId: {
      id = R.id.rv_identity_tags;
      RecyclerView rvIdentityTags = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentityTags == null) {
        break missingId;
      }

      return new RestaurantDetailIdentityTagsViewBinding(rootView, rvIdentityTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
