/*
 * Presenter that loads the grouped country code data from AreaInfoLoader on an IO thread and
 * flattens it into one list of CountryCodeBean plus one group label per group. It delivers both
 * lists to the view on the main thread. loadCountryCodeList starts the work and registers the
 * returned Disposable through addSubscription. Any error during loading is replaced by
 * BothValue.empty() before it reaches the subscriber.
 */
package ca.jalvabex.android.login.presenter;

import android.content.Context;

import ca.jalvabex.android.login.bean.BothValue;
import ca.jalvabex.android.login.contact.SelectCountryContact;
import ca.jalvabex.common.area.AreaInfoLoader;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.area.model.CountryCodeGroupBean;
import ca.jalvabex.common.base.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类描述：选择国家Presenter
 */
public class SelectCountryPresenter extends BasePresenter<SelectCountryContact.View> implements SelectCountryContact.Presenter {

    @Override
    public void attachView(SelectCountryContact.View view) {
        super.attachView(view);
    }


    @Override
    public void loadCountryCodeList(Context context) {
        addSubscription(loadCountryCodeByRxJava(context));
    }

    private Disposable loadCountryCodeByRxJava(Context context) {
        return Observable.create((ObservableOnSubscribe<BothValue<List<CountryCodeBean>, ArrayList<String>>>) emitter -> {
                    if (null == emitter) {
                        return;
                    }
                    // When the emitter is already disposed, completes without touching
                    // AreaInfoLoader.
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }
                    // A null result makes the loop below throw; Observable.create turns that into
                    // onError, which onErrorReturn maps to BothValue.empty().
                    List<CountryCodeGroupBean> countryCodeGroupBeanList = AreaInfoLoader.getInstance().execute(context);
                    List<CountryCodeBean> countryCodes = new ArrayList<>();
                    ArrayList<String> letterList = new ArrayList<>();
                    for (CountryCodeGroupBean bean : countryCodeGroupBeanList) {
                        if (null == bean) {
                            continue;
                        }
                        List<CountryCodeBean> codeBeans = bean.getAreaCodes();
                        if (null != codeBeans) {
                            countryCodes.addAll(codeBeans);
                        }
                        // A label is added for each non-null group even when its area codes are
                        // null. Example: group A with 2 codes and group B with 3 give 5 codes and
                        // letters [A, B].
                        letterList.add(bean.getGroup());
                    }
                    emitter.onNext(BothValue.of(countryCodes, letterList));
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    return BothValue.empty();
                })
                .subscribe(countryCodeBeanListListBothValue -> {
                    // Both lists go to the view only while it is attached, codes first and then
                    // letters.
                    if (getView() != null) {
                        getView().updateCountryCodeList(countryCodeBeanListListBothValue.getValue1());
                        getView().updateLetterList(countryCodeBeanListListBothValue.getValue2());
                    }
                }, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
    }
}
