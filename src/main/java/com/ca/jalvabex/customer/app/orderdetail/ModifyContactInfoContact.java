/*
 * Declares the contract for editing an order's contact details: the presenter resolves a country
 * code and submits the request the view builds, while the view supplies its activity and lifecycle
 * owner, shows loading and the resolved codes, and finishes with a result.
 */
package com.ca.jalvabex.customer.app.orderdetail;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.order.modifycontact.UpdateContactRequest;

public interface ModifyContactInfoContact {

	interface Presenter extends IPresenter<ModifyContactInfoContact.View>{

		void loadConsigneeCountryCode(String consigneeAreaCode);

		void doUpdateContact();

		boolean checkExist();
	}


	interface View extends IView{

		void updateConsigneeCountryCode(String areaCode, String countryCode);

		FragmentActivity getPageActivity();

		/**
		 * ModifyContactPresenter.doUpdateContact reads this once per submit; a null return makes
		 * that call do nothing, with no toast and no loading dialog.
		 */
		UpdateContactRequest createRequestEntity();

		void showLoadingDialog();

		void dismissLoadingDialog();

		void setResultAndFinish();

		/**
		 * ModifyContactPresenter reads this inside attachView to build its use case, so the view
		 * must already have a lifecycle owner when it is attached.
		 */
		LifecycleOwner getPageLifecycleOwner();
	}
}
