/*
 * Page result that carries either an error message or a CommonWordsModel; the error constructor
 * leaves the model null and the model constructor leaves errorMsg null, so read getModel() only
 * after success().
 */
package ca.jalvabex.android.im.business.state;

import ca.jalvabex.android.im.business.model.CommonWordsModel;

/**
 * Description: page state
 */
public class CommonWordsState extends BasePageState {

    private CommonWordsModel model;

    public CommonWordsState(PageState pageState, String errorMsg) {
        super(pageState, errorMsg);
    }

    public CommonWordsState(PageState pageState, CommonWordsModel model) {
        super(pageState);
        this.model = model;
    }

    public CommonWordsModel getModel() {
        return model;
    }

    public void setModel(CommonWordsModel model) {
        this.model = model;
    }

}
