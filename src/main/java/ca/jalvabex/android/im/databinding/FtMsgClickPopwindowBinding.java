/*
 * Gives typed access to the ft_msg_click_popwindow layout, with its LinearLayout root and a
 * PopupBgView child. Unlike the other bindings, one field, llContainer, is the root itself and is
 * never looked up. bind therefore searches for just one id, pupBgView, before building the binding
 * or throwing a NullPointerException that names it.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.view.PopupBgView;

public final class FtMsgClickPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root, so adding views here adds them directly to the
   * layout root.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PopupBgView pupBgView;

  private FtMsgClickPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull PopupBgView pupBgView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.pupBgView = pupBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMsgClickPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMsgClickPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, which bind needs because it treats the root
    // as the container.
    View root = inflater.inflate(R.layout.ft_msg_click_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMsgClickPopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the container.
      LinearLayout llContainer = (LinearLayout) rootView;

      // pupBgView is the only id searched for; a wrong root type fails earlier, at the cast to
      // LinearLayout, before any lookup runs.
      id = R.id.pupBgView;
      PopupBgView pupBgView = ViewBindings.findChildViewById(rootView, id);
      if (pupBgView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llContainer, so getRoot and llContainer
      // return the same view.
      return new FtMsgClickPopwindowBinding((LinearLayout) rootView, llContainer, pupBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
