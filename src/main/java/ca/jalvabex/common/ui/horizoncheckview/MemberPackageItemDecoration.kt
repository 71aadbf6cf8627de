/*
 * Spaces items in a horizontal RecyclerView by splitting the offset in half between neighbours.
 * The first item's left and the last item's right stay at zero. With an offset of 20, the outer
 * edges get 0 and each gap gets 10 + 10 = 20.
 */
package ca.jalvabex.common.ui.horizoncheckview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.utils.DisplayUtil

class MemberPackageItemDecoration(private val mContext : Context,space : Int) : RecyclerView.ItemDecoration() {

    private var offset = space

    companion object{
        const val DEFAULT_OFFSET = 0
        const val OFFSET_SIZE = 10f
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // An offset of 0 is replaced on the first call by DisplayUtil.dip2px for OFFSET_SIZE and
        // kept for later calls.
        if (offset == 0){
            offset = DisplayUtil.dip2px(mContext, OFFSET_SIZE)
        }

        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount

        if (itemCount != null && itemCount > 0){
            // A single item matches the 0 branch, giving left 0 and right half the offset.
            when(position){
                0 ->{
                    outRect.left = 0
                    outRect.right = offset/2
                }
                itemCount - 1 ->{
                    outRect.left = offset/2
                    outRect.right = 0
                }
                else ->{
                    outRect.left = offset/2
                    outRect.right = offset/2
                }
            }
        }

    }
}
