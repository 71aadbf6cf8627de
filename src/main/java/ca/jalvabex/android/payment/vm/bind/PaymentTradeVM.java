/*
 * Loads a paged transaction list and the filter definitions shown with it. A single request body
 * carries the card id, search parameters and page position. initTransactionList and
 * filterTransactionList change that body and call refresh, and the doRefresh and doLoadMore
 * overrides stamp the page number and size before getTradeList sends it. Results and failures go
 * back through the base class's refresh or load-more setters, depending on which hook started the
 * request. getFilterList separately converts the server's filter definitions into generic
 * FilterBean objects off the main thread and posts them to filterResultLive.
 */
package ca.jalvabex.android.payment.vm.bind;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.dropin.base.vm.PaymentBaseRefreshVM;
import ca.jalvabex.android.payment.model.request.bind.PaymentTradeBody;
import ca.jalvabex.android.payment.model.response.bind.PaymentFilterResultBean;
import ca.jalvabex.android.payment.model.response.bind.PaymentTradeListBean;
import ca.jalvabex.android.payment.net.observer.PaymentBizResultObserver;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.widgets.filter.FilterBean;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * <p> 交易记录列表的vm</p>
 */
public class PaymentTradeVM extends PaymentBaseRefreshVM {

    /**
     * 搜索条件对应的请求body
     */
    private PaymentTradeBody paymentTradeBody = new PaymentTradeBody();

    /**
     * Receives the converted filter list. Errors are only logged, so this keeps its previous value
     * when loading fails.
     */
    private final MutableLiveData<List<FilterBean>> filterResultLive = new MutableLiveData<>();

    public MutableLiveData<List<FilterBean>> getFilterResultLive() {
        return filterResultLive;
    }

    @Override
    protected void doRefresh() {
        // pageNum comes from the base class, and the page size is fixed at 20 for both refresh and
        // load more.
        paymentTradeBody.setPageNum(pageNum);
        paymentTradeBody.setPageSize(20);
        getTradeList(true);
    }

    @Override
    protected void doLoadMore() {
        paymentTradeBody.setPageNum(pageNum);
        paymentTradeBody.setPageSize(20);
        getTradeList(false);
    }

    /**
     * A null or empty map does nothing, so this method cannot clear existing filters, and any card
     * id set earlier stays in the body.
     */
    public void filterTransactionList(Map<String, Object> paramMap) {
        if (paramMap != null && !paramMap.isEmpty()) {
            paymentTradeBody.setSearchParam(paramMap);
            showLoading();
            refresh();
        }
    }

    /**
     * An empty card id returns without showing loading or requesting anything.
     */
    public void initTransactionList(String cardId) {
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        if (paymentTradeBody == null) {
            paymentTradeBody = new PaymentTradeBody();
        }

        // Search parameters left from an earlier filter are cleared so that the new card starts
        // unfiltered; a null map is left as it is.
        if (paymentTradeBody.getSearchParam() != null) {
            paymentTradeBody.getSearchParam().clear();
        }

        paymentTradeBody.setCardId(cardId);
        showLoading();
        refresh();
    }

    /**
     * isRefresh decides which base setters receive the outcome: it is true when called from
     * doRefresh and false when called from doLoadMore.
     */
    private void getTradeList(boolean isRefresh) {

        this.httpServer.getTransactionList(paymentTradeBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addSubscription)
                .subscribe(new PaymentBizResultObserver<BaseResponse2<PaymentTradeListBean, ExtraData>>() {
                    @Override
                    public void onBizError(int code, String errorMsg) {
                        // Business errors and transport failures are handled the same way: the
                        // matching fail setter runs, then showFailState shows the message.
                        if(isRefresh){
                            setRefreshFailValue();
                        }else{
                            setLoadMoreFailValue();
                        }
                        showFailState(errorMsg);
                    }

                    @Override
                    public void success(BaseResponse2<PaymentTradeListBean, ExtraData> paymentTradeListBeanBaseResponse) {
                        if(isRefresh){
                            setRefreshValue(paymentTradeListBeanBaseResponse.getData());
                        }else{
                            setLoadMoreValue(paymentTradeListBeanBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if(isRefresh){
                            setRefreshFailValue();
                        }else{
                            setLoadMoreFailValue();
                        }
                        showFailState(e.getLocalizedMessage());
                    }
                });
    }


    public void getFilterList() {
        // The conversion runs on a new background thread, and the results switch back to the main
        // thread for the LiveData write.
        this.httpServer.getFilterList("TRADELOG")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(new Function<BaseResponse2<List<PaymentFilterResultBean>, ExtraData>, List<FilterBean>>() {
                    @Override
                    public List<FilterBean> apply(BaseResponse2<List<PaymentFilterResultBean>, ExtraData> listBaseResponse) throws Exception {
                        List<FilterBean> result = new ArrayList<>();
                        // A null response yields an empty list. A response whose data is null goes
                        // into convertFilterBean, where iterating it throws, so the error consumer
                        // logs it instead.
                        if (listBaseResponse != null) {
                            result = PaymentTradeVM.this.convertFilterBean(listBaseResponse.getData());
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addSubscription)
                .subscribe(new Consumer<List<FilterBean>>() {
                    @Override
                    public void accept(List<FilterBean> filterBeans) throws Exception {
                        filterResultLive.setValue(filterBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, and no failure state is published for the filter
                        // list.
                        LoggerUtil.instance().getLogger().error(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 将网络数据转换为通用数据
     *
     * @param filterResultBeans 网络返回数据
     * @return 通用数据
     */
    private List<FilterBean> convertFilterBean(List<PaymentFilterResultBean> filterResultBeans) {
        // Maps fields one to one and keeps the order received: field name becomes code, label
        // becomes name, option type becomes click type and show type becomes style. Each option
        // value becomes an Item holding its id, label and selected flag.
        List<FilterBean> filterBeans = new ArrayList<>();
        for (PaymentFilterResultBean bean : filterResultBeans) {
            FilterBean filterBean = new FilterBean();
            filterBean.setCode(bean.getFieldName());
            filterBean.setName(bean.getFieldLabel());
            filterBean.setClickType(bean.getOptionType());
            filterBean.setStyle(bean.getShowType());
            //转换当前筛选项的选项列表
            List<FilterBean.Item> itemBeans = new ArrayList<>();
            for (PaymentFilterResultBean.FilterItem item : bean.getItemValueList()) {
                FilterBean.Item itemBean = new FilterBean.Item();
                itemBean.setId(item.getItemValue());
                itemBean.setName(item.getItemLabel());
                itemBean.setSelected(item.isSelected());
                itemBeans.add(itemBean);
            }
            filterBean.setItems(itemBeans);
            filterBeans.add(filterBean);
        }
        return filterBeans;
    }
}
