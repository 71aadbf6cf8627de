/*
 * Gives the text a picker displays for one item.
 */
package ca.jalvabex.android.widgets.wheelview.interfaces;

/**
 * 此接口只提供文本型的显示，只实现此接口即可，如果还需要显示其他数据，参照实现即可。
 */
public interface IPickerViewData {


    String getPickerViewText();
}
