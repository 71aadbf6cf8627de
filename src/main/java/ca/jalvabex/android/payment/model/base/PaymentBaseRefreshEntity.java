/*
 * Base for paged-list models. Subclasses supply the items through setData, while the more-pages
 * flag and the bottom and empty-list texts are plain stored fields.
 */
package ca.jalvabex.android.payment.model.base;

import java.util.List;

public abstract class PaymentBaseRefreshEntity<T> extends PaymentBaseEntity {
    private List<T> content;
    private boolean hasMore;
    private String bottomContent;
    private String noRecordContent;

    /**
     * Each call replaces content with a fresh setData() result. A list given to setContent is
     * therefore overwritten on the next read, and setData runs once per call.
     */
    public List<T> getContent() {
        content = setData();
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public String getNoRecordContent() {
        return noRecordContent;
    }

    public void setNoRecordContent(String noRecordContent) {
        this.noRecordContent = noRecordContent;
    }

    protected abstract List<T> setData();
}
