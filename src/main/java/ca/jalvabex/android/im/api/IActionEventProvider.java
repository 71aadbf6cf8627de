package ca.jalvabex.android.im.api;

/**
 * 操作回调接口
 */
public interface IActionEventProvider {
    /**
     * 打开第三方页面
     *
     * @param actionLink 对应的链接
     */
    void openActionLink(String actionLink);

    /**
     * 打开地图页面
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param name      对应的名称
     */
    void openMapNavigation(String latitude, String longitude, String name);

    /**
     * 打开订单详情
     *
     * @param orderNo   订单号
     * @param pageFrom  从哪个页面进来
     * @param detailUrl 详情的url
     */
    void openOrderDetail(String orderNo, String pageFrom, String detailUrl);
}
