package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import com.talmetec.talmetec.BR;
import com.talmetec.talmetec.fragment.talmetecPlus.signUp.TalmetecPlusSignUpViewModel;

/**
 * The data-bound layout/fragment_talmetec_plus_sign_up.xml (tag "layout/fragment_talmetec_plus_sign_up_0"), made by the data binding mapper.
 * Its variables: viewModel (BR.viewModel). Its texts follow the view model's subtitle, priceLabel and enrollButtonText
 * (LiveData, watched while the binding's lifecycle owner is started).
 */
public class FragmentTalmetecPlusSignUpBinding extends TalmetecPlusSignUpBinding {
  @Nullable
  private TalmetecPlusSignUpViewModel mViewModel;

  /** Pending rebind flags: one bit per LiveData watched (0-2), then one per variable, the last for everything. */
  private long mDirtyFlags = 0;

  public FragmentTalmetecPlusSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 3);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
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
    if (BR.viewModel == variableId) {
      setViewModel((TalmetecPlusSignUpViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable TalmetecPlusSignUpViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public TalmetecPlusSignUpViewModel getViewModel() {
    return mViewModel;
  }

  /** A watched LiveData (0: subtitle, 1: priceLabel, 2: enrollButtonText) has a new value: its text is bound again. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all || localFieldId > 2) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TalmetecPlusSignUpViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x19L) != 0) {
      tvSubtitle.setText(watch(0, viewModel == null ? null : viewModel.getSubtitle()));
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      tvPriceLabel.setText(watch(1, viewModel == null ? null : viewModel.getPriceLabel()));
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      tvPayButton.setText(watch(2, viewModel == null ? null : viewModel.getEnrollButtonText()));
    }
  }

  /** Watches the LiveData as local field {@code localFieldId} (dropping the one watched before) and gives its value. */
  @Nullable
  private String watch(int localFieldId, @Nullable LiveData<String> liveData) {
    updateLiveDataRegistration(localFieldId, liveData);
    return liveData == null ? null : liveData.getValue();
  }
}
