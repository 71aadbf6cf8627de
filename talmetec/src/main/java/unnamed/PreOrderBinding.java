/*
 * Gathers the pre-order card's root and ten child views, including a card, two images, four text
 * views, a progress bar and a divider, into final references. inflate always ends in bind, which
 * looks each view up below the root in field order and throws at the first absent one, so no
 * binding is built with a missing reference. The private constructor only stores what bind found,
 * and the binding holds no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/pre_order.xml that the code binds. */
public final class PreOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView foreignName;

  @NonNull
  public final TextView price;

  /**
   * A ProgressBar's progress is an int that setProgress clamps to its min and max, so a quota held
   * as a fraction or count must be scaled to that range first; quotaText is a separate view and is
   * not updated with it.
   */
  @NonNull
  public final ProgressBar quotaProgress;

  @NonNull
  public final TextView quotaText;

  /**
   * An ImageView rather than a Button; it still takes clicks through setOnClickListener like any
   * view.
   */
  @NonNull
  public final ImageView addButton;

  /**
   * Bound as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so every instance comes from bind with all eleven references checked to be non-null.
   */
  private PreOrderBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull ImageView image, @NonNull TextView restaurantName, @NonNull TextView name, @NonNull TextView foreignName, @NonNull TextView price, @NonNull ProgressBar quotaProgress, @NonNull TextView quotaText, @NonNull ImageView addButton, @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.restaurantName = restaurantName;
    this.name = name;
    this.foreignName = foreignName;
    this.price = price;
    this.quotaProgress = quotaProgress;
    this.quotaText = quotaText;
    this.addButton = addButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreOrderBinding bind(@NonNull View rootView) {
    CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
    if (card == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
    }
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
    }
    TextView restaurantName = ViewBindings.findChildViewById(rootView, R.id.restaurant_name);
    if (restaurantName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restaurant_name)));
    }
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
    }
    TextView foreignName = ViewBindings.findChildViewById(rootView, R.id.foreign_name);
    if (foreignName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name)));
    }
    TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
    }
    ProgressBar quotaProgress = ViewBindings.findChildViewById(rootView, R.id.quota_progress);
    if (quotaProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.quota_progress)));
    }
    TextView quotaText = ViewBindings.findChildViewById(rootView, R.id.quota_text);
    if (quotaText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.quota_text)));
    }
    ImageView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
    if (addButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_button)));
    }
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }
    // The cast comes after all ten lookups, so a root that is not a LinearLayout throws
    // ClassCastException only once every child was found.
    return new PreOrderBinding((LinearLayout) rootView, card, image, restaurantName, name, foreignName, price, quotaProgress, quotaText, addButton, divider);
  }
}
