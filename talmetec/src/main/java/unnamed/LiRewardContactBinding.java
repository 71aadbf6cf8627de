/*
 * Data-binding class for a reward contact row that finds the name, phone numbers and selected-icon
 * views once in the constructor and binds no values into them; callers fill those views through
 * the public fields. Its dirty flags have a single bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talmetec.talmetec.R;

/**
 * The data-bound layout/li_reward_contact.xml (tag "layout/li_reward_contact_0"), made by the data binding mapper.
 * Its variables: none that the code sets.
 */
public class LiRewardContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhoneNumbers;

  @NonNull
  public final ImageView selectedIcon;

  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  public LiRewardContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Looked up once here so later code reads the fields instead of searching the tree.
    this.contactName = root.findViewById(R.id.contact_name);
    this.contactPhoneNumbers = root.findViewById(R.id.contact_phone_numbers);
    this.selectedIcon = root.findViewById(R.id.selected_icon);
    root.setTag(null);
    // Records this binding on the root view so it can later be found from the view itself.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole binding step; hasPendingBindings reads false afterwards.
      mDirtyFlags = 0;
    }
  }
}
