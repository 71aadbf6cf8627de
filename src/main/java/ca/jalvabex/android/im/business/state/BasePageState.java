/*
 * Holds a page's outcome, either SUCCESS or ERROR, and an optional error message; the
 * single-argument constructor leaves errorMsg null, and success() treats a null pageState field as
 * not successful.
 */
package ca.jalvabex.android.im.business.state;

import java.io.Serializable;

public class BasePageState implements Serializable {

    public enum PageState {
        SUCCESS, ERROR
    }

    private PageState pageState;
    private String errorMsg;

    public BasePageState(PageState pageState, String errorMsg) {
        this.pageState = pageState;
        this.errorMsg = errorMsg;
    }

    public BasePageState(PageState pageState) {
        this.pageState = pageState;
    }

    public PageState getPageState() {
        return pageState;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static boolean success(BasePageState pageState) {
        return BasePageState.PageState.SUCCESS.equals(pageState.getPageState());
    }
}
