/*
 * Base type of the reply bar's data binding. bind gets the view's binding through the default
 * binding component and casts it to this type.
 */
package ca.jalvabex.android.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.jalvabex.android.im.R;

/**
 * Data binding of the reply bar (nim_message_activity_reply_layout); the layout has no variables.
 */
public abstract class NimMessageActivityReplyLayoutBinding extends ViewDataBinding {

  protected NimMessageActivityReplyLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static NimMessageActivityReplyLayoutBinding bind(@NonNull View view) {
    // The layout id tells the data binding mapper which binding class to build for this view.
    return (NimMessageActivityReplyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.nim_message_activity_reply_layout);
  }
}
