/*
 * Serializable request data for completing an order: an order number, an image link with its text,
 * and a list of text items. Only getters exist, so nothing in this class writes the fields. Each
 * OrderDoneTextBean reports its kind through isNormalText or isEvaluateType.
 */
package ca.jalvabex.android.im.business.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 *orderDone請求實體
 */
public class CompleteOrderModel implements Serializable {
    private String  orderSn;
    private List<OrderDoneTextBean> orderDoneText;
    private String imgLink;
    private String  imgText;

    public String getImgText() {
        return imgText;
    }

    public String getImgLink() {
        return imgLink;
    }

    public List<OrderDoneTextBean> getOrderDoneText() {
        return orderDoneText;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public static class OrderDoneTextBean implements Serializable {
        private String  type;  //TEXT  REVIEW 区分类型
        private  String text;//展示的文本内容
        private  String color;//display style

        /**
         * TextUtils.equals accepts null and compares case-sensitively, so a null type or a value
         * such as "text" makes both checks return false.
         */
        public boolean isNormalText(){
            return TextUtils.equals(type,"TEXT");
        }
        public boolean isEvaluateType(){
            return TextUtils.equals(type,"REVIEW");
        }

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }




}
