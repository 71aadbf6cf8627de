/*
 * Keyword search history store whose queries are left to a subclass as abstract methods, with two
 * concrete helpers built on them. updateKeyword counts matching rows, then either refreshes the
 * time or inserts a new entity. insertOrReplace deletes the rows stored for a tag before inserting
 * the given entity.
 */
package ca.jalvabex.common.dao.searchHistory;

import java.util.List;

public abstract class SearchRestaurantHistoryDao {

    public abstract void insert(SearchRestaurantEntity searchHistoryBean);

    public abstract int deleteHistory(String countryCode, String wechatId, String gridId, String tag);

    public abstract int deleteAllHistory(String countryCode, String wechatId, String gridId);

    public abstract int deleteAllHistoryWithLanguage(String countryCode, String wechatId, String gridId, String languageType);

    public abstract int deleteHistoryWithLanguage(String countryCode, String wechatId, String gridId, String languageType);

    public abstract List<SearchRestaurantEntity> queryHistory(String countryCode, String wechatId, String gridId);

    public abstract List<SearchRestaurantEntity> queryHistoryWithLanguage(String countryCode, String wechatId, String gridId, String languageType);

    public abstract void updateTimeByUserId(String countryCode, String wechatId, String gridId, long updateTime, String tag);

    public abstract int getHistoryKeyCount(String countryCode, String wechatId, String gridId, String languageType, String tag);

    public void updateKeyword(String countryCode, String wechatId, String gridId, long updateTime, String tag, String languageType) {
        int historyKeyCount = getHistoryKeyCount(countryCode, wechatId, gridId, languageType, tag);
        // Any count above 0 means the keyword is already stored. For example, a count of 2 still
        // takes the time-update path and adds no row.
        if (historyKeyCount > 0) {
            //已经有历史关键字只需要更新时间值就可以了
            updateTimeByUserId(countryCode, wechatId, gridId, updateTime, tag);
        } else {
            // The new row carries _id 0, user_id 0 and userId null from this constructor.
            SearchRestaurantEntity searchHistoryBean = new SearchRestaurantEntity(tag,countryCode,updateTime,languageType,wechatId,gridId);
            insert(searchHistoryBean);
        }
    }

    public void insertOrReplace(final SearchRestaurantEntity newHistory, final String countryCode, final String wechatId,
                                final String gridId, final String tag) {
        //清除老关键字
        deleteHistory(countryCode, wechatId, gridId, tag);
        insert(newHistory);
    }
}
