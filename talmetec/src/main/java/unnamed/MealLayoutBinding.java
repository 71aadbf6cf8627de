/*
 * Binds a meal layout: a LinearLayout root with a container, a badge, name, foreign-name and price
 * texts, and a CountView. It is either inflated on its own or, as MealItemBinding does, bound to
 * an included copy inside a bigger layout. In both cases bind resolves all six views below the
 * given root and throws on the first missing one before building the instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CountView;

/** The views of layout/meal_layout.xml that the code binds. */
public final class MealLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. When bound as an include, it is the view carrying the include's ID,
   * not the outer layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root and separate from it, since the lookup searches only
   * descendants.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView foreignNameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Resolved by generic inference, so another view class with the count_view ID throws
   * ClassCastException at assignment.
   */
  @NonNull
  public final CountView countView;

  private MealLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerView, @NonNull TextView badgeView, @NonNull TextView nameTextView, @NonNull TextView foreignNameTextView, @NonNull TextView priceTextView, @NonNull CountView countView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.badgeView = badgeView;
    this.nameTextView = nameTextView;
    this.foreignNameTextView = foreignNameTextView;
    this.priceTextView = priceTextView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent true with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.meal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in field order. A layout missing both badge_view and count_view reports
    // badge_view, because the first failure throws before later views are tried.
    LinearLayout containerView = ViewBindings.findChildViewById(rootView, R.id.container_view);
    if (containerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container_view)));
    }
    TextView badgeView = ViewBindings.findChildViewById(rootView, R.id.badge_view);
    if (badgeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.badge_view)));
    }
    TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.name_text_view);
    if (nameTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_text_view)));
    }
    TextView foreignNameTextView = ViewBindings.findChildViewById(rootView, R.id.foreign_name_text_view);
    if (foreignNameTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name_text_view)));
    }
    TextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.price_text_view);
    if (priceTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_text_view)));
    }
    CountView countView = ViewBindings.findChildViewById(rootView, R.id.count_view);
    if (countView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.count_view)));
    }
    // The constructor is private, so every instance comes through here with all six views
    // non-null.
    return new MealLayoutBinding((LinearLayout) rootView, containerView, badgeView, nameTextView, foreignNameTextView, priceTextView, countView);
  }
}
