/*
 * Defines the phone-binding contract: the presenter loads a default country code and requests an
 * SMS code, and the view receives the area and code pair and the send result.
 */
package ca.jalvabex.android.login.contact;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;

public interface FTLoginBindPhoneContact {

    interface Presenter extends IPresenter<View> {
        void loadDefaultCountryCode(Context context);

        void getSmsCode(SendAuthCodeRequest request);
    }

    interface View extends IView {


        /**
         * 更新默认区域和区号
         *
         * @param areaCode 区域
         * @param code     区号
         */
        void updateCountryCode(String areaCode, String code);

        /**
         * Receives the result of a successful getSmsCode request.
         */
        void getSmsCodeSuccess(SendVerifyCodeResultBean data);
        LifecycleOwner getPageLifecycleOwner();

    }

}
