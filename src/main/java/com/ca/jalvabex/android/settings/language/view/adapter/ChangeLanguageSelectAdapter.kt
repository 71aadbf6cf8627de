/*
 * Lists the available languages on a settings screen and reports a tap through a callback instead
 * of changing the selection itself. The highlighted row is fixed at construction from the locale
 * passed in, so the check mark and selected state move only if the caller builds a new adapter.
 * Taps do nothing until setLanguageSelectBlock has supplied a callback.
 */
package com.ca.jalvabex.android.settings.language.view.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.core.view.isVisible
import ca.jalvabex.android.address.databinding.SettingsChangeLanguageItemLayoutBinding
import ca.jalvabex.android.international.language.InternationalData
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import java.util.Locale

class ChangeLanguageSelectAdapter(
    private val languageList: MutableList<InternationalData>,
    selectLocale: Locale? = null
) : RecyclerView.Adapter<ChangeLanguageSelectAdapter.ViewHolder>() {

    /**
     * This is the first item whose locale equals selectLocale; with no match it is null, and no
     * row is shown as selected.
     */
    private val selectedLanguage: InternationalData? = languageList.firstOrNull { it.locale == selectLocale }

    private var mLanguageSelectBlock: ((InternationalData) -> Unit)? = null

    fun setLanguageSelectBlock(languageSelectBlock: (InternationalData) -> Unit) {
        this.mLanguageSelectBlock = languageSelectBlock
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemViewBinding = SettingsChangeLanguageItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return ViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(languageList[position])
    }

    override fun getItemCount(): Int = languageList.size

    inner class ViewHolder(private val viewBinding: SettingsChangeLanguageItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.onNoDoubleClickListener {
                // Tapping the row that is already selected does nothing, so the callback fires
                // only for a different language.
                if (viewBinding.root.isSelected) return@onNoDoubleClickListener
                mLanguageSelectBlock?.invoke(languageList[bindingAdapterPosition])
            }
        }

        fun bindData(data: InternationalData) {
            viewBinding.tvLanguage.text = data.languageName
            // Rows are matched to the selection with equals, so an equal but separate instance
            // also counts as selected.
            viewBinding.ivSelectStatus.isVisible = data == selectedLanguage
            viewBinding.root.isSelected = (data == selectedLanguage)
        }

    }
}
