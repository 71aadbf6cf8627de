/*
 * Shared singleton factory for parsers that turn page messages into HBWebRequestData and results
 * back into JSON. Each create() call returns a new parser with no state of its own: parse maps a
 * JSON string onto HBWebRequestData through JsonParseUtils, and parseResult serialises an
 * HBResultEntity.
 */
package ca.jalvabex.android.web_frame.hybrid;

import ca.jalvabex.android.hybrid.core.entity.HBResultEntity;
import ca.jalvabex.android.hybrid.core.parser.HBMsgParser;
import ca.jalvabex.android.json.JsonParseUtils;

public class HybridWebMsgParserFactory implements HBMsgParser.Factory<HBWebRequestData> {
    public static final HybridWebMsgParserFactory INSTANCE = new HybridWebMsgParserFactory();

    private HybridWebMsgParserFactory() {
    }

    @Override
    public HBMsgParser<HBWebRequestData> create() {
        return new HBMsgParser<HBWebRequestData>() {
            @Override
            public HBWebRequestData parse(String json) {
                return JsonParseUtils.parseObjectJson(json, HBWebRequestData.class);
            }

            @Override
            public String parseResult(HBResultEntity resultEntity) {
                // A null result is answered with an empty string instead of being serialised.
                if (resultEntity == null) {
                    return "";
                }
                String resultData = JsonParseUtils.parseObjectToJson(resultEntity);
                return resultData;
            }
        };
    }


}
