/*
 * Binds a layout made of a single TextView, so the root and tvBackupContent are the same object.
 * inflate creates R.layout.ft_item_order_backup_msg and passes it to bind. bind does no id lookups
 * and cannot report a missing view; it only rejects null and casts the root to TextView.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.im.R;

public final class FtItemOrderBackupMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to rootView; both names refer to the one text view.
   */
  @NonNull
  public final TextView tvBackupContent;

  private FtItemOrderBackupMsgBinding(@NonNull TextView rootView,
      @NonNull TextView tvBackupContent) {
    this.rootView = rootView;
    this.tvBackupContent = tvBackupContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FtItemOrderBackupMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtItemOrderBackupMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, and only when attachToParent is true with a non-null
    // parent.
    View root = inflater.inflate(R.layout.ft_item_order_backup_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtItemOrderBackupMsgBinding bind(@NonNull View rootView) {
    // Explicit null check, because the cast below would otherwise silently accept null and produce
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvBackupContent = (TextView) rootView;

    // A root of any class other than TextView fails here with ClassCastException.
    return new FtItemOrderBackupMsgBinding((TextView) rootView, tvBackupContent);
  }
}
