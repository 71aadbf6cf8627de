/*
 * Binds InternationalData items to language rows and highlights the row whose locale matches the
 * one given to setSelectedLanguage.
 */
package com.ca.jalvabex.customer.app.splash.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.international.language.InternationalData
import com.ca.jalvabex.customer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

class SplashLanguageAdapter(data: List<InternationalData>) :
    BaseQuickAdapter<InternationalData, BaseViewHolder>(
        R.layout.item_splash_change_language,
        data
    ) {

    private var selectedLocale: Locale? = null

    override fun convert(holder: BaseViewHolder, itemData: InternationalData?) {
        itemData?.let {
            holder.setText(R.id.tv_language_name, itemData.languageName)

            val clLayout = holder.getView<ConstraintLayout>(R.id.cl_layout)
            val tvLanguageName = holder.getView<TextView>(R.id.tv_language_name)
            // The container and its text are marked selected only once a locale is chosen and
            // equals this item's locale, so before any choice no row is highlighted.
            clLayout.isSelected = selectedLocale != null && selectedLocale == itemData.locale
            tvLanguageName.isSelected = selectedLocale != null && selectedLocale == itemData.locale
        }
    }

    fun setSelectedLanguage(language: Locale?) {
        // A null locale keeps the previous choice; otherwise every row is rebound so the old
        // highlight clears.
        language?.let {
            selectedLocale = it
            notifyDataSetChanged()
        }
    }


}
