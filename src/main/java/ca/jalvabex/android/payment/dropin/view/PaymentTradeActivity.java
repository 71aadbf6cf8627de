/*
 * Shows a paged, refreshable transaction list for an optional wallet card id, with a filter bar
 * above it. The refresh base class gets its list adapter from getAdapter and its view model from
 * getPaymentBaseRefreshVM. paymentTradeVM is only assigned inside getPaymentBaseRefreshVM, so
 * every other use here depends on that method having run first. Changing the filters rebuilds a
 * query map and refilters, while clearing them reloads the filter options and the whole list.
 */
package ca.jalvabex.android.payment.dropin.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseRefreshActivity;
import ca.jalvabex.android.payment.dropin.base.vm.PaymentBaseRefreshVM;
import ca.jalvabex.android.payment.dropin.view.adapter.PaymentTradeAdapterV2;
import ca.jalvabex.android.payment.model.response.bind.PaymentTradeInfoBean;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.vm.bind.PaymentTradeVM;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.filter.FilterBean;
import ca.jalvabex.android.widgets.filter.FtFilterWidget;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentTradeActivity extends PaymentBaseRefreshActivity<PaymentTradeInfoBean> implements FtFilterWidget.OnChooseItemListener {

    private PaymentTradeVM paymentTradeVM;
    /**
     * Card whose transactions are shown; it is null when the extra is missing, and the same value
     * is passed on every full reload.
     */
    private String cardId;

    /**
     * The launch always adds FLAG_ACTIVITY_NEW_TASK, even though the caller is an activity.
     */
    public static void launchSinglePaymentTradeActivity(Activity activity,String cardId){
        Intent intent = new Intent(activity, PaymentTradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_payment_trade_wallet_card_id", cardId);
        activity.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<PaymentTradeInfoBean, ? extends BaseViewHolder> getAdapter() {
        return new PaymentTradeAdapterV2();
    }

    /**
     * Creates the view model lazily on the first call and returns the same instance afterwards.
     */
    @Override
    protected PaymentBaseRefreshVM getPaymentBaseRefreshVM() {
        if (paymentTradeVM == null) {
            paymentTradeVM = new ViewModelProvider(this).get(PaymentTradeVM.class);
        }
        return paymentTradeVM;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        LoggerUtil.instance().getLogger().debug("PaymentTradeActivity");
        super.initView();
        // The retry action switches the page to state 0 and reloads only the transactions after
        // 500 ms; the filter options are not fetched again.
        getStateLayout().setErrorAction(view -> {
            setPageState(0, null);
            getStateLayout().postDelayed(() -> paymentTradeVM.initTransactionList(cardId), 500);
        });
        initTitleBar();
        initFilterView();
        paymentTradeVM.getFilterResultLive().observe(this, this::showFilterView);
    }

    private void showFilterView(List<FilterBean> filterBeans) {
        if (!CollectionUtils.checkCollectionEmpty(filterBeans)) {
            mViewBinding.filter.bindData(filterBeans);
        }
    }

    private void initFilterView() {
        mViewBinding.filter.setVisibility(View.VISIBLE);
        mViewBinding.filter.setOnChooseItemListener(this);
    }

    private void initTitleBar() {
        mViewBinding.paymentTransactionsToolbar.setCenterTitle(getString(R.string.payment_transaction_title));
        mViewBinding.paymentTransactionsToolbar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                onBackPressed();
            }

            @Override
            public void onRightClickCallback() {
            }
        });
    }

    /**
     * Gives the empty view a white background when it exists, reads the card id, then fetches the
     * filter options and the first transaction list.
     */
    @Override
    public void initData() {
        if(getStateLayout().getEmptyView() != null) {
            getStateLayout().getEmptyView().setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        }
        if (getIntent() != null) {
            cardId = getIntent().getStringExtra("key_payment_trade_wallet_card_id");
        }
        initTradeData();
    }

    private void initTradeData() {
        paymentTradeVM.getFilterList();
        paymentTradeVM.initTransactionList(cardId);
    }

    @Override
    public void onClearAll() {
        initTradeData();
    }

    /**
     * The map is built from every item currently selected in the filter widget, not only the
     * changed one. Items with the same code overwrite each other, so the last one wins. With no
     * selection, an empty map is sent.
     */
    @Override
    public void onChange(FilterBean item) {
        Map<String,Object> map = new HashMap<>();
        List<FilterBean.Items> currentSelectedData = mViewBinding.filter.getSelectedData();
        if(!CollectionUtils.checkCollectionEmpty(currentSelectedData)){
            for (FilterBean.Items items:currentSelectedData){
                map.put(items.getCode(),items.getIds());
            }
        }
        paymentTradeVM.filterTransactionList(map);
    }

    @Override
    public void onItemClick(String code) {

    }
}
