/*
 * A language settings screen. A list adapter is filled with the supported languages, with the
 * cached locale marked as the one in use. Choosing another language opens a prompt worded by
 * getLangaugePromptDialogData. Confirming either goes through the presenter, which calls back
 * changeAppLanguageSuccess, or calls it directly. That method updates the activity resources and
 * the application locale, then restarts the app's launch activity in a cleared task and closes
 * this screen.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.international.language.LocaleCompat
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.adapter.ChangeLanguageAdapter
import com.ca.jalvabex.customer.app.setting.adapter.OnLanguageChangeListener
import com.ca.jalvabex.customer.app.setting.presenter.ChangeLanguageV2Presenter
import com.ca.jalvabex.customer.databinding.ActivityChangeLanguageV2Binding

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

import java.util.Locale

/**
 * Maps a locale to the string resource ids of the prompt's title, cancel and confirm texts, in
 * that order. Matching uses Locale equality, so the country part counts. Locale.JAPAN is ja_JP, so
 * a bare Locale("ja") falls to the English else branch. Locale.ENGLISH is plain "en", so en_US
 * also lands in the else branch, which returns the same English set.
 */
fun getLangaugePromptDialogData(locale: Locale): Triple<Int, Int, Int> {
    return when (locale) {
        Locale.SIMPLIFIED_CHINESE -> {
            Triple(
                R.string.language_selected_prompt_title_zh,
                R.string.language_selected_prompt_cancel_text_zh,
                R.string.language_selected_prompt_confirm_text_zh
            )
        }
        Locale.TRADITIONAL_CHINESE -> {
            Triple(
                R.string.language_selected_prompt_title_zh_tw,
                R.string.language_selected_prompt_cancel_text_zh_tw,
                R.string.language_selected_prompt_confirm_text_zh_tw
            )
        }
        Locale.ENGLISH -> {
            Triple(
                R.string.language_selected_prompt_title_en,
                R.string.language_selected_prompt_cancel_text_en,
                R.string.language_selected_prompt_confirm_text_en
            )
        }
        Locale.FRENCH -> {
            Triple(
                R.string.language_selected_prompt_title_fr,
                R.string.language_selected_prompt_cancel_text_fr,
                R.string.language_selected_prompt_confirm_text_fr
            )
        }
        Locale.JAPAN -> {
            Triple(
                R.string.language_selected_prompt_title_ja,
                R.string.language_selected_prompt_cancel_text_ja,
                R.string.language_selected_prompt_confirm_text_ja
            )
        }
        Locale.KOREA -> {
            Triple(
                R.string.language_selected_prompt_title_ko,
                R.string.language_selected_prompt_cancel_text_ko,
                R.string.language_selected_prompt_confirm_text_ko
            )
        }
        LocaleCompat.VIETNAM -> {
            Triple(
                R.string.language_selected_prompt_title_vi,
                R.string.language_selected_prompt_cancel_text_vi,
                R.string.language_selected_prompt_confirm_text_vi
            )
        }
        LocaleCompat.SPANISH -> {
            Triple(
                R.string.language_selected_prompt_title_es,
                R.string.language_selected_prompt_cancel_text_es,
                R.string.language_selected_prompt_confirm_text_es
            )
        }
        else -> {
            // The fallback for any unlisted locale is the same English triple as the ENGLISH
            // branch.
            Triple(
                R.string.language_selected_prompt_title_en,
                R.string.language_selected_prompt_cancel_text_en,
                R.string.language_selected_prompt_confirm_text_en
            )
        }
    }
}

/**
 * @Description 语言设置页面：选择一种语言，确认后保存并从首页重新进入应用
 */
class ChangeLanguageV2Activity :
    KTXSupportBaseActivity<ActivityChangeLanguageV2Binding, ChangeLanguageV2Presenter>(),
    ChangeLanguageV2IView, CusToolBar.ClickListener {

    /**
     * Created on first use, once the activity can serve as a context. The supported-language list
     * is copied into a new ArrayList, and the cached locale marks the language in use.
     */
    private val adapter by lazy {
        ChangeLanguageAdapter(
            ArrayList(InternationalLanguageManager.instance.getSupportLanguageList()),
            InternationalLanguageManager.instance.getCachedLocale(this)
        )
    }

    override fun createViewBinding(): ActivityChangeLanguageV2Binding {
        return ActivityChangeLanguageV2Binding.inflate(layoutInflater)
    }

    override fun createFactory() = IPresenter.Factory { ChangeLanguageV2Presenter() }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.setTitleClickListener(this)
        // The list is laid out vertically, one language per row.
        mViewBinding.rlLanguageList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rlLanguageList.adapter = adapter
        adapter.setLanguageChangeListener(object : OnLanguageChangeListener {
            // Called by the adapter with the tapped locale and whether it is now selected; a null
            // locale is ignored.
            override fun onLanguageChange(locale: Locale?, isSelected: Boolean) {
                // Picking the language already in use changes nothing.
                if (locale != null && isSelected) {
                    showChangeLanguagePrompt(locale)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The prompt is worded in the chosen language; cancelling puts the check mark back on the
     * language in use.
     */
    private fun showChangeLanguagePrompt(locale: Locale) {
        // The Triple is unpacked by position, so the order title, cancel, confirm must match
        // getLangaugePromptDialogData.
        val (titleId, cancelId, confirmId) = getLangaugePromptDialogData(locale)
        PromptDialog.Builder()
            .setTitle(getString(titleId))
            .setLeftButton(getString(cancelId)) { _, dialog ->
                dialog.dismiss()
                adapter.selectedLocale = null
                adapter.notifyDataSetChanged()
            }
            .setRightButton(getString(confirmId)) { _, dialog ->
                dialog.dismiss()
                // A logged-in user's language is stored on the server first; the app switches once
                // the server accepts it.
                if (UserInfoHolder.getmInstance().isLogin) {
                    supportPresenter.changeAppLanguage(locale)
                } else {
                    changeAppLanguageSuccess(locale)
                }
            }
            .build(this)
            .showDialog()
    }

    override fun changeAppLanguageSuccess(locale: Locale?) {
        // A null locale leaves everything as is and keeps the screen open.
        locale ?: return
        // Both the activity resources and the application locale are updated before the restart,
        // so the new task starts in the chosen language.
        InternationalLanguageManager.instance.updateLanguageResource(this, locale)
        InternationalLanguageManager.instance.updateApplicationLocale(application, locale)
        // Every open screen still shows the old language, so the task restarts from the launcher.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            // NEW_TASK with CLEAR_TASK removes every activity in the task and starts the launch
            // activity as its new root.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        finish()
    }

    /**
     * The left toolbar action closes the screen without changing the language.
     */
    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {
    }
}
