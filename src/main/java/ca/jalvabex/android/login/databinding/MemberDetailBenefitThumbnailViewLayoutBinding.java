/*
 * Binds the single RecyclerView of a benefit thumbnail strip that is inflated straight into a
 * container the caller gives. That container becomes the binding's root, so getRoot returns the
 * parent passed to inflate rather than a new view.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

public final class MemberDetailBenefitThumbnailViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvBenefitThumbnail;

  private MemberDetailBenefitThumbnailViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvBenefitThumbnail) {
    this.rootView = rootView;
    this.rvBenefitThumbnail = rvBenefitThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added directly to it. The check turns a
    // null into an NPE named "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_detail_benefit_thumbnail_view_layout, parent);
    // Binds against the parent, not the value inflate returns, because the parent is the view that
    // now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitThumbnailViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_benefit_thumbnail;
      RecyclerView rvBenefitThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitThumbnail == null) {
        break missingId;
      }

      return new MemberDetailBenefitThumbnailViewLayoutBinding(rootView, rvBenefitThumbnail);
    }
    // Reached only when the lookup above broke out. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
