/*
 * Gathers an option row's root LinearLayout, three text views and a counter into one object, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id, stops at the first one absent, and only then passes all five views to the
 * private constructor. The references are final and set once, so two bindings of the same root
 * point at the same views.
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

/** The views of layout/option_with_multiple_choice_plus_minus.xml that the code binds. */
public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView foreignNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CountView counter;

  private OptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView foreignNameText, @NonNull TextView priceText, @NonNull CountView counter) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.foreignNameText = foreignNameText;
    this.priceText = priceText;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout width and height are not turned into params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_with_multiple_choice_plus_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
    }
    TextView foreignNameText = ViewBindings.findChildViewById(rootView, R.id.foreign_name_text);
    if (foreignNameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name_text)));
    }
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_text)));
    }
    CountView counter = ViewBindings.findChildViewById(rootView, R.id.counter);
    if (counter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.counter)));
    }
    return new OptionItemBinding((LinearLayout) rootView, titleText, foreignNameText, priceText, counter);
  }
}
