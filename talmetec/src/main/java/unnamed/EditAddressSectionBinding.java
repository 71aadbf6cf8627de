/*
 * Binds a single button, the edit-address action, inside a LinearLayout root. inflate builds the
 * tree detached and attaches it to parent only on request, and bind then finds the button,
 * throwing if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/edit_address_section.xml that the code binds. */
public final class EditAddressSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editAddressButton;

  private EditAddressSectionBinding(@NonNull LinearLayout rootView, @NonNull Button editAddressButton) {
    this.rootView = rootView;
    this.editAddressButton = editAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; whoever adds it to a
    // parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAddressSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_address_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAddressSectionBinding bind(@NonNull View rootView) {
    // A missing button throws NullPointerException naming the id's resource, rather than returning
    // a half-filled binding.
    Button editAddressButton = ViewBindings.findChildViewById(rootView, R.id.edit_address_button);
    if (editAddressButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_address_button)));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new EditAddressSectionBinding((LinearLayout) rootView, editAddressButton);
  }
}
