/*
 * Binds the three views of the delivery cutoff time indicator layout, a bar, a label and an icon,
 * to final fields. inflate inflates the layout and defers to bind. bind checks each id under the
 * root, throws a NullPointerException on the first one that is missing, and casts the root to
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/delivery_cutoff_time_indicator.xml that the code binds. */
public final class DeliveryCutoffTimeIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class under cutoff_bar is accepted with no cast failure.
   */
  @NonNull
  public final View cutoffBar;

  @NonNull
  public final TextView cutoffLabel;

  @NonNull
  public final ImageView moreTimesIcon;

  private DeliveryCutoffTimeIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull View cutoffBar, @NonNull TextView cutoffLabel, @NonNull ImageView moreTimesIcon) {
    this.rootView = rootView;
    this.cutoffBar = cutoffBar;
    this.cutoffLabel = cutoffLabel;
    this.moreTimesIcon = moreTimesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCutoffTimeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCutoffTimeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root rather than attaching it; attaching with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.delivery_cutoff_time_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCutoffTimeIndicatorBinding bind(@NonNull View rootView) {
    // The lookup order, bar, then label, then icon, decides which missing id the exception reports
    // when more than one is absent.
    View cutoffBar = ViewBindings.findChildViewById(rootView, R.id.cutoff_bar);
    if (cutoffBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cutoff_bar)));
    }
    TextView cutoffLabel = ViewBindings.findChildViewById(rootView, R.id.cutoff_label);
    if (cutoffLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cutoff_label)));
    }
    ImageView moreTimesIcon = ViewBindings.findChildViewById(rootView, R.id.more_times_icon);
    if (moreTimesIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_times_icon)));
    }
    // Throws ClassCastException unless rootView is a ConstraintLayout.
    return new DeliveryCutoffTimeIndicatorBinding((ConstraintLayout) rootView, cutoffBar, cutoffLabel, moreTimesIcon);
  }
}
