package ca.jalvabex.android.im.api.model.main;

/**
 * 聊天界面 Title 栏在线状态及客户端类型显示内容定制
 */
public interface OnlineStateContentProvider {
	/**
	 * 简化显示（例如：在线、移动端在线）
	 */
    public String getSimpleDisplay(final String account);

	/**
	 * 详细显示（例如：在线、iOS在线）
	 */
    public String getDetailDisplay(final String account);
}
