/*
 * Drives the edit-contact screen. attachView builds an UpdateContactUseCase from the view's
 * lifecycle owner. loadConsigneeCountryCode resolves the consignee area code to area and country
 * codes on the main thread, and doUpdateContact validates the view's request before submitting it.
 * The inner observer dismisses the loading dialog, then either finishes the page with a result or,
 * for business code 1909, shows a dialog whose button finishes it.
 */
package com.ca.jalvabex.customer.app.orderdetail.presenter;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.ModifyContactInfoContact;
import com.ca.jalvabex.customer.app.orderdetail.usecase.CountryCodeLoaderManager;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.UpdateContactUseCase;
import com.ca.jalvabex.model.order.modifycontact.UpdateContactRequest;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ModifyContactPresenter extends BasePresenter<ModifyContactInfoContact.View> implements ModifyContactInfoContact.Presenter{

	private final IOrderApiRepository repository = new OrderApiRepository();
	/**
	 * Stays null until attachView runs, and doUpdateContact dereferences it, so the view must be
	 * attached before any submit.
	 */
	private UpdateContactUseCase mUpdateContactCase;

	@Override
	public void attachView(ModifyContactInfoContact.View view) {
		super.attachView(view);
		mUpdateContactCase = new UpdateContactUseCase(view.getPageLifecycleOwner(),repository);
	}

	@Override
	public void loadConsigneeCountryCode(String consigneeAreaCode) {
		// The subscription is registered through addSubscription, and results are observed on the
		// main thread because they update views.
		addSubscription(CountryCodeLoaderManager.getInstance().findCountryCodeByName(getView().getPageActivity(),consigneeAreaCode).observeOn(AndroidSchedulers.mainThread())
				.subscribe(entityOptional->{
					CountryCodeBean entity = entityOptional.get();
					// The check covers both an absent entity and a view that was detached before
					// the lookup emitted; errors and completion are ignored, so a failed lookup
					// simply leaves the view unchanged.
					if (entity != null && getView()!=null) {
						getView().updateConsigneeCountryCode(entity.getAreaCode(),entity.getCountryCode());
					}
				}, throwable -> {}, () -> {
				}));
	}

	@Override
	public void doUpdateContact() {
		if (!checkExist()) return;
		UpdateContactRequest requestEntity = getView().createRequestEntity();
			if (requestEntity != null) {
				// The checks run in a fixed order and the first failure wins. For example, name ""
				// with mobile "123" shows the name error, while both empty shows the combined
				// error instead of the name error.
				if (TextUtils.isEmpty(requestEntity.getName()) && TextUtils.isEmpty(requestEntity.getMobile())) {
					FTToast.INSTANCE.showToast(FTApplication.getApp(),FTApplication.getApp().getResources().getString(R.string.order_modify_contact_name_error2));
					return;
				}
				if (TextUtils.isEmpty(requestEntity.getName())) {
					FTToast.INSTANCE.showToast(FTApplication.getApp(),FTApplication.getApp().getResources().getString(R.string.order_modify_contact_name_error));
					return;
				}

				if (TextUtils.isEmpty(requestEntity.getMobile())) {
					FTToast.INSTANCE.showToast(FTApplication.getApp(),FTApplication.getApp().getResources().getString(R.string.order_modify_contact_phone_error));
					return;
				}
				// The owner's mobile is required only when isOtherOrder is true.
				if (requestEntity.isOtherOrder() && TextUtils.isEmpty(requestEntity.getOwnerMobile())){
					FTToast.INSTANCE.showToast(FTApplication.getApp(),FTApplication.getApp().getResources().getString(R.string.order_modify_contact_recipient_error));
					return;
				}
				// The loading dialog appears only after every check has passed, so a rejected
				// request never leaves a dialog on screen.
				getView().showLoadingDialog();
				mUpdateContactCase.execute(requestEntity,new UpdateContactObserver());
			}
	}

	@Override
	public boolean checkExist() {
		return getView() != null;
	}


	private class UpdateContactObserver extends BizResultObserver<Object, ExtraData>{
		/**
		 * The only business code that gets its own dialog; isBizCommonToast returns false just for
		 * this code.
		 */
		private static final int ERROR_CODE = 1909;

		@Override
		protected void onFinish() {
			super.onFinish();
			// Each callback re-checks the view because the request can finish after the page has
			// gone.
			if (!checkExist()) return;
			getView().dismissLoadingDialog();
		}

		@Override
		protected void onBusinessError(int code, String errMsg,
				BaseResponse2<Object, ExtraData> result) {
			if (!checkExist()) return;
			getView().dismissLoadingDialog();
			// For any other business code, this method only dismisses the loading dialog.
			if (code == ERROR_CODE) {
				showUpdateContactPromptDialog(getView().getPageActivity(),errMsg);
			}
		}

		@Override
		protected void success(BaseResponse2<Object, ExtraData> result) {
			if (!checkExist()) return;
			getView().dismissLoadingDialog();
			getView().setResultAndFinish();
		}

		private void showUpdateContactPromptDialog(Context activity,String errorMsg) {
			new PromptDialog.Builder().hiddenTitle()
					.setContent(errorMsg)
					.setRightButton(activity.getString(R.string.dialogBtn_iSee), (view, popupView) -> {
						popupView.dismiss();
						getView().setResultAndFinish();
					})
					.build(activity)
					.showDialog();
		}

		@Override
		protected void onApiError(int code, String errMsg, Throwable throwable) {
			if (!checkExist()) return;
			// Only the loading dialog is dismissed here; this method shows no message of its own.
			getView().dismissLoadingDialog();
		}

		@Override
		protected boolean isBizCommonToast(int code) {
			return code != ERROR_CODE;
		}
	}
}
