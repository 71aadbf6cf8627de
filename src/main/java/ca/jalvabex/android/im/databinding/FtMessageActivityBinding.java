/*
 * Binds an activity layout: a LinearLayout root holding a FrameLayout that acts as the message
 * fragment container. inflate creates R.layout.ft_message_activity and passes the root to bind.
 * bind resolves the container by id and throws NullPointerException with its name if it is absent.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id message_fragment_container under the root.
   */
  @NonNull
  public final FrameLayout messageFragmentContainer;

  private FtMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout messageFragmentContainer) {
    this.rootView = rootView;
    this.messageFragmentContainer = messageFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the view when attachToParent
    // is true and fails on a null parent.
    View root = inflater.inflate(R.layout.ft_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.message_fragment_container;
      FrameLayout messageFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing container is reported
      // before a wrong root type would be.
      return new FtMessageActivityBinding((LinearLayout) rootView, messageFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
