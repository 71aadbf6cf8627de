/*
 * Binds a title layout: a LinearLayout root with a title text and a subtitle text. inflate makes
 * the view and passes it to bind. bind looks up tv_title, then tv_sub_title, and throws
 * NullPointerException naming the first one absent, so a binding exists only when both are found.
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

/** The views of layout/navigation_title.xml that the code binds. */
public final class NavigationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  private NavigationTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from the XML until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only shapes the layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.navigation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationTitleBinding bind(@NonNull View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }
    TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
    if (tvSubTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sub_title)));
    }
    // The cast needs the layout's root; passing one of the text views throws ClassCastException.
    return new NavigationTitleBinding((LinearLayout) rootView, tvTitle, tvSubTitle);
  }
}
