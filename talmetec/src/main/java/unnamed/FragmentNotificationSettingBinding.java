/*
 * Provides the notification setting layout: a LinearLayout root and one LinearLayout child with id
 * preference_container. inflate creates the view tree and passes it to bind, which returns an
 * instance only when that child exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_notification_setting.xml that the code binds. */
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below rootView; it has the same type as the root but is held in a separate field.
   */
  @NonNull
  public final LinearLayout preferenceContainer;

  private FragmentNotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout preferenceContainer) {
    this.rootView = rootView;
    this.preferenceContainer = preferenceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is always the inflated root and never
    // parent.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    LinearLayout preferenceContainer = ViewBindings.findChildViewById(rootView, R.id.preference_container);
    if (preferenceContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.preference_container)));
    }
    // rootView is stored as the root after a LinearLayout cast; other root types throw
    // ClassCastException.
    return new FragmentNotificationSettingBinding((LinearLayout) rootView, preferenceContainer);
  }
}
