/*
 * Lets the user search for a billing address and pick one suggestion. Text typed into etAvsAddress
 * is pushed into an RxJava stream that waits for a pause in typing, drops empty text and asks the
 * activity-scoped PaymentCreditAuthVM for suggestions. Results come back through
 * getSuggestAddressLive into the list adapter. Tapping a suggestion posts it to getFormLive, which
 * PaymentAVSAuthFormFragment observes to fill its form, and a business error with code 2110 clears
 * the search and starts captcha verification.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.jalvabex.android.payment.business.auth.credit.view.adapter.PaymentSuggestAddressAdapter;
import ca.jalvabex.android.payment.databinding.PaymentFragmentAvsAddressAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseFragment;
import ca.jalvabex.android.payment.model.bean.PaymentBizErrorResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentFeatureProvider;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.utils.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class PaymentAVSAddressFragment extends PaymentBaseFragment<PaymentFragmentAvsAddressAuthBinding> {
    public static final String TAG = "PaymentAVSAddressFragment";

    private PaymentCreditAuthVM viewModel;

    /**
     * Holds the subscription to the typed-text stream; it is disposed in onDestroy.
     */
    private Disposable disposable;

    private PaymentSuggestAddressAdapter paymentSuggestAddressAdapter;

    /**
     * The last suggestion the user tapped. It keeps its value when a tapped item is not a
     * PaymentSuggestAddressBean.
     */
    private PaymentSuggestAddressBean currentSuggestBean;

    @Override
    protected PaymentFragmentAvsAddressAuthBinding initBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return PaymentFragmentAvsAddressAuthBinding.inflate(getLayoutInflater());
    }

    public static PaymentAVSAddressFragment newInstance() {
        PaymentAVSAddressFragment fragment = new PaymentAVSAddressFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.ivAvsClear) {
            handleClearClick();
        }
    }

    @Override
    public void initView() {
        // Scoped to the activity, so this fragment and PaymentAVSAuthFormFragment share one view
        // model and its LiveData.
        viewModel = new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
        viewModel.getSuggestAddressLive().observe(this, this::showAddressList);
        //监听biz错误
        viewModel.getBizErrorLive().observe(this, this::onBizError);
        initSearchEditText();
        initSuggestRecycleView();
        addClickViews(mViewBinding.ivAvsClear);
    }

    private void onBizError(PaymentBizErrorResultBean resultBean) {
        if (resultBean == null) return;
        // Only code 2110 is acted on; any other code is ignored here. The search text and list are
        // cleared before captcha is requested.
        if (2110 == resultBean.getCode()) {
            mViewBinding.etAvsAddress.setText("");
            if (paymentSuggestAddressAdapter != null) {
                paymentSuggestAddressAdapter.setNewData(null);
            }
            //弹出captcha验证
            Optional<PaymentFeatureProvider> jalvabexMemberListener = Optional
                    .ofNullable(FTPaymentSDK.INSTANCE.getPaymentConfig().getFeatureProvider());
            // With no feature provider configured, the Optional is empty and no captcha is shown.
            jalvabexMemberListener.ifPresent(listener -> listener.captchaVerify(getActivity()));
        }
    }

    private void showAVSForm() {
        InputUtil.hideKeyboard(getActivity());
        // A null bean is never posted, so the form is only filled after a suggestion has been
        // picked.
        if (currentSuggestBean != null) {
            viewModel.getFormLive().setValue(currentSuggestBean);
        }
    }

    private void handleClearClick() {
        // Clearing the text fires afterTextChanged, which hides the clear icon. The empty string
        // is then dropped by the stream filter, so no request is sent.
        mViewBinding.etAvsAddress.setText("");
        if (paymentSuggestAddressAdapter != null) {
            paymentSuggestAddressAdapter.setNewData(null);
        }
        InputUtil.popUpKeyboard(mViewBinding.etAvsAddress);
    }

    /**
     * Relies on the adapter created in initSuggestRecycleView; a null or empty list leaves the
     * list empty.
     */
    private void showAddressList(List<PaymentSuggestAddressBean> addressBeans) {
        if (addressBeans != null && addressBeans.size() > 0) {
            paymentSuggestAddressAdapter.setNewData(addressBeans);
        } else {
            paymentSuggestAddressAdapter.setNewData(null);
        }
    }

    private void initSuggestRecycleView() {

        mViewBinding.rvAvsAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        paymentSuggestAddressAdapter = new PaymentSuggestAddressAdapter(null);
        mViewBinding.rvAvsAddress.setAdapter(paymentSuggestAddressAdapter);
        paymentSuggestAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position lies outside the adapter's current data.
                if (!CollectionUtils.checkPositionInCollection(adapter.getData(), position)) {
                    return;
                }
                if (adapter.getData()
                        .get(position) instanceof PaymentSuggestAddressBean) {
                    currentSuggestBean = (PaymentSuggestAddressBean) adapter.getData()
                            .get(position);
                }
                // Runs even when the tapped item was not a PaymentSuggestAddressBean; in that case
                // the previously chosen bean, if any, is posted again.
                showAVSForm();
            }
        });
    }

    private void initSearchEditText() {
        // The debounce below waits getSuggestTime seconds of no typing, converted to milliseconds
        // and truncated: 0.5 gives 500 ms and 0.3333 gives 333 ms. Only the last text of a burst
        // goes on.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The watcher is attached when the stream is subscribed, which the subscribe call
                // below does at once.
                mViewBinding.etAvsAddress.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clear-icon visibility follows the raw text on every change, with no
                        // debounce delay.
                        if (s.toString()
                                .length() > 0) {
                            mViewBinding.ivAvsClear.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.ivAvsClear.setVisibility(View.GONE);
                        }
                        emitter.onNext(s.toString());
                    }
                });
            }
        }).debounce((long) (FTPaymentSDK.INSTANCE.getPaymentConfig().getSuggestTime() * 1000.0), TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Empty text never triggers a suggestion request, even after the pause.
                        return s.length() > 0;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Results arrive later through getSuggestAddressLive and showAddressList.
                        viewModel.getSuggestAddress(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Each time the fragment is shown again, the search is reset and the keyboard opened,
            // so an earlier query and list are not shown.
            mViewBinding.etAvsAddress.setText("");
            if (paymentSuggestAddressAdapter != null) {
                paymentSuggestAddressAdapter.setNewData(null);
            }
            InputUtil.popUpKeyboard(mViewBinding.etAvsAddress);
        }

        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Disposing stops typed text from reaching the view model after the fragment is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
