/*
 * Binds a subclass's adapter and paged view model to one refreshable list. The swipe gesture calls
 * the view model's refresh, and reaching the list's end calls loadMore. Each result then comes
 * back through LiveData. A refresh result replaces the adapter's rows and picks the page state: 2
 * when there are rows, 3 when there are none. A load-more result appends its rows and tells the
 * adapter whether more pages follow. In both paths a null entity means the request failed.
 * getAdapter and getPaymentBaseRefreshVM are both read in initView.
 */
package ca.jalvabex.android.payment.dropin.base;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.jalvabex.android.payment.databinding.PaymentActivityBaseRefreshBinding;
import ca.jalvabex.android.payment.dropin.base.vm.PaymentBaseRefreshVM;
import ca.jalvabex.android.payment.model.base.PaymentBaseRefreshEntity;
import ca.jalvabex.android.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A payment list page: pull to refresh, load more at the end, the view model's load state on the
 * state layout.
 */
public abstract class PaymentBaseRefreshActivity<E> extends PaymentBaseActivity<PaymentActivityBaseRefreshBinding> {

    private BaseQuickAdapter<E, ? extends BaseViewHolder> adapter;

    @Override
    protected PaymentActivityBaseRefreshBinding initBinding() {
        return PaymentActivityBaseRefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = getAdapter();
        mViewBinding.recyclePaymentTransactions.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclePaymentTransactions.setAdapter(adapter);
        PaymentBaseRefreshVM vm = getPaymentBaseRefreshVM();
        mViewBinding.refreshLayout.setOnRefreshListener(vm::refresh);
        adapter.setOnLoadMoreListener(vm::loadMore, mViewBinding.recyclePaymentTransactions);
        vm.getLoadStateLive().observe(this, state -> setPageState(state.state, state.msg));
        vm.getRefreshLive().observe(this, this::onRefreshResult);
        vm.getLoadMoreLive().observe(this, this::onLoadMoreResult);
    }

    @SuppressWarnings("unchecked")
    private void onRefreshResult(PaymentBaseRefreshEntity<?> entity) {
        // The spinner stops before the null check, so a failed refresh doesn't leave it spinning.
        mViewBinding.refreshLayout.setRefreshing(false);
        if (entity == null) {
            return;
        }
        List<E> content = (List<E>) entity.getContent();
        // The new data is set before the empty check, so an empty result clears the old rows
        // instead of leaving them under the no-record state.
        adapter.setNewData(content);
        if (content == null || content.isEmpty()) {
            setPageState(3, entity.getNoRecordContent());
            return;
        }
        setPageState(2, null);
        if (!entity.isHasMore()) {
            adapter.loadMoreEnd();
        }
    }

    @SuppressWarnings("unchecked")
    private void onLoadMoreResult(PaymentBaseRefreshEntity<?> entity) {
        if (entity == null) {
            // The adapter shows a retryable failure. The view model has already stepped pageNum
            // back, so the retry asks for the same page.
            adapter.loadMoreFail();
            return;
        }
        List<E> content = (List<E>) entity.getContent();
        // Null content still reaches the complete-or-end call below, so the footer never stays
        // loading.
        if (content != null) {
            adapter.addData(content);
        }
        if (entity.isHasMore()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected StateLayout getStateLayout() {
        return mViewBinding.paymentStateLayout;
    }

    protected abstract BaseQuickAdapter<E, ? extends BaseViewHolder> getAdapter();

    protected abstract PaymentBaseRefreshVM getPaymentBaseRefreshVM();
}
