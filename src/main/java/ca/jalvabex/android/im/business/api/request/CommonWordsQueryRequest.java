package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommonWordsQueryRequest implements Serializable {

    /**
     * 查询常用语参数
     * @param userType PersonRoleEnum's roleId
     * @param language language of the platform words
     * @param userId the user whose own words come back too
     *
     * @return request params
     */
    public static Map<String, Object> createRequest(int userType, String language, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", userType);
        map.put("language", language);
        map.put("userId", userId);
        return map;
    }
}
