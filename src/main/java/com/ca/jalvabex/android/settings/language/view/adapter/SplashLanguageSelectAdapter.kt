/*
 * Shows the language choices on the splash screen and keeps the current pick inside the adapter,
 * exposed read-only through selectedLanguage. A tap on an unselected row stores that row's item
 * and redraws the whole list, so both the old and the new rows update their selected state. The
 * zh-CN row can also show a recommend label, depending on which language comes first in the list.
 */
package com.ca.jalvabex.android.settings.language.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.databinding.SettingsSplashLanguageItemLayoutBinding
import ca.jalvabex.android.international.language.InternationalData
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import java.util.Locale

class SplashLanguageSelectAdapter(
    private val languageList: MutableList<InternationalData>,
    private val defaultSelectLocale: Locale,
) : RecyclerView.Adapter<SplashLanguageSelectAdapter.ViewHolder>() {

    /**
     * This falls back to the first language when none matches defaultSelectLocale, and it is null
     * only when the list is empty.
     */
    private var _selectedLanguage: InternationalData? =
        languageList.firstOrNull { it.locale == defaultSelectLocale } ?: languageList.firstOrNull()
    val selectedLanguage: InternationalData?
        get() = _selectedLanguage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemViewBinding =
            SettingsSplashLanguageItemLayoutBinding.inflate((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), parent, false)
        return ViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languageList[position])
    }

    override fun getItemCount(): Int = languageList.size

    inner class ViewHolder(val viewBinding: SettingsSplashLanguageItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.onNoDoubleClickListener {
                if (viewBinding.root.isSelected) return@onNoDoubleClickListener
                _selectedLanguage = languageList[bindingAdapterPosition]
                // notifyDataSetChanged rebinds every row, which clears the old selection as well
                // as marking the new one.
                notifyDataSetChanged()
            }
        }

        fun bind(item: InternationalData) {
            viewBinding.tvLanguage.text = item.languageName
            viewBinding.llLabel.isVisible = item.isSimpleChinese() && isNeedShowRecommend()
            viewBinding.root.isSelected = (item == _selectedLanguage)
        }

        // The recommend label only applies when the list starts with one of these languages
        private fun isNeedShowRecommend(): Boolean {
            // For example, a list starting with en shows the label on its zh-CN row, while a list
            // starting with fr shows it on no row.
            return when(languageList.firstOrNull()?.languageType) {
                "en" -> true
                "zh-CN" -> true
                "zh-TW" -> true
                else -> false
            }
        }

    }

}
