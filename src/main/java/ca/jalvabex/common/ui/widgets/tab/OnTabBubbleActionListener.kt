package ca.jalvabex.common.ui.widgets.tab

/**
 * 导航栏气泡点击/关闭事件
 */
fun interface OnTabBubbleActionListener {

    /**
     * 气泡点击事件
     * @param link 气泡中的链接
     */
    fun onTabBubbleClick(link: String)

    /**
     * 气泡关闭事件
     */
    fun onTabBubbleCloseClick(){

    }
}
