/*
 * Bottom sheet with take, pick-from-library and cancel buttons. The type changes only the take
 * label, between photo and video. Take and pick notify the optional listener and then close.
 * Cancel only closes. The listener must be set before a tap for that tap to be reported.
 */
package ca.jalvabex.common.ui

import android.content.Context
import android.widget.TextView
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener

/**
 * <p>
 * 图片 || 视频 选择 对话框
 * @see SupportType#VIDEO --> 视频
 * @see SupportType#IMAGE --> 图片
 */
class MediaSelectorBottomDialog(
    context: Context,
    private val type: SupportType = SupportType.IMAGE
) : CustomBottomDialog(context) {

    /**
     * Null until set; taps then just dismiss without notifying anyone.
     */
    private var mOnActionListener: OnActionListener? = null

    /**
     * 设置监听
     */
    fun setOnActionListener(onActionListener: OnActionListener) {
        mOnActionListener = onActionListener
    }

    override fun getLayoutId() = R.layout.ft_pic_selector_button_dialog

    override fun initView() {
        // 拍照或拍视频
        val tvTake: TextView = findViewById(R.id.tvTake)
        if (type == SupportType.VIDEO) {
            tvTake.setText(R.string.ft_button_sheet_video_take)
        } else {
            tvTake.setText(R.string.ft_button_sheet_pic_take)
        }
        tvTake.onNoDoubleClickListener {
            // The listener runs before dismissDialog, so it is called while the sheet is still
            // showing.
            mOnActionListener?.onTakeAction()
            dismissDialog()
        }

        // 从图片库选择图片或视频
        val tvSelector: TextView = findViewById(R.id.tvSelector)
        // The pick label is the same for IMAGE and VIDEO.
        tvSelector.setText(R.string.ft_button_sheet_pic_select)
        tvSelector.onNoDoubleClickListener {
            mOnActionListener?.onSelectAction()
            dismissDialog()
        }

        // 取消
        val tvCancel: TextView = findViewById(R.id.tvCancel)
        tvCancel.setText(R.string.ft_button_sheet_cancel)
        tvCancel.onNoDoubleClickListener {
            dismissDialog()
        }
    }
}
