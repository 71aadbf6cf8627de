/*
 * Tracks the selection for a BaseQuickAdapter list in one of two modes, fixed at construction.
 * Single choice keeps one item in selectPackage, and multiple choice toggles items in
 * selectPackageList. onItemClick and setItemSelectStatus branch on singleChoice to the matching
 * open helper. Subclasses supply setData and initSelectedItem, which runs during construction.
 * Items are matched by equality, not by position.
 */
package ca.jalvabex.common.ui.horizoncheckview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @param singleChoice ：是否单选，如果单选，adapter.getSelectPackage()  去返回选中项。
 */
abstract class BaseHorizonCheckViewAdapter<T>(val singleChoice: Boolean,
                                              layoutResId: Int,
                                              mData: List<T>?):
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId,mData) {

    /**
     * Used only in single-choice mode; null means nothing is selected.
     */
    open var selectPackage : T? = null
    /**
     * Used only in multi-choice mode. contains and remove act on the first equal item.
     */
    open var selectPackageList: MutableList<T> = mutableListOf()

    init {
        initSelectedItem()
    }

    abstract fun initSelectedItem()

    /**
     * The listener gets the state after the change. It is called, and the list redrawn, even when
     * result is false, such as a tap on the already selected item.
     */
    open fun onItemClick(position : Int,listener : HorizonCheckViewItemClickListener?) : Boolean{

        val result = if (singleChoice){
            singleCheckItemClick(position)
        }else{
            reverseCheckItemClick(position)
        }

        listener?.onItemClick(position,isItemSelected(position))

        notifyDataSetChanged()

        return result

    }

    fun setItemSelectStatus(position: Int,status: Boolean){

        if (singleChoice){
            singleSetItemSelectStatus(position,status)
        }else{
            reverseSetItemSelectStatus(position,status)
        }

    }

    fun getSelectItem() : T?{
        return selectPackage
    }

    /**
     * Returns the item at position whatever its selection state; an out-of-range position throws.
     */
    fun getSelectItem(position: Int) : T{

        return data[position]
    }

    abstract fun setData(data : List<T>)

    fun getSelectList() : List<T>{
        return selectPackageList
    }

    private fun isItemSelected(position: Int) : Boolean{

        return if (singleChoice){
            data[position] == selectPackage
        }else {
            selectPackageList.contains(data[position])
        }
    }

    /**
     * Returns false for a null or already selected item, so a single-choice tap never clears the
     * selection; otherwise the new item replaces the old one.
     */
    open fun singleCheckItemClick(position: Int) : Boolean{

        if (data[position] == null || data[position] == selectPackage){
            return false
        }
        selectPackage = data[position]

        return true
    }

    /**
     * Always returns true. With data [A, B] and list [A], tapping 0 removes A and tapping 1 adds
     * B.
     */
    open fun reverseCheckItemClick(position: Int): Boolean{

        if (selectPackageList.contains(data[position])){
            selectPackageList.remove(data[position])
        }else{
            selectPackageList.add(data[position])
        }

        return true
    }

    /**
     * Only status true does anything, and it redraws only when the selection actually changes.
     */
    open fun singleSetItemSelectStatus(position: Int, status: Boolean){

        if (data[position] == null ){
            return
        }
        if (status){
            if (selectPackage != data[position]){
                selectPackage = data[position]
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds or removes only when membership differs, so repeated calls neither duplicate entries
     * nor redraw.
     */
    open fun reverseSetItemSelectStatus(position: Int, status: Boolean){
        if (data[position] != null){
            if (status){
                if (!selectPackageList.contains(data[position])){
                    selectPackageList.add(data[position])
                    notifyDataSetChanged()
                }
            }else{
                if (selectPackageList.contains(data[position])){
                    selectPackageList.remove(data[position])
                    notifyDataSetChanged()
                }
            }
        }
    }

}
