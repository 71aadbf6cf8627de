package ca.jalvabex.android.payment.dropin.base.vm;

import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.model.base.PaymentBaseRefreshEntity;
import ca.jalvabex.android.payment.vm.http.PaymentHttpStateVM;

/**
 * View model of a paged list: refresh starts again at page 1, load more asks for the next page.
 * Subclasses send the request for pageNum and hand back the page or the failure.
 */
public abstract class PaymentBaseRefreshVM extends PaymentHttpStateVM {

    protected int pageNum = 1;

    private final MutableLiveData<PaymentBaseRefreshEntity<?>> refreshLive = new MutableLiveData<>();
    private final MutableLiveData<PaymentBaseRefreshEntity<?>> loadMoreLive = new MutableLiveData<>();

    public MutableLiveData<PaymentBaseRefreshEntity<?>> getRefreshLive() {
        return refreshLive;
    }

    public MutableLiveData<PaymentBaseRefreshEntity<?>> getLoadMoreLive() {
        return loadMoreLive;
    }

    public void refresh() {
        pageNum = 1;
        doRefresh();
    }

    public void loadMore() {
        pageNum++;
        doLoadMore();
    }

    protected void setRefreshValue(PaymentBaseRefreshEntity<?> entity) {
        refreshLive.setValue(entity);
    }

    protected void setLoadMoreValue(PaymentBaseRefreshEntity<?> entity) {
        loadMoreLive.setValue(entity);
    }

    protected void setRefreshFailValue() {
        refreshLive.setValue(null);
    }

    protected void setLoadMoreFailValue() {
        // the page that failed is asked for again on the next load more
        pageNum--;
        loadMoreLive.setValue(null);
    }

    protected abstract void doRefresh();

    protected abstract void doLoadMore();
}
