/*
 * Binds one self-service option row: setOption stores the option, marks bit 0x1 dirty and
 * schedules a rebind, and executeBindings then writes the option's title string resource and icon
 * drawable into the single title TextView. invalidateAll marks bit 0x2 instead, so the
 * constructor's first pass also counts as dirty. With no option set, a rebind only clears the
 * flags and leaves the view as it is.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talmetec.talmetec.BR;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.fragment.helpSupport.SelfServiceAdapter;

/**
 * The data-bound layout/li_self_service_option.xml (tag "layout/li_self_service_option_0"), made by the data binding mapper.
 * Its variable: option (BR.option), the self-service option the row shows (its title beside its icon).
 */
public class LiSelfServiceOptionBinding extends ViewDataBinding {
  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  @NonNull
  public final TextView title;

  @Nullable
  private SelfServiceAdapter.SelfServiceOption mOption;

  public LiSelfServiceOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    title = root.findViewById(R.id.self_service_option_title);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the everything bit, one above the option's 0x1.
      mDirtyFlags = 0x2L;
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
    // BR.option is the only id accepted; an object of another type fails the cast with
    // ClassCastException.
    if (BR.option == variableId) {
      setOption((SelfServiceAdapter.SelfServiceOption) variable);
      return true;
    }
    return false;
  }

  public void setOption(@Nullable SelfServiceAdapter.SelfServiceOption option) {
    this.mOption = option;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change before the scheduled rebind refreshes the
    // views.
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Nullable
  public SelfServiceAdapter.SelfServiceOption getOption() {
    return mOption;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and zeroed together under the lock, so a setOption arriving during
      // binding sets a fresh bit and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0 && mOption != null) {
      title.setText(mOption.getTitleRes());
      // The drawable goes in the start slot (left in left-to-right layouts, right in
      // right-to-left), sized to its intrinsic bounds; the zeros leave top, end and bottom empty.
      title.setCompoundDrawablesRelativeWithIntrinsicBounds(mOption.getDrawableRes(), 0, 0, 0);
    }
  }
}
