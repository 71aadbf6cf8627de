/*
 * Binds the select_option_sheet layout, whose root must be a LinearLayout: a title text, a clear
 * control and an options list. inflate builds the tree and may attach it, and bind resolves the
 * three ids in order, throwing on the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/select_option_sheet.xml that the code binds. */
public final class SelectOptionSheetBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as TextView, so click handling attaches to a text view rather than a Button.
   */
  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView optionsList;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private SelectOptionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView clearButton, @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clearButton = clearButton;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout_* attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; when attachToParent is true, the parent below
    // must be non-null.
    View root = inflater.inflate(R.layout.select_option_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionSheetBinding bind(@NonNull View rootView) {
    // A null result means no view under rootView carries title_text, and bind then throws with
    // that id's resource name.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
    }
    TextView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
    if (clearButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clear_button)));
    }
    RecyclerView optionsList = ViewBindings.findChildViewById(rootView, R.id.options_list);
    if (optionsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.options_list)));
    }
    // Throws ClassCastException unless the layout's root is a LinearLayout.
    return new SelectOptionSheetBinding((LinearLayout) rootView, titleText, clearButton, optionsList);
  }
}
