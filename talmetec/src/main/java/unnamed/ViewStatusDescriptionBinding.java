/*
 * Binds one status-description row under a LinearLayout: a bullet image, a status text of the
 * app's own CHOTextView type, and a time text. inflate builds the row from its layout and
 * delegates to bind. bind finds each view by ID and throws on the first one absent, so every field
 * of a returned instance is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CHOTextView;

/** The views of layout/view_status_description.xml that the code binds. */
public final class ViewStatusDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBullet;

  /**
   * Looked up as a CHOTextView, so a plain TextView under this ID in the layout fails the cast
   * inside bind.
   */
  @NonNull
  public final CHOTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ViewStatusDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBullet, @NonNull CHOTextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBullet = ivBullet;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_status_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusDescriptionBinding bind(@NonNull View rootView) {
    ImageView ivBullet = ViewBindings.findChildViewById(rootView, R.id.iv_bullet);
    if (ivBullet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_bullet)));
    }
    CHOTextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
    if (tvStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_status)));
    }
    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time)));
    }
    // Requires rootView to be a LinearLayout; getRoot hands back this same object.
    return new ViewStatusDescriptionBinding((LinearLayout) rootView, ivBullet, tvStatus, tvTime);
  }
}
