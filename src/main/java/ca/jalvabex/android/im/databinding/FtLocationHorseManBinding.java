/*
 * Binds a location layout with a RelativeLayout root, which also serves as rlLocationContainer. It
 * holds two images (arrow and location icon) and three texts for address unit, arrival time and
 * order address. inflate creates R.layout.ft_location_horse_man and delegates to bind. bind
 * resolves the five children by id in a fixed order and throws NullPointerException naming the
 * first missing one. A view found under an id but of another class throws ClassCastException at
 * its cast.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtLocationHorseManBinding implements ViewBinding {
  /**
   * Also exposed as rlLocationContainer, since bind uses the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcArrow;

  @NonNull
  public final ImageView ivIcLocation;

  @NonNull
  public final RelativeLayout rlLocationContainer;

  @NonNull
  public final TextView tvAddressUnit;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvOrderAddress;

  private FtLocationHorseManBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcArrow, @NonNull ImageView ivIcLocation,
      @NonNull RelativeLayout rlLocationContainer, @NonNull TextView tvAddressUnit,
      @NonNull TextView tvArriveTime, @NonNull TextView tvOrderAddress) {
    this.rootView = rootView;
    this.ivIcArrow = ivIcArrow;
    this.ivIcLocation = ivIcLocation;
    this.rlLocationContainer = rlLocationContainer;
    this.tvAddressUnit = tvAddressUnit;
    this.tvArriveTime = tvArriveTime;
    this.tvOrderAddress = tvOrderAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtLocationHorseManBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLocationHorseManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only via addView when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.ft_location_horse_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtLocationHorseManBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Check order is ivIcArrow, ivIcLocation, tvAddressUnit, tvArriveTime, tvOrderAddress. If only
    // the two last texts are missing, the error names tvArriveTime.
    missingId: {
      id = R.id.ivIcArrow;
      ImageView ivIcArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcArrow == null) {
        break missingId;
      }

      id = R.id.ivIcLocation;
      ImageView ivIcLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcLocation == null) {
        break missingId;
      }

      // Not a lookup: the container is the root itself, so it never triggers the error, and id
      // keeps its previous value here.
      RelativeLayout rlLocationContainer = (RelativeLayout) rootView;

      id = R.id.tvAddressUnit;
      TextView tvAddressUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressUnit == null) {
        break missingId;
      }

      id = R.id.tvArriveTime;
      TextView tvArriveTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tvOrderAddress;
      TextView tvOrderAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      return new FtLocationHorseManBinding((RelativeLayout) rootView, ivIcArrow, ivIcLocation,
          rlLocationContainer, tvAddressUnit, tvArriveTime, tvOrderAddress);
    }
    // getResourceName converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
