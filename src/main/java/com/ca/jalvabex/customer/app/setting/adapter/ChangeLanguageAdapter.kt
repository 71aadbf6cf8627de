/*
 * Lists the available languages and checks the row for the active locale. A null selectedLocale
 * stands for the default locale. A tap stores the choice, reports it to OnLanguageChangeListener
 * and then redraws every row so that only one checkmark shows.
 */
package com.ca.jalvabex.customer.app.setting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ca.jalvabex.android.international.language.InternationalData
import com.ca.jalvabex.customer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

class ChangeLanguageAdapter(data: ArrayList<InternationalData>,
                            private val defaultLocale: Locale) :
        BaseQuickAdapter<InternationalData, BaseViewHolder>(R.layout.item_change_language, data) {

    var selectedLocale: Locale? = null

    override fun convert(holder: BaseViewHolder, itemData: InternationalData?) {
        itemData?.let {
            holder.setText(R.id.tv_language_name, it.languageName)
            val ivLocale = holder.getView<ImageView>(R.id.iv_language_selected)
            // While nothing has been picked, the default locale's row is checked, and after that
            // the row equal to selectedLocale is checked.
            if (selectedLocale == null && defaultLocale == it.locale) {
                ivLocale.visibility = View.VISIBLE
            } else if (selectedLocale == it.locale) {
                ivLocale.visibility = View.VISIBLE
            } else {
                ivLocale.visibility = View.GONE
            }
            val llContainer = holder.getView<LinearLayout>(R.id.ll_item_layout)
            // Example with default en: tapping fr sets selectedLocale to fr and calls
            // onLanguageChange(fr, true). Tapping en then resets it to null and calls
            // onLanguageChange(null, false).
            llContainer.setOnClickListener { _ ->
                val reloadHome = defaultLocale == it.locale
                selectedLocale = if (it.locale == defaultLocale) {
                    null
                } else {
                    it.locale
                }
                onLanguageChangeListener?.onLanguageChange(selectedLocale, !reloadHome)
                //通知数据更新
                notifyDataSetChanged()
            }
        }
    }

    private var onLanguageChangeListener: OnLanguageChangeListener? = null

    fun setLanguageChangeListener(onLanguageChangeListener: OnLanguageChangeListener) {
        this.onLanguageChangeListener = onLanguageChangeListener
    }
}
