/*
 * Settings hub that shows or hides rows depending on login state and config, sends each row click
 * to a sub-screen or an action, checks for a newer app version, and shows and clears the video
 * cache. The cache path runs in a loop. initData asks the presenter for the size,
 * showVideoCacheSize stores it in the arrow's tag, and the clear-cache click reads that tag to
 * choose between a toast and a confirm dialog. After a successful clear, the size is queried
 * again. onResume rebuilds the order-prompt tags and the autoplay label, so changes made in the
 * sub-screens appear on return. Logout goes through a confirm dialog, then the presenter, then
 * logoutSuccess.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import ca.jalvabex.android.common.SizeUnit
import ca.jalvabex.android.common.formatSize
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mainv2.model.CheckVersionModel
import com.ca.jalvabex.customer.app.setting.cache.VideoAutoplayCacheUtil
import com.ca.jalvabex.customer.app.setting.presenter.SettingV2Presenter
import com.ca.jalvabex.customer.app.setting.privacy.view.PrivacyManagerActivity
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.gioTracker.UserEventTracker
import com.ca.jalvabex.customer.databinding.ActivitySettingBinding
import com.ca.jalvabex.customer.manager.CheckVersionManager
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.AppEvaluateBrandStoreUtils

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

//设置页面新版（新版）
class SettingV2Activity : KTXSupportBaseActivity<ActivitySettingBinding, SettingV2Presenter>(), SettingV2View, CusToolBar.ClickListener,
    View.OnClickListener {

    /**
     * Assigned only inside the checkVersion callback. The same callback makes tvNewVersion
     * visible, and the tvNewVersion click in onClick is where this field is read.
     */
    private lateinit var versionModel: CheckVersionModel

    /**
     * 创建view binding
     */
    override fun createViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * 创建presenter
     */
    override fun createFactory(): IPresenter.Factory<SettingV2Presenter> {
        return IPresenter.Factory { SettingV2Presenter() }
    }

    /**
     * 初始化控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.setTitleClickListener(this)
        mViewBinding.llOrderStatusPromptSetting.setOnClickListener(this)//订单状态提醒设置
        mViewBinding.rlContactWaySetting.setOnClickListener(this)//联系方式设置
        mViewBinding.rlPrivacyPolicySetting.setOnClickListener(this)//隐私协议设置
        //删除账号
        if (ApplicationMemory.getInstance().getDeleteUserUrl().isNotNullOrEmptyOrBlank() && UserInfoHolder.getmInstance().isLogin) {
            // This row gets a listener and becomes visible only when a delete-account URL is set
            // and the user is logged in. Without both, its branch in onClick is never reached from
            // this row.
            mViewBinding.rlDeleteAccount.setOnClickListener(this)
            mViewBinding.rlDeleteAccount.visibility = View.VISIBLE
        }
        mViewBinding.tvLogoutUserInfo.setOnClickListener(this)//退出

        mViewBinding.tvNewVersion.setOnClickListener(this)
        mViewBinding.llVideoAutoplaySetting.setOnClickListener(this)//自动播放视频
        mViewBinding.llClearCacheSetting.setOnClickListener(this)//清除缓存

        //帐号隐私菜单开关
        if (FTApplication.getConfig().isShowPrivacyManager && UserInfoHolder.getmInstance().isLogin) {
            // Requires the privacy-manager config flag and login together. In every other case the
            // row is hidden explicitly.
            mViewBinding.rlPrivacyManagerSetting.visibility = View.VISIBLE
            mViewBinding.rlPrivacyManagerSetting.setOnClickListener(this)//帐号隐私设置
        } else {
            mViewBinding.rlPrivacyManagerSetting.visibility = View.GONE
        }

        //应用评价
        mViewBinding.clAppRate.let {
            it.onNoDoubleClickListener {
                // This row is handled by its own no-double-click listener rather than by onClick,
                // and null is passed as the second argument.
                AppEvaluateBrandStoreUtils.openAppStoreToEvaluate(this, null)
            }
        }


        //订单状态提醒设置
        mViewBinding.llOrderStatusPromptSetting.visibility =
            if (UserInfoHolder.getmInstance().isLogin) View.VISIBLE else View.GONE //登录可见

        // The logout row shows only when logged in, matching the visibility of the order-prompt
        // row above.
        mViewBinding.tvLogoutUserInfo.visibility =
            if (UserInfoHolder.getmInstance().isLogin) View.VISIBLE else View.GONE //登录可见
        mViewBinding.clChangeLanguage.onNoDoubleClickListener {
            startActivity(Intent(this, ChangeLanguageV2Activity::class.java).createIntent())
        }

        //icp备案号显示
        initICPCodeLayout()
    }

    /**
     * 初始化icp备案号显示布局
     */
    private fun initICPCodeLayout() {
        val icpCodeLayout = mViewBinding.rlAppIcpCode
        //国内渠道 && 只有中文版需要存在备案号
        icpCodeLayout.visibility = if (ApplicationMemory.getInstance()
                .inChina() && InternationalLanguageManager.instance
                .isCachedChineseLanguage(FTApplication.getApp())
        ) View.VISIBLE else View.GONE

        icpCodeLayout.onNoDoubleClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                val content_url = "https://beian.miit.gov.cn/#/Integrated/index"
                data = Uri.parse(content_url)
            }
            // Starting an ACTION_VIEW intent that no installed app can handle would throw
            // ActivityNotFoundException, so the tap does nothing when nothing resolves.
            if (intent.resolveActivity(icpCodeLayout.context.packageManager) != null) {
                startActivity(intent)
            }
        }

        // A fixed label is prefixed to the code taken from the string resource.
        mViewBinding.appIpcCodeTv.text = "APP备案号：${getString(R.string.app_ipc_code)}"
    }

    /**
     * 初始化数据
     * 发起网络请求...
     */
    override fun initData(savedInstanceState: Bundle?) {
        //版本号
        mViewBinding.tvCurrentVersionSetting.text = BuildConfigDelegate.VERSION_NAME
        // The callback stores the model and shows the new-version dot and text together. If the
        // callback never runs, both keep their layout state.
        CheckVersionManager.getInstance().checkVersion(this@SettingV2Activity) {
            versionModel = it
            mViewBinding.vNewVersion.visibility = View.VISIBLE
            mViewBinding.tvNewVersion.visibility = View.VISIBLE
        }

        //获取视频缓存的总大小
        supportPresenter.queryVideoCacheSize()
    }

    override fun logoutSuccess() {
        //清除用户ID
        UserEventTracker.instance.clearUserId()
        //清除本地用户缓存信息
        LoginSubscription.getInstance().loginOut()
        //销毁当前页面
        finish()
    }

    override fun showVideoCacheSize(size: Long) {
        // The size is kept in the arrow's tag as a Long so the clear-cache click can read it
        // later. A size of 0 hides the arrow.
        mViewBinding.ivCacheCountArrow.visibility = if (size == 0.toLong()) View.GONE else View.VISIBLE
        mViewBinding.ivCacheCountArrow.tag = size
        mViewBinding.tvCacheCount.text = size.formatSize(SizeUnit.MB)
    }

    /**
     * 清除文章缓存成功
     */
    override fun clearVideoCacheSuccessed() {
        // Querying again replaces the tag, so a later tap sees the new size, for example 0 after a
        // full clear.
        showToast(getString(R.string.clear_cache_success))

        //重新获取缓存的总大小
        supportPresenter.queryVideoCacheSize()
    }

    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {

    }

    override fun onClick(v: View?) {
        if (v == null) return

        //订单状态提醒设置
        if (v.id == mViewBinding.llOrderStatusPromptSetting.id) {
            startActivity(Intent(this, OrderStatusPromptV2Activity::class.java).createIntent())
            return
        }

        //版本更新
        if (v.id == mViewBinding.tvNewVersion.id) {
            CheckVersionManager.routeAppStoreDetailsNew(this, versionModel)
            return
        }

        //联系方式设置
        if (v.id == mViewBinding.rlContactWaySetting.id) {
            startActivity(Intent(this, ContactWayV2Activity::class.java).createIntent())
            return
        }

        //隐私协议设置 Compliance
        if (v.id == mViewBinding.rlPrivacyPolicySetting.id) {
            startActivity(Intent(this, ComplianceV2Activity::class.java).createIntent())
            return
        }

        //删除账号
        if (v.id == mViewBinding.rlDeleteAccount.id) {
            toDeleteAccountH5()
            return
        }

        //退出
        if (v.id == mViewBinding.tvLogoutUserInfo.id) {
            logOut()
            return
        }

        //自动播放视频
        if (v.id == mViewBinding.llVideoAutoplaySetting.id) {
            startActivity(Intent(this, VideoAutoplaySettingActivity::class.java).createIntent())
            return
        }

        // The message cache is cleared on every tap, before the video cache size is checked, even
        // when only the toast follows.
        if (v.id == mViewBinding.llClearCacheSetting.id) {
            //清除实时消息缓存
            supportPresenter.clearMessageCache()

            //文章缓存为0时，只要提示"缓存已清空"
            if (mViewBinding.ivCacheCountArrow.tag != null && mViewBinding.ivCacheCountArrow.tag as Long == 0.toLong()) {
                showToast(getString(R.string.clear_cache_cleared))
                return
            }

            //清除文章视频缓存
            clearVideoCache()
            return
        }

        //帐号隐私
        if (v.id == mViewBinding.rlPrivacyManagerSetting.id) {
            startActivity(Intent(this, PrivacyManagerActivity::class.java).createIntent())
            return
        }
    }

    /**
     * 清除文章视频缓存
     */
    private fun clearVideoCache() {
        PromptDialog.Builder().apply {
            hiddenTitle()
            setContent(getString(R.string.clear_cache_title_dialog))
            setLeftButton(getString(R.string.dialogBtn_cancel), null)
            // Confirm closes the dialog and then asks the presenter to clear. Cancel passes a null
            // listener.
            setRightButton(getString(R.string.dialogBtn_confirm)) { _, basePopupView ->
                basePopupView.dismiss()
                supportPresenter.clearVideoCache()
            }
        }
            .build(this)
            .showDialog()
    }

    /**
     * 跳转H5删除用户页面
     */
    private fun toDeleteAccountH5() {
        // Routes to the hybrid web page with the same delete-account URL that initView checked
        // before showing this row.
        JustRouter.getInstance()
            .path("app/skip/hybrid_web")
            .withString("url", ApplicationMemory.getInstance().getDeleteUserUrl())
            .navigation(this)
    }

    /**
     * 退出登录
     */
    private fun logOut() {
        // Only the exit button goes on to the presenter. Cancel just closes the dialog.
        PromptDialog.Builder()
            .setTitle(getString(R.string.dialogDesc_sureExit))
            .setContent(getString(R.string.dialogDesc_sureExit_content))
            .setLeftButton(getString(R.string.dialogBtn_cancel)) { _, basePopupView -> basePopupView.dismiss() }
            .setRightButton(getString(R.string.dialogBtn_exit)) { _, basePopupView ->
                basePopupView.dismiss()
                requestLogout()
            }
            .build(this)
            .showDialog()
    }

    /**
     * 请求退出登录
     */
    private fun requestLogout() {
        supportPresenter.requestLogout()
    }

    /**
     * 初始化订单状态提醒view
     */
    private fun initOrderStatusNotificationView() {
        // Called from each onResume. When logged out, neither the tags nor the autoplay label are
        // updated.
        if (UserInfoHolder.getmInstance().isLogin) {
            val userInfo = UserInfoHolder.getmInstance().userInfoBean
            userInfo?.let {
                val tagStringBuilder = StringBuilder()
                //APP接收推送状态
                if (it.isEnableAppPush) tagStringBuilder.append(getString(R.string.setting_order_status_prompt_tags_app))
                //App接收短信状态
                if (it.isEnableSmsPush) {
                    // The two spaces go in only when the app tag is already there. Both enabled
                    // gives "app  sms", and SMS alone gives "sms" with no leading spaces.
                    if (!TextUtils.isEmpty(tagStringBuilder)) tagStringBuilder.append("  ")
                    tagStringBuilder.append(getString(R.string.setting_order_status_prompt_tags_sms))
                }

                mViewBinding.tvOrderStatusPromptTags.text = tagStringBuilder.toString()


                //自动播放设置信息
                val autoplayNetworkType = VideoAutoplayCacheUtil.instance.getNetworkTypeCacheData()
                // map is used only for its side effect. The label is set for the enum entry whose
                // type matches the cached value, and stays unchanged if none matches.
                AutoplayNetWorkType.values().map {
                    if (autoplayNetworkType == it.type) {
                        mViewBinding.tvVideoAutoplaySetting.text = getString(it.strRes)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        //初始化订单状态提醒view
        initOrderStatusNotificationView()
    }


    //禁用自适应
    override fun supportAutoSize(): Boolean {
        // Turns off the automatic size adaptation for this screen.
        return false
    }
}
