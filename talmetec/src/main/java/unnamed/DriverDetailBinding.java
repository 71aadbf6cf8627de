/*
 * Holds the five views of a driver card (avatar, name, car info, plate number and call button),
 * laid out inside a parent the caller supplies. inflate adds the layout's views straight into that
 * parent and then binds against it, so the binding's root is the parent, typed only as View. bind
 * checks each id in field order and throws on the first one it cannot find, so a constructed
 * binding always has all five fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmetec.talmetec.R;

/** The views of layout/driver_detail.xml that the code binds. */
public final class DriverDetailBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was handed to bind. No cast is made, so
   * any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView carInfoText;

  @NonNull
  public final TextView plateNumberText;

  @NonNull
  public final FloatingActionButton callButton;

  private DriverDetailBinding(@NonNull View rootView, @NonNull ImageView avatarImage, @NonNull TextView driverNameText, @NonNull TextView carInfoText, @NonNull TextView plateNumberText, @NonNull FloatingActionButton callButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.driverNameText = driverNameText;
    this.carInfoText = carInfoText;
    this.plateNumberText = plateNumberText;
    this.callButton = callButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent, which a merge layout needs,
    // so parent must be non-null. There is no overload without a parent.
    inflater.inflate(R.layout.driver_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static DriverDetailBinding bind(@NonNull View rootView) {
    // The lookup searches the children of rootView, so each id must sit below the root. The
    // exception message gives the missing id's resource name.
    ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
    if (avatarImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar_image)));
    }
    TextView driverNameText = ViewBindings.findChildViewById(rootView, R.id.driver_name_text);
    if (driverNameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.driver_name_text)));
    }
    TextView carInfoText = ViewBindings.findChildViewById(rootView, R.id.car_info_text);
    if (carInfoText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.car_info_text)));
    }
    TextView plateNumberText = ViewBindings.findChildViewById(rootView, R.id.plate_number_text);
    if (plateNumberText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.plate_number_text)));
    }
    FloatingActionButton callButton = ViewBindings.findChildViewById(rootView, R.id.call_button);
    if (callButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.call_button)));
    }
    // Reached only when all five lookups succeeded.
    return new DriverDetailBinding(rootView, avatarImage, driverNameText, carInfoText, plateNumberText, callButton);
  }
}
