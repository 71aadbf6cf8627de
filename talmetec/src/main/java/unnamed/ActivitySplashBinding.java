/*
 * Gives code the splash layout's root frame and its logo image as typed fields, so no lookups are
 * needed later. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * the logo below the root and fails fast with a NullPointerException naming the missing id. It
 * then stores both views in an instance whose fields never change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/activity_splash.xml that the code binds. */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView introLogoImage;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView introLogoImage) {
    this.rootView = rootView;
    this.introLogoImage = introLogoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout parameters that fit the root.
    // Attaching is done by hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    ImageView introLogoImage = ViewBindings.findChildViewById(rootView, R.id.intro_logo_image);
    if (introLogoImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.intro_logo_image)));
    }
    return new ActivitySplashBinding((FrameLayout) rootView, introLogoImage);
  }
}
