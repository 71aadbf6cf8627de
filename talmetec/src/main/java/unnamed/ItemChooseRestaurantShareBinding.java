/*
 * Binds a LinearLayout row of item_choose_restaurant_share that holds a marker view and main and
 * sub name texts. The inflate overloads inflate the layout and defer to bind. bind finds the three
 * children by id, throws a NullPointerException naming the first missing one, and stores them in
 * final fields.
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

/** The views of layout/item_choose_restaurant_share.xml that the code binds. */
public final class ItemChooseRestaurantShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view class under view_is_selected satisfies bind.
   */
  @NonNull
  public final View viewIsSelected;

  @NonNull
  public final TextView txtMainName;

  @NonNull
  public final TextView txtSubName;

  private ItemChooseRestaurantShareBinding(@NonNull LinearLayout rootView, @NonNull View viewIsSelected, @NonNull TextView txtMainName, @NonNull TextView txtSubName) {
    this.rootView = rootView;
    this.viewIsSelected = viewIsSelected;
    this.txtMainName = txtMainName;
    this.txtSubName = txtSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRestaurantShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRestaurantShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only. Adding happens below when attachToParent is true,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.item_choose_restaurant_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRestaurantShareBinding bind(@NonNull View rootView) {
    // Lookup order decides which missing id is reported: view_is_selected before txt_main_name
    // before txt_sub_name.
    View viewIsSelected = ViewBindings.findChildViewById(rootView, R.id.view_is_selected);
    if (viewIsSelected == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_is_selected)));
    }
    TextView txtMainName = ViewBindings.findChildViewById(rootView, R.id.txt_main_name);
    if (txtMainName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_main_name)));
    }
    TextView txtSubName = ViewBindings.findChildViewById(rootView, R.id.txt_sub_name);
    if (txtSubName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_sub_name)));
    }
    // The root must be a LinearLayout, else ClassCastException.
    return new ItemChooseRestaurantShareBinding((LinearLayout) rootView, viewIsSelected, txtMainName, txtSubName);
  }
}
