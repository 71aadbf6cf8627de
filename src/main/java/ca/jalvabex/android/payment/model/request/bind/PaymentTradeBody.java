/*
 * A mutable request body for one page of a card's transaction list, filled through setters.
 * pageNum and pageSize are ints, so when unset they are 0 rather than absent.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Map;

/**
 * 交易记录列表请求: the card, the page and the selected filters (filter code to selected ids).
 */
public class PaymentTradeBody extends PaymentBaseEntity {

    private String cardId;
    private int pageNum;
    private int pageSize;
    /**
     * The values are untyped. The caller decides each entry's shape, and nothing here checks it.
     */
    private Map<String, Object> searchParam;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, Object> getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(Map<String, Object> searchParam) {
        this.searchParam = searchParam;
    }
}
