/*
 * Binds a title and a price TextView from a layout with no root of its own. The views are added
 * into a caller's container, and that container becomes the binding's root, typed as plain View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_discount.xml that the code binds. */
public final class GroceryDiscountBinding implements ViewBinding {
  /**
   * Typed View and never cast, because the root is whatever container the layout's views were
   * added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountPrice;

  private GroceryDiscountBinding(@NonNull View rootView, @NonNull TextView tvDiscountTitle, @NonNull TextView tvDiscountPrice) {
    this.rootView = rootView;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountPrice = tvDiscountPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static GroceryDiscountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // There is no overload without a parent, since these views need a container to land in.
    // Calling inflate twice on the same parent adds a second pair of views to it.
    inflater.inflate(R.layout.grocery_discount, parent);
    return bind(parent);
  }

  @NonNull
  public static GroceryDiscountBinding bind(@NonNull View rootView) {
    // The lookup runs over all of parent's descendants. If parent already holds another view with
    // this id, the first match found is the one bound.
    TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, R.id.tv_discount_title);
    if (tvDiscountTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_discount_title)));
    }
    TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, R.id.tv_discount_price);
    if (tvDiscountPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_discount_price)));
    }
    // No cast happens here, so bind accepts any View whose descendants include both ids.
    return new GroceryDiscountBinding(rootView, tvDiscountTitle, tvDiscountPrice);
  }
}
