/*
 * Defines the country picker contract: the presenter loads the country code list using a Context,
 * and the view receives the list of CountryCodeBean entries plus a separate list of index letters.
 */
package ca.jalvabex.android.login.contact;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import java.util.ArrayList;
import java.util.List;

public interface SelectCountryContact {

    interface Presenter extends IPresenter<View> {
        void loadCountryCodeList(Context context);

    }

    interface View extends IView {

        void updateCountryCodeList(List<CountryCodeBean> listData);

        void updateLetterList(ArrayList<String> letterList);

        LifecycleOwner getPageLifecycleOwner();

    }

}
