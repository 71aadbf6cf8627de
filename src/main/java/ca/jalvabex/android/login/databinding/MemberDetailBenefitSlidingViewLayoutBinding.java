/*
 * Binds a layout holding a RecyclerView, a RelativeLayout and a plain View, giving typed
 * references to them. inflate adds the layout's views into the given parent and binds that parent,
 * which getRoot then returns. bind finds the three children in order and throws, naming the first
 * id it cannot find.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

public final class MemberDetailBenefitSlidingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rlBenefitThumbnail;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final View viewIndicator;

  private MemberDetailBenefitSlidingViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rlBenefitThumbnail, @NonNull RelativeLayout rlIndicator,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.rlBenefitThumbnail = rlBenefitThumbnail;
    this.rlIndicator = rlIndicator;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitSlidingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the views are attached into it and
    // it serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_detail_benefit_sliding_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitSlidingViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, so with the RelativeLayout missing the message
    // names rl_indicator, even if view_indicator is also absent.
    missingId: {
      id = R.id.rl_benefit_thumbnail;
      RecyclerView rlBenefitThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlBenefitThumbnail == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new MemberDetailBenefitSlidingViewLayoutBinding(rootView, rlBenefitThumbnail,
          rlIndicator, viewIndicator);
    }
    // getResourceName turns the id into package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
