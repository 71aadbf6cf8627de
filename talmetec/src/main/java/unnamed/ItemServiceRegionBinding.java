/*
 * Binds a layout whose only view is a RadioButton, so the root and the regionName field are the
 * same object and no child lookup is done.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talmetec.talmetec.R;

/** The views of layout/item_service_region.xml that the code binds. */
public final class ItemServiceRegionBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton regionName;

  private ItemServiceRegionBinding(@NonNull RadioButton rootView, @NonNull RadioButton regionName) {
    this.rootView = rootView;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; with attachToParent true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ItemServiceRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRegionBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view is not a RadioButton; that is the only
    // check bind makes.
    RadioButton regionName = (RadioButton) rootView;
    return new ItemServiceRegionBinding(regionName, regionName);
  }
}
