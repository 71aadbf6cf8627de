/*
 * Holds the views of the talmetec_plus_sheet layout under a LinearLayout root: two description
 * TextViews and two Buttons. Both inflate overloads build the layout and pass its root to bind.
 * bind resolves the four children by id and throws on the first one that is missing, so a
 * constructed binding has every reference set. The binding only keeps references; the text and the
 * click handling are left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/talmetec_plus_sheet.xml that the code binds. */
public final class TalmetecPlusSheetBinding implements ViewBinding {
  /**
   * The LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView savingDescriptionText;

  @NonNull
  public final TextView perkDescriptionText;

  @NonNull
  public final Button getPlusButton;

  @NonNull
  public final Button noThanksButton;

  /**
   * Only bind calls this, and only after all four lookups have returned views.
   */
  private TalmetecPlusSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView savingDescriptionText, @NonNull TextView perkDescriptionText, @NonNull Button getPlusButton, @NonNull Button noThanksButton) {
    this.rootView = rootView;
    this.savingDescriptionText = savingDescriptionText;
    this.perkDescriptionText = perkDescriptionText;
    this.getPlusButton = getPlusButton;
    this.noThanksButton = noThanksButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalmetecPlusSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalmetecPlusSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching as a separate step, so the flag decides the add below.
    // Passing true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.talmetec_plus_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalmetecPlusSheetBinding bind(@NonNull View rootView) {
    // Lookups go in field order, and the first missing id ends bind with a message that names its
    // resource.
    TextView savingDescriptionText = ViewBindings.findChildViewById(rootView, R.id.saving_description_text);
    if (savingDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.saving_description_text)));
    }
    TextView perkDescriptionText = ViewBindings.findChildViewById(rootView, R.id.perk_description_text);
    if (perkDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.perk_description_text)));
    }
    Button getPlusButton = ViewBindings.findChildViewById(rootView, R.id.get_plus_button);
    if (getPlusButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.get_plus_button)));
    }
    Button noThanksButton = ViewBindings.findChildViewById(rootView, R.id.no_thanks_button);
    if (noThanksButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.no_thanks_button)));
    }
    // The root must be a LinearLayout, or ClassCastException follows.
    return new TalmetecPlusSheetBinding((LinearLayout) rootView, savingDescriptionText, perkDescriptionText, getPlusButton, noThanksButton);
  }
}
