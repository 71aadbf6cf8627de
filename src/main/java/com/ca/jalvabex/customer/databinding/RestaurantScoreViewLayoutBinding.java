/*
 * Binds a score widget made of an icon ImageView and a number TextView that are inflated directly
 * into a caller-supplied parent. inflate attaches them to the parent and then binds the parent,
 * which becomes the root. bind throws a NullPointerException naming the first of the two ids it
 * cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantScoreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView scoreIconTv;

  @NonNull
  public final TextView scoreNumTv;

  private RestaurantScoreViewLayoutBinding(@NonNull View rootView, @NonNull ImageView scoreIconTv,
      @NonNull TextView scoreNumTv) {
    this.rootView = rootView;
    this.scoreIconTv = scoreIconTv;
    this.scoreNumTv = scoreNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantScoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the parent, not a fresh view, is the root passed to bind.
    inflater.inflate(R.layout.restaurant_score_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantScoreViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels both failures to one throw site. id tells which lookup broke out.
    missingId: {
      id = R.id.score_icon_tv;
      ImageView scoreIconTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreIconTv == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      return new RestaurantScoreViewLayoutBinding(rootView, scoreIconTv, scoreNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
