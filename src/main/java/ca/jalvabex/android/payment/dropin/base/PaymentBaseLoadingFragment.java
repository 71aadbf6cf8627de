/*
 * Adds a view model to the binding-based payment fragment and mirrors its load state onto a state
 * layout the subclass supplies. initView obtains the view model and starts observing; each new
 * state is mapped to one of the layout's five views, and with no state layout states are ignored.
 */
package ca.jalvabex.android.payment.dropin.base;

import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.payment.vm.http.PaymentHttpRequestState;
import ca.jalvabex.android.payment.vm.http.PaymentHttpStateVM;
import ca.jalvabex.android.statelayout.StateLayout;

/**
 * A payment fragment whose view model's load state is shown on its state layout.
 */
public abstract class PaymentBaseLoadingFragment<VM extends PaymentHttpStateVM, T extends ViewBinding> extends PaymentBaseFragment<T> {

    protected VM viewModel;

    @Override
    public void initView() {
        // Subclasses that override initView must call this first, since viewModel stays null
        // otherwise; it is set before initData runs.
        viewModel = setViewModel();
        viewModel.getLoadStateLive().observe(getViewLifecycleOwner(), this::setRequestState);
    }

    private void setRequestState(PaymentHttpRequestState loadState) {
        StateLayout stateLayout = getStateLayout();
        if (stateLayout == null) {
            return;
        }
        // Values outside 0 to 4 leave the layout as it was.
        if (loadState.state == 0) {
            stateLayout.showInitView(loadState.msg);
        } else if (loadState.state == 1) {
            stateLayout.showProgressView(loadState.msg);
        } else if (loadState.state == 2) {
            stateLayout.showContentView();
        } else if (loadState.state == 3) {
            stateLayout.showEmptyView(loadState.msg);
        } else if (loadState.state == 4) {
            stateLayout.showErrorView(loadState.msg);
        }
    }

    protected abstract StateLayout getStateLayout();

    protected abstract VM setViewModel();
}
