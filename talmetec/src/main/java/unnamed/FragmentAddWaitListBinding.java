/*
 * Keeps the wait-list form's first-name and phone fields and an AddWaitListViewModel in sync in
 * both directions. The constructor finds the button and the two fields, attaches a ValueWatcher to
 * each field, and marks everything dirty so the first rebind runs. setObj records a new view
 * model, sets its dirty bit and asks for a rebind. executeBindings then clears the flags and
 * copies the model's name and phone number into the fields, while each watcher writes typed text
 * back into the model. mDirtyFlags is read and written under synchronized(this), because setters
 * and the binding pass can run at different times.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.talmetec.talmetec.viewmodel.AddWaitListViewModel;
import androidx.databinding.ViewDataBinding;
import com.talmetec.talmetec.BR;
import com.talmetec.talmetec.R;

/**
 * The data-bound layout/fragment_add_wait_list.xml (tag "layout/fragment_add_wait_list_0"), made by the data binding mapper.
 * Its variables: obj (BR.obj).
 */
public class FragmentAddWaitListBinding extends ViewDataBinding {
  @NonNull
  public final Button addToWaitListButton;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText phoneNumberInput;

  @Nullable
  private AddWaitListViewModel mObj;

  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  /**
   * Passing 0 local observed fields means nothing calls onFieldChange with real work, so changes
   * reach the fields only through rebinds requested here.
   */
  public FragmentAddWaitListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.addToWaitListButton = root.findViewById(R.id.add_to_wait_list_button);
    this.firstNameInput = root.findViewById(R.id.first_name_input);
    this.phoneNumberInput = root.findViewById(R.id.phone_number_input);
    this.firstNameInput.addTextChangedListener(new ValueWatcher(false));
    this.phoneNumberInput.addTextChangedListener(new ValueWatcher(true));
    // Clearing the inflated tag before setRootTag stores this binding on the root, which is what
    // DataBindingUtil.getBinding in bind later reads back.
    root.setTag(null);
    setRootTag(root);
    // Sets flag 0x2, so the first executeBindings passes its 0x3 test even if setObj is never
    // called.
    invalidateAll();
  }

  /** The binding the view already has (the fragment inflates it through DataBindingUtil), else a new one. */
  @NonNull
  public static FragmentAddWaitListBinding bind(@NonNull View view) {
    FragmentAddWaitListBinding bound = DataBindingUtil.getBinding(view);
    if (bound != null) {
      return bound;
    }
    return (FragmentAddWaitListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_wait_list);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing is enough, since 0x2 already forces every binding and the 0x3
      // mask also covers any pending 0x1.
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
    if (BR.obj == variableId) {
      setObj((AddWaitListViewModel) variable);
      return true;
    }
    return false;
  }

  public void setObj(@Nullable AddWaitListViewModel obj) {
    this.mObj = obj;
    synchronized (this) {
      // 0x1 is obj's own bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Nullable
  public AddWaitListViewModel getObj() {
    return mObj;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock means a setObj arriving mid-pass sets a fresh bit and
      // schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    AddWaitListViewModel obj = mObj;
    // After setObj the flags are 0x1, and 0x1 & 0x3 = 1, so the fields are refreshed. With a null
    // model the fields keep whatever text they have.
    if ((dirtyFlags & 0x3L) != 0 && obj != null) {
      setTextIfChanged(firstNameInput, obj.getName().getValue());
      setTextIfChanged(phoneNumberInput, obj.getPhoneNumber().getValue());
    }
  }

  private static void setTextIfChanged(EditText input, String value) {
    // Skipping equal text stops a rebind from re-firing the watcher and writing the same value
    // back. A null value leaves the field untouched.
    if (value != null && !value.contentEquals(input.getText())) {
      input.setText(value);
    }
  }

  /** The fields' two-way binding: what is typed goes to the view model's name or phone number. */
  private final class ValueWatcher implements TextWatcher {
    /**
     * true routes typed text to getPhoneNumber(), false to getName().
     */
    private final boolean phone;

    ValueWatcher(boolean phone) {
      this.phone = phone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // mObj is read on each edit, so after setObj swaps models typing goes to the new one. With
      // no model set, the text is simply not stored.
      AddWaitListViewModel obj = mObj;
      if (obj != null) {
        (phone ? obj.getPhoneNumber() : obj.getName()).setValue(s.toString());
      }
    }
  }
}
