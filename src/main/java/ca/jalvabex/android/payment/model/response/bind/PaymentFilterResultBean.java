/*
 * One filter field of the transaction list, with its choosable values held in the nested
 * FilterItem list. Both classes expose getters only.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/**
 * 交易记录的一个筛选项: its field, label, option and show types, and its values.
 */
public class PaymentFilterResultBean extends PaymentBaseEntity {

    private String fieldName;
    private String fieldLabel;
    /**
     * A boxed Integer, so it can be null when absent. Unboxing it without a check throws.
     */
    private Integer optionType;
    private String showType;
    /**
     * This list may be null as well as empty, so check both before iterating.
     */
    private List<FilterItem> itemValueList;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public Integer getOptionType() {
        return optionType;
    }

    public String getShowType() {
        return showType;
    }

    public List<FilterItem> getItemValueList() {
        return itemValueList;
    }

    /**
     * 筛选项的一个值
     */
    public static class FilterItem extends PaymentBaseEntity {
        private String itemValue;
        private String itemLabel;
        /**
         * A primitive boolean, so an item without the flag reads as unselected.
         */
        private boolean selected;

        public String getItemValue() {
            return itemValue;
        }

        public String getItemLabel() {
            return itemLabel;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
