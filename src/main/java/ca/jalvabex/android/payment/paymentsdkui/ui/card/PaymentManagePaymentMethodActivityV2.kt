/*
 * Shows the user's bound cards in a list and their wallet accounts as cards, and lets them add a
 * method, delete a card or start a card pre-authorization. Loading starts in initData: the
 * presenter's getCardList call answers through showPaymentMethodList or showServerErrorView. Card
 * deletes and pre-auth checks also go through the presenter and come back through
 * handleDeleteCardResult and showPreAuthPage. Two fields carry state between these calls.
 * enableBindMethods decides whether the toolbar add icon shows and what the add screen receives,
 * and paymentCardVerifyFormBean holds the card picked for pre-auth until the presenter replies.
 * When the add screen or the pre-auth screen returns RESULT_OK, resultLauncher reloads the list.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.android.common.IntentStringProperty
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.auth.credit.view.PaymentPreAuthSubmitActivity
import ca.jalvabex.android.payment.databinding.PaymentActivityManagePaymentMethodV2Binding
import ca.jalvabex.android.payment.dropin.view.PaymentSelAddPaymentMethodActivity
import ca.jalvabex.android.payment.dropin.view.PaymentTradeActivity
import ca.jalvabex.android.payment.dropin.widget.PaymentAccountCardView
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethod
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethodList
import ca.jalvabex.android.payment.model.response.bind.PaymentBindPaymentMethod
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showPromptDialog
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.adapter.PaymentCardItemClickListener
import ca.jalvabex.android.payment.paymentsdkui.ui.adapter.PaymentManageMethodAdapterV2
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.CardViewClickListener
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentAccountPersonalCardView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentPlaceHolderBean
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentPlaceHolderType
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentPlaceHolderViewManager
import ca.jalvabex.android.payment.util.GsonUtils
import ca.jalvabex.android.widgets.toolbar.CusToolBar

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class PaymentManagePaymentMethodActivityV2 :
    PaymentBaseMVPActivity<PaymentActivityManagePaymentMethodV2Binding, PaymentManagePaymentMethodContact.View, PaymentManagePaymentMethodPresenter>() ,
    PaymentManagePaymentMethodContact.View{
    companion object {
        /**
         * The country id may be null; it is written under "key_country_code", the same key the
         * delegated property below reads back.
         */
        fun startPaymentManageMethodActivity(context: Context, businessCountryId: String?) {
            context.startActivity(
                Intent(context, PaymentManagePaymentMethodActivityV2::class.java)
                    .createIntent(*arrayOf("key_country_code" to businessCountryId))
            )
        }
    }

    /**
     * This is passed unchanged to every getCardList call and forwarded to the add-method screen
     * under the same key.
     */
    private val businessCountryId: String? by IntentStringProperty("key_country_code")
    /**
     * Methods the server says can still be bound. This is null before the first load and after a
     * null list, and only a non-empty value shows the add icon and adds the JSON extra.
     */
    private var enableBindMethods:List<PaymentBindMethod> ?= null
    private lateinit var manageCardAdapter: PaymentManageMethodAdapterV2
    /**
     * Set when a card's pre-auth view is clicked and read when the presenter calls
     * showPreAuthPage; a later click overwrites it.
     */
    private var paymentCardVerifyFormBean: PaymentCardVerifyFormBean? = null


    override fun createViewBinding(): PaymentActivityManagePaymentMethodV2Binding {
        return PaymentActivityManagePaymentMethodV2Binding.inflate(layoutInflater)
    }

    override fun getBindView(): PaymentManagePaymentMethodContact.View {
        return this;
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.paymentManagePaymentMethodToolbar.apply {
            setCenterTitle(getString(R.string.payment_managePaymentMethod_title))
            setTitleLayoutBgStyle(4098)
            setTitleClickListener(object : CusToolBar.ClickListener{
                override fun onLeftClickCallback() {
                    onBackPressed()
                }

                override fun onRightClickCallback() {
                    addPaymentMethod();
                }

            })
        }
        // The adapter is lateinit, so it must exist before initData's load can reach
        // showPaymentMethodList.
        initAdapter()
    }


    private fun initAdapter(){
        manageCardAdapter = PaymentManageMethodAdapterV2();
        manageCardAdapter.paymentCardItemClickListener = (object : PaymentCardItemClickListener{
            override fun preAuthCardViewClick(cardVerifyFormBean: PaymentCardVerifyFormBean) {
                // The bean is stored before the presenter call so that showPreAuthPage can still
                // find the card once the presenter replies.
                paymentCardVerifyFormBean = cardVerifyFormBean
                supportPresenter.submitPreAuthBefore(cardVerifyFormBean.cardNo,cardVerifyFormBean.cardPre)
            }

            override fun deleteClick(method: PaymentBindPaymentMethod) {
                showDeleteCardPrompt(method)
            }
        })

        viewBinding.paymentBankCardList.setLayoutManager(LinearLayoutManager(this))
        viewBinding.paymentBankCardList.setAdapter(manageCardAdapter)
    }

    /**
     * Only the right button deletes, passing the card's cardId as given, which may be null because
     * the presenter takes String?. Its result arrives through handleDeleteCardResult.
     */
    private fun showDeleteCardPrompt(paymentMethod: PaymentBindPaymentMethod){
        val dialog =
            PromptDialog.Builder().apply {
                hiddenTitle()
                setContent(getString(R.string.payment_managePaymentMethod_deletePaymentMethodTip))
                setLeftButton(getString(R.string.payment_managePaymentMethod_deletePaymentMethodCancel)) { view, popupView ->
                    popupView.dismiss()
                }
                setRightButton(getString(R.string.payment_managePaymentMethod_deletePaymentMethodConfirm)) { view, popupView ->
                    popupView.dismiss();
                    supportPresenter.deleteCardMethod(paymentMethod.cardId)
                }
            }.build(this)
        dialog.showDialog();
    }

    /**
     * This goes through resultLauncher rather than startActivity, so that a RESULT_OK return
     * triggers a reload.
     */
    fun addPaymentMethod(){
        val intent = Intent(this, PaymentSelAddPaymentMethodActivity::class.java)
            .createIntent(*arrayOf("key_country_code" to businessCountryId))
        // The bindable methods go as JSON only when there is at least one; otherwise the add
        // screen gets just the country id.
        if (enableBindMethods?.isNotEmpty() == true){
            intent.putExtra("key_bind_payment_method_json", GsonUtils.toJsonFilterNullField(enableBindMethods))
        }
        resultLauncher.launch(intent)

    }

    /**
     * The launcher is registered in a property initializer, so registration happens during
     * construction, before the activity starts, as registerForActivityResult needs. The same
     * launcher serves both the add screen and the pre-auth submit screen.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //添加支付方式或预授权完成后刷新列表
                supportPresenter.getCardList(businessCountryId)
            }
        }


    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getCardList(businessCountryId)
    }

    override fun createFactory(): IPresenter.Factory<PaymentManagePaymentMethodContact.View, PaymentManagePaymentMethodPresenter> {
        return object : IPresenter.Factory<PaymentManagePaymentMethodContact.View, PaymentManagePaymentMethodPresenter>{
            override fun create(): PaymentManagePaymentMethodPresenter {
                return PaymentManagePaymentMethodPresenter()
            }

        }
    }


    /**
     * Both placeholders are hidden first, so a successful reload clears an earlier error or empty
     * state.
     */
    override fun showPaymentMethodList(methodList: PaymentBindMethodList?) {
        viewBinding.paymentManageMethodEmptyView.visibility = View.GONE
        viewBinding.paymentManageMethodErrorView.visibility = View.GONE

        // The empty state shows only when the list is null or both the card list and the wallet
        // list are null or empty. For example, zero cards with one wallet skips this branch and
        // gives the adapter an empty list plus one wallet view.
        if (methodList == null || (methodList.paymentMethods.isNullOrEmpty() && methodList.walletMethods.isNullOrEmpty())){
            showEmptyView(methodList);
            return
        }

        // The bindable methods are refreshed on every load, so the add icon tracks the latest
        // server answer.
        enableBindMethods = methodList.bindMethods
        updateAddPaymentIcon()

        manageCardAdapter.setNewData(methodList.paymentMethods)
        bindAccountView(methodList.walletMethods)
    }


    private fun updateAddPaymentIcon(){
        if (enableBindMethods?.isNotEmpty() == true){
            viewBinding.paymentManagePaymentMethodToolbar.setRightImage(R.drawable.payment_ic_add_card)
        }else{
            viewBinding.paymentManagePaymentMethodToolbar.setRightImage(0)
        }
    }

    /**
     * The container is cleared and rebuilt on each load, so repeated reloads do not stack views.
     */
    private fun bindAccountView(paymentWalletMethods: List<PaymentWalletMethod?>?){

        viewBinding.llAccountInfo.removeAllViews()
        if (paymentWalletMethods.isNullOrEmpty()){
            viewBinding.llAccountInfo.visibility = View.GONE
            return
        }else{
            viewBinding.llAccountInfo.visibility = View.VISIBLE
            // Null entries are dropped and unmatched wallet types add no view, so the container
            // can be visible yet empty.
            paymentWalletMethods.filterNotNull().forEach {
                val view = bindWalletByType(it);
                if (view != null) {
                    viewBinding.llAccountInfo.addView(view)
                }
            }
        }
    }

    /**
     * walletType is compared exactly and case-sensitively. "MERCHANT" gives an account card with
     * arrow and help callbacks, "USER" gives a personal card, and any other value gives null.
     */
    private fun bindWalletByType(paymentWalletMethod: PaymentWalletMethod):View?{
        if ("MERCHANT" == paymentWalletMethod.walletType){
            val accountView = PaymentAccountCardView(this);
            accountView.setOnChildClickListener(object : PaymentAccountCardView.OnChildClickListener{
                override fun onRightArrowClick(paymentWalletMethod: PaymentWalletMethod) {
                    showTransactions(paymentWalletMethod)
                }

                override fun onQuestionIconClick(promptInfo: PaymentWalletMethod.PromptInfo) {
                    promptInfo.showPromptDialog(this@PaymentManagePaymentMethodActivityV2)
                }
            })
            accountView.bindData(paymentWalletMethod)
            return accountView;
        }else if ("USER" == paymentWalletMethod.walletType){
            val userAccountCardView = PaymentAccountPersonalCardView(this)
            userAccountCardView.setCardViewClickListener(object : CardViewClickListener{
                override fun onCardViewClick(walletMethod: PaymentWalletMethod?) {
                    showTransactions(walletMethod)
                }

            })
            userAccountCardView.updateViewWithData(paymentWalletMethod)
            return userAccountCardView;
        }
        return null;
    }


    /**
     * The error view is replaced rather than added again, and its retry button repeats the same
     * country's list request.
     */
    override fun showServerErrorView() {
        viewBinding.paymentManageMethodErrorView.visibility = View.VISIBLE
        viewBinding.paymentManageMethodEmptyView.visibility = View.GONE
        viewBinding.paymentManageMethodErrorView.removeAllViews()
        viewBinding.paymentManageMethodErrorView.addView(getPaymentCommonErrorView {
            supportPresenter.getCardList(businessCountryId)
        })
    }

    /**
     * There are three outcomes. A null list shows the noCard title, clears the add icon and resets
     * enableBindMethods. A list with no bindable methods shows only a description. A list with
     * bindable methods shows a title, a tip and a button that runs addPaymentMethod.
     */
    fun showEmptyView(paymentBindMethodList: PaymentBindMethodList?) {
        viewBinding.paymentManageMethodEmptyView.visibility = View.VISIBLE
        viewBinding.paymentManageMethodErrorView.visibility = View.GONE
        viewBinding.paymentManageMethodEmptyView.removeAllViews()
        val bean = PaymentPlaceHolderBean(PaymentPlaceHolderType.CONTENT_EMPTY)

        if (paymentBindMethodList != null) {
            enableBindMethods = paymentBindMethodList.bindMethods
            updateAddPaymentIcon()
            if (paymentBindMethodList.bindMethods.isNullOrEmpty()){
                bean.desc = getString(R.string.payment_managePaymentMethod_noSupportPaymentMethods);
            }else{
                bean.title = getString(R.string.payment_managePaymentMethod_no_payment)
                bean.desc = getString(R.string.payment_managePaymentMethod_add_tips)
                bean.btnContent = getString(R.string.payment_managePaymentMethod_add)
                bean.btnClick = { addPaymentMethod() }
            }
        } else {
            bean.title = getString(R.string.payment_state_title_noCarddisAble)
            viewBinding.paymentManagePaymentMethodToolbar.setRightImage(0)
            enableBindMethods = null
        }
        viewBinding.paymentManageMethodEmptyView.addView(PaymentPlaceHolderViewManager(this, bean).getPlaceHolderView())
    }


    /**
     * A null wallet is ignored. Otherwise only its accountId is passed to the transactions screen.
     */
    private fun showTransactions(selectWalletMethod: PaymentWalletMethod?) {
        selectWalletMethod?.let {
            startActivity(
                Intent(this, PaymentTradeActivity::class.java)
                    .createIntent(*arrayOf("key_payment_trade_wallet_card_id" to selectWalletMethod.accountId))
            )
        }
    }


    override val viewContext: Context
        get() = this

    /**
     * Nothing happens if no card was picked. Otherwise the stored card and authorizeId open the
     * submit screen through resultLauncher, so that completing it reloads the list.
     */
    override fun showPreAuthPage(status: Boolean?, authorizeId: String?) {
        paymentCardVerifyFormBean?.let {
            PaymentPreAuthSubmitActivity.startPaymentPreAuthSubmitActivity(resultLauncher,this@PaymentManagePaymentMethodActivityV2,it, authorizeId)
        }
    }

    /**
     * A successful delete reloads the whole list from the server instead of removing the row
     * locally.
     */
    override fun handleDeleteCardResult() {
        supportPresenter.getCardList(businessCountryId);
    }


}
