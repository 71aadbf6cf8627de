/*
 * Backs a RecyclerView of cities grouped under letter headers, built from a flat list of typed
 * items where type 0 rows carry a letter String and type 1 rows carry a CityBean. getItemViewType
 * returns each item's type, onCreateViewHolder picks the holder from it, and onBindViewHolder
 * dispatches on the holder's class. Both inner holders read the shared cityList, so replacing data
 * through setCityListData changes what they bind and what a click delivers.
 */
package ca.jalvabex.android.address.city.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.city.model.CityItemTypeModel
import ca.jalvabex.android.address.databinding.CityListFragmentItemLayoutBinding
import ca.jalvabex.android.address.databinding.CityListFragmentItemLetterLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.address.CityBean

class CityListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared with the inner holders, which index into it directly by adapter position.
     */
    private val cityList: MutableList<CityItemTypeModel<*>> = mutableListOf()
    private var onCitySelectedBlock: ((CityBean) -> Unit)? = null

    /**
     * Clears before copying, so null or an empty list leaves the adapter empty;
     * notifyDataSetChanged rebinds every row.
     */
    fun setCityListData(data: List<CityItemTypeModel<*>>?){
        cityList.clear()
        if (!data.isNullOrEmpty()) {
            cityList.addAll(data)
        }
        notifyDataSetChanged()
    }

    // Item type 0 is a letter header; falls back to the top when the letter is not found
    fun findLetterPosition(letter: String): Int {
        // For items [header "A", city, header "B", city], "B" gives 2, while "Z" gives -1 from
        // indexOfFirst, which coerceAtLeast turns into 0.
        return cityList.indexOfFirst {
            it.type == 0
                    && it.data == letter
        }.coerceAtLeast(0)
    }

    fun setOnCitySelectedBlock(block: (CityBean) -> Unit) {
        this.onCitySelectedBlock = block
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than 1, not just 0, gets a letter holder.
        return if (viewType == 1) {
            CityItemHolder(CityListFragmentItemLayoutBinding.inflate(parent.context.getInflater(),parent,false))
        }else {
            CityLetterHolder(CityListFragmentItemLetterLayoutBinding.inflate(parent.context.getInflater(),parent,false))
        }
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is CityItemHolder -> holder.onBindView(position)
            is CityLetterHolder -> holder.onBindView(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Types must match what onCreateViewHolder expects: 1 for cities, anything else for
        // headers.
        return cityList[position].type
    }

    private inner class CityItemHolder(private val viewBinding: CityListFragmentItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root){

        init {
            // The position is read at click time, so the callback gets the CityBean at the row's
            // current place; non-CityBean data is ignored.
            viewBinding.root.onNoDoubleClickListener {
                (cityList[bindingAdapterPosition].data as? CityBean)?.let {
                    onCitySelectedBlock?.invoke(it)
                }
            }
        }

        fun onBindView(position: Int) {
            (cityList[position].data as? CityBean)?.let {
                // The layout's root is itself the text view that shows the city name.
                viewBinding.root.text = it.city
            }
        }
    }

    private inner class CityLetterHolder(private val viewBinding: CityListFragmentItemLetterLayoutBinding): RecyclerView.ViewHolder(viewBinding.root){

        fun onBindView(position: Int) {
            (cityList[position].data as? String)?.let {
                viewBinding.root.text = it
            }
        }
    }
}
