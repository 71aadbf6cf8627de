/*
 * Binds the grocery_item row: a LinearLayout root holding an image, name, foreign-name and price
 * texts, an add ImageView and a GroceryCountButton. Both inflate overloads inflate grocery_item
 * and hand the root to bind. bind finds all six children by id, throws on the first absent one and
 * passes them to the private constructor. Callers then read the public final fields, and the
 * binding keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.GroceryCountButton;

/** The views of layout/grocery_item.xml that the code binds. */
public final class GroceryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView foreignNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView addButton;

  /**
   * The project's own counter view, typed directly through findChildViewById's generic return. If
   * the count_button id is on a view of another class, bind fails with ClassCastException at this
   * assignment.
   */
  @NonNull
  public final GroceryCountButton countButton;

  private GroceryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView foreignNameText, @NonNull TextView priceText, @NonNull ImageView addButton, @NonNull GroceryCountButton countButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.foreignNameText = foreignNameText;
    this.priceText = priceText;
    this.addButton = addButton;
    this.countButton = countButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the view is added by parent.addView only when asked,
    // while the parent still supplies layout params. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.grocery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryItemBinding bind(@NonNull View rootView) {
    // Lookups run from image_view to count_button, and the first id with no matching child throws
    // a NullPointerException whose message carries the resource name. For example, a row lacking
    // price_text fails there, before add_button is looked up.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
    }
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_text)));
    }
    TextView foreignNameText = ViewBindings.findChildViewById(rootView, R.id.foreign_name_text);
    if (foreignNameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name_text)));
    }
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_text)));
    }
    ImageView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
    if (addButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_button)));
    }
    GroceryCountButton countButton = ViewBindings.findChildViewById(rootView, R.id.count_button);
    if (countButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.count_button)));
    }
    // Requires the root to be a LinearLayout, or this cast throws.
    return new GroceryItemBinding((LinearLayout) rootView, imageView, nameText, foreignNameText, priceText, addButton, countButton);
  }
}
