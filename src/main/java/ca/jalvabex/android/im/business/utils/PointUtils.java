/*
 * Searches one fixed list of strategies, built when the class loads and shared by every call, in
 * order for each event. The order model and the event are passed unchanged to the first strategy
 * whose cmd matches.
 */
package ca.jalvabex.android.im.business.utils;

import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.point.IPointStrategy;
import ca.jalvabex.android.im.api.point.PointCodeImAddressHandler;
import ca.jalvabex.android.im.api.point.PointCodeImCardPhoneClickHandler;
import ca.jalvabex.android.im.api.point.PointCodeImCardPhoneViewHandler;
import ca.jalvabex.android.im.api.point.PointCodeImCommonWordsHandler;
import ca.jalvabex.android.im.api.point.PointCodeImEmojiHandler;
import ca.jalvabex.android.im.api.point.PointCodeImOrderItemHandler;
import ca.jalvabex.android.im.api.point.PointCodeImPhoneHandler;
import ca.jalvabex.android.im.api.point.PointCodeImTakePhotoHandler;
import ca.jalvabex.android.im.api.point.PointCodeImUiHandler;
import ca.jalvabex.android.im.api.point.PointCodeImVideoHandler;
import ca.jalvabex.android.im.api.point.PointCodeImVoiceHandler;
import ca.jalvabex.android.im.business.model.OrderInfoModel;

import java.util.Arrays;
import java.util.List;

/**
 * 埋点: hands an event to the strategy whose cmd it carries; an event no strategy knows is dropped.
 */
public class PointUtils {

    /**
     * Arrays.asList gives a fixed-size list, so no strategy can be added or removed at run time.
     * If two strategies share a cmd, only the earlier one in this order ever runs.
     */
    private static final List<IPointStrategy> STRATEGIES = Arrays.asList(new PointCodeImAddressHandler(),
            new PointCodeImCardPhoneClickHandler(), new PointCodeImCardPhoneViewHandler(),
            new PointCodeImCommonWordsHandler(), new PointCodeImEmojiHandler(), new PointCodeImOrderItemHandler(),
            new PointCodeImPhoneHandler(), new PointCodeImTakePhotoHandler(), new PointCodeImUiHandler(),
            new PointCodeImVideoHandler(), new PointCodeImVoiceHandler());

    public static void pointEvent(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {
        for (IPointStrategy strategy : STRATEGIES) {
            // A null buriedPointBean throws a NullPointerException here, on the first comparison.
            if (strategy.getCmd() == buriedPointBean.getCmd()) {
                strategy.onBuriedPoint(orderInfoModel, buriedPointBean);
                // Returning after the first match means one event triggers at most one strategy.
                return;
            }
        }
    }
}
