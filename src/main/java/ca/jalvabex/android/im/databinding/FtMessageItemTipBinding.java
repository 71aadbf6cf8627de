/*
 * Gives typed access to a LinearLayout root and its one text view, tv_tip_info, from the
 * ft_message_item_tip layout. The inflate overloads inflate the layout and pass the result to
 * bind, which fails if the text view is absent.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageItemTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view; bind builds no binding without it.
   */
  @NonNull
  public final TextView tvTipInfo;

  private FtMessageItemTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attach is forced to false here; the
    // optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.ft_message_item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageItemTipBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing tv_tip_info.
    missingId: {
      id = R.id.tv_tip_info;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found.
      return new FtMessageItemTipBinding((LinearLayout) rootView, tvTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
