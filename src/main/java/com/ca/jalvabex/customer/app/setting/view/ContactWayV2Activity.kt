/*
 * A contact-us screen. initData asks the presenter for contact ways, passing the configured
 * wechatId. The presenter returns them through getContactWaySuccess, which replaces the adapter's
 * rows unless the list is empty. A row tap dispatches on contactType: 0 dials the content, 1
 * copies the content and shows a toast, and 2 opens the link. Other types do nothing.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.utils.ClipboardUtil
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.adapter.ContactWayV2Adapter
import com.ca.jalvabex.customer.app.setting.model.ContactWayV2BeanItem
import com.ca.jalvabex.customer.app.setting.presenter.ContactWayV2Presenter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ActivityContactWayBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.divider.RecycleViewDivider
import com.jalvabex.utils.phone.CallPhoneUtil

/**
 * @Description: 获取联系方式界面
 */
class ContactWayV2Activity :
    KTXSupportBaseActivity<ActivityContactWayBinding, ContactWayV2Presenter>(), ContactWatV2IView,
    CusToolBar.ClickListener {

    /**
     * Created with an empty list, so the screen shows no rows until getContactWaySuccess supplies
     * data.
     */
    var adapter = ContactWayV2Adapter(arrayListOf())

    override fun createViewBinding(): ActivityContactWayBinding {
        return ActivityContactWayBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<ContactWayV2Presenter> {
        return IPresenter.Factory { ContactWayV2Presenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.apply {
            cusTitle.setTitleClickListener(this@ContactWayV2Activity)
            // Draws a 1dp divider, converted to pixels, in color_F4F4F4 between the vertical rows.
            rvContactWay.addItemDecoration(
                RecycleViewDivider(
                    this@ContactWayV2Activity,
                    RecyclerView.VERTICAL,
                    Utils.dip2px(this@ContactWayV2Activity, 1f),
                    ContextCompat.getColor(this@ContactWayV2Activity, R.color.color_F4F4F4)
                )
            )
            rvContactWay.layoutManager = LinearLayoutManager(this@ContactWayV2Activity)

            rvContactWay.adapter = adapter
            adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                if (adapter.data.isNotEmpty() && CollectionUtils.checkPositionInCollection(adapter.data, position)) {
                    contactItemClick(adapter.data[position])
                }
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The configured wechatId is the argument passed to the presenter's request.
        getSupportPresenter().requestContactWays(FTApplication.getConfig().wechatId)
    }

    /**
     * 联系方式列表点击
     */
    private fun contactItemClick(itemData: ContactWayV2BeanItem?) {
        if (itemData != null) {
            // Any contactType other than 0, 1 or 2 falls through with no action.
            when (itemData.contactType) {
                0 -> {
                    makePhone(itemData.content)
                }
                1 -> {
                    copyContent(itemData.content)
                }
                2 -> {
                    jumpLink(itemData.link)
                }
            }
        }
    }

    /** 拨打电话 */
    @SuppressLint("CheckResult")
    private fun makePhone(phoneNum: String?) {
        // A null number is skipped, so nothing is dialled.
        if (phoneNum != null) {
            CallPhoneUtil.dialPhone(this, phoneNum)
        }
    }

    /** 复制内容*/
    private fun copyContent(content: String?) {
        if (content != null) {
            // The toast appears only after the copy call, and only for non-null content.
            ClipboardUtil.copyToClipboard(this, content)
            showToast(getString(R.string.restaurant_clip_text))
        }
    }

    /** 跳转链接 */
    private fun jumpLink(link: String?) {
        if (link != null) {
            // A null link is skipped; otherwise the link is handed to LinkSkipActivityManager with
            // the fixed argument "1".
            LinkSkipActivityManager.skipActivity(this, link, "1")
        }
    }

    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {
    }

    override fun getContactWaySuccess(data: List<ContactWayV2BeanItem>) {
        // An empty result returns early, so rows already on screen stay. A reply of [] after a
        // full list leaves the old list visible.
        if (data.isNullOrEmpty()) {
            return
        }
        // Replaces the adapter's whole data set with the new list.
        adapter.setNewData(data)
    }


}
