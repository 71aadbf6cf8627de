/*
 * Wraps the read-receipt layout, whose root is a single TextView, so getRoot and
 * textViewAlreadyRead return the same view. inflate creates the layout, and bind does no id
 * lookup, only a null check and a cast.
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

public final class NimReadReciptLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewAlreadyRead;

  private NimReadReciptLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView textViewAlreadyRead) {
    this.rootView = rootView;
    this.textViewAlreadyRead = textViewAlreadyRead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_read_recipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimReadReciptLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave null in both fields, so this explicit check keeps the
    // non-null guarantee that the annotations alone do not enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view; a root of any other type throws ClassCastException here.
    TextView textViewAlreadyRead = (TextView) rootView;

    return new NimReadReciptLayoutBinding((TextView) rootView, textViewAlreadyRead);
  }
}
