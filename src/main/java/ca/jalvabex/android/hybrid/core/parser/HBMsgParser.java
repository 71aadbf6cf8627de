package ca.jalvabex.android.hybrid.core.parser;

import ca.jalvabex.android.hybrid.core.entity.HBMsgEntity;
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity;

/**
 * 消息解析器，序列化/反序列化
 */
public interface HBMsgParser<Q extends HBMsgEntity> {

    /**
     * 解析请求
     */
    Q parse(String msg);

    /**
     * 解析结果
     */
    String parseResult(HBResultEntity result);

    /**
     * 消息处理器工厂
     */
    public interface Factory<Q extends HBMsgEntity>{
        /**
         * 创建消息处理器
         */
        HBMsgParser<Q> create();
    }
}
