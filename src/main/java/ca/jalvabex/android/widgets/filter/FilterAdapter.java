/*
 * Draws each FilterBean as a chip in the filter bar. The label is the bean's name, except for a
 * non-switch bean with click type 0, which shows the name of its first selected item that is not
 * must-check. Arrow visibility depends on whether the bean is a switch. The background selector
 * follows the white-style flag, and the chip is marked selected when the bean has a selected item
 * that is not must-check.
 */
package ca.jalvabex.android.widgets.filter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import jalvabex.app.android.widgets.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    private boolean isWhiteStyle;

    public FilterAdapter(List<FilterBean> data) {
        super(R.layout.filter_item, data);
    }

    /**
     * Takes effect only on the next convert pass, so it must be set before data is rebound, as
     * FtFilterWidget does before setNewData.
     */
    public void isWhiteStyle(boolean isWhiteStyle) {
        this.isWhiteStyle = isWhiteStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        if(item == null){
            return;
        }
        if(item.isSingleType() && !item.isSwitchType()){
            String selectItemName = item.getSelectItemName();
            // An empty or null selected name falls back to the category name, so a chip with
            // nothing chosen still shows its label.
            helper.setText(R.id.labelTV, TextUtils.isEmpty(selectItemName)? item.getName(): selectItemName);
        }else{
            helper.setText(R.id.labelTV, item.getName());
        }
        helper.setGone(R.id.arrowIV, !item.isSwitchType());

        helper.setBackgroundRes(R.id.item_layout, isWhiteStyle? R.drawable.filter_choose_item_white_bg_selector: R.drawable.filter_choose_item_bg_selector);

        LinearLayout layout = helper.getView(R.id.item_layout);
        layout.setSelected(item.chooseItemSelected());
    }
}
