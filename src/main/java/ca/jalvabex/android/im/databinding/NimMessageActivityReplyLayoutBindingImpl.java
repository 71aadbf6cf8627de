package ca.jalvabex.android.im.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The reply bar's binding: no variables and no bound expressions, so nothing is ever pending.
 */
public class NimMessageActivityReplyLayoutBindingImpl extends NimMessageActivityReplyLayoutBinding {

  public NimMessageActivityReplyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The layout tag only routes the mapper to this class; it is cleared once bound.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
