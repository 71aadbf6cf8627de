package ca.jalvabex.common.anotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Use 地理位置类型分类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LocAddressTypes {
    /**
     * 开通城市
     */
    int LOC_SUCCESS_AND_OPEN_CITY = 1;
    /**
     * 未开通城市
     */
    int LOC_SUCCESS_AND_NOT_OPEN_CITY = 2;
    /**
     * 定位失败
     */
    int LOC_FAILURE = 3;
}
