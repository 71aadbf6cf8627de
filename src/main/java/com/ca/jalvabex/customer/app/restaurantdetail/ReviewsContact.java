/*
 * View and presenter contract for translating review text: translate takes an id and content, and
 * results come back through the view's progress, success and failure callbacks, each keyed by an
 * int position.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.restaurantdetail.module.TranslateResultModel;

public interface ReviewsContact {

    interface View extends IView{

        void showTranslateProgress(int position);

        void translateSuccess(int position,TranslateResultModel model);

        void translateFail(int position);

        LifecycleOwner getPageLifecycleOwner();

        FragmentActivity getPageActivity();
    }

    interface Presenter extends IPresenter<View>{

        void translate(int id,String content);
    }
}
