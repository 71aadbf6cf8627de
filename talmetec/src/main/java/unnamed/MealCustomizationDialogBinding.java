/*
 * Binds a dialog layout under a LinearLayout root: a close image, name and foreign-name texts, an
 * options RecyclerView and an add-to-cart button. Callers either inflate it or bind a root they
 * already have. bind resolves the five views in order, throws NullPointerException naming the
 * first missing ID, and only then constructs the instance. The binding itself sets no adapter or
 * listeners; views are handed out as found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/meal_customization_dialog.xml that the code binds. */
public final class MealCustomizationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a Button, so click handling is set on it as on any view.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView foreignNameTextView;

  /**
   * Handed out as the bare view. It needs a layout manager and an adapter set before it shows
   * items.
   */
  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final Button addToCartButton;

  private MealCustomizationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView nameTextView, @NonNull TextView foreignNameTextView, @NonNull RecyclerView optionsRecyclerView, @NonNull Button addToCartButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nameTextView = nameTextView;
    this.foreignNameTextView = foreignNameTextView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.addToCartButton = addToCartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealCustomizationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealCustomizationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout_ attributes in the XML become
    // params for that parent type.
    View root = inflater.inflate(R.layout.meal_customization_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealCustomizationDialogBinding bind(@NonNull View rootView) {
    // findChildViewById looks among the root's descendants, so an ID on the root itself is not
    // matched. The error text comes from getResourceName, ending in ":id/close_button" for this
    // view.
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.name_text_view);
    if (nameTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_text_view)));
    }
    TextView foreignNameTextView = ViewBindings.findChildViewById(rootView, R.id.foreign_name_text_view);
    if (foreignNameTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name_text_view)));
    }
    RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.options_recycler_view);
    if (optionsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.options_recycler_view)));
    }
    Button addToCartButton = ViewBindings.findChildViewById(rootView, R.id.add_to_cart_button);
    if (addToCartButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_to_cart_button)));
    }
    // Throws ClassCastException if bind was given a view that is not the layout's root.
    return new MealCustomizationDialogBinding((LinearLayout) rootView, closeButton, nameTextView, foreignNameTextView, optionsRecyclerView, addToCartButton);
  }
}
