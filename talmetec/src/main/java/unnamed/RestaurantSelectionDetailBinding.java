/*
 * Binds the restaurant_selection_detail layout, whose root must be a LinearLayout. inflate creates
 * the tree and optionally adds it to a parent, and bind finds a toolbar, two texts, a list and a
 * button by id. An instance exists only once all five lookups have found their views; the first
 * absent id ends bind with an exception that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/restaurant_selection_detail.xml that the code binds. */
public final class RestaurantSelectionDetailBinding implements ViewBinding {
  /**
   * The view bind received, kept private and returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView messageTopTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView restaurantsRecyclerView;

  @NonNull
  public final Button confirmButton;

  /**
   * Only bind calls this, once every view has been found, so no field is ever null.
   */
  private RestaurantSelectionDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView messageTopTextView, @NonNull TextView descriptionTextView, @NonNull RecyclerView restaurantsRecyclerView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageTopTextView = messageTopTextView;
    this.descriptionTextView = descriptionTextView;
    this.restaurantsRecyclerView = restaurantsRecyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantSelectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the tree no parent, so it starts detached and the root's layout_* attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantSelectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; when given, the parent is used
    // only to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.restaurant_selection_detail, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantSelectionDetailBinding bind(@NonNull View rootView) {
    // The search covers the views under rootView, and null means none of them has this id.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // For an absent toolbar, the message is the fixed prefix followed by a resource name ending
      // in :id/toolbar.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    TextView messageTopTextView = ViewBindings.findChildViewById(rootView, R.id.message_top_text_view);
    if (messageTopTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_top_text_view)));
    }
    TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.description_text_view);
    if (descriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_text_view)));
    }
    RecyclerView restaurantsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.restaurants_recycler_view);
    if (restaurantsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restaurants_recycler_view)));
    }
    Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.confirm_button)));
    }
    // The root must itself be a LinearLayout; otherwise the cast throws ClassCastException even
    // though every child was found.
    return new RestaurantSelectionDetailBinding((LinearLayout) rootView, toolbar, messageTopTextView, descriptionTextView, restaurantsRecyclerView, confirmButton);
  }
}
