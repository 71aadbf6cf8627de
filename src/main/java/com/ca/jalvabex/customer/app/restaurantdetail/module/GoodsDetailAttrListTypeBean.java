/*
 * A generic row for the product detail popup's spec list. Each instance pairs a row kind (title,
 * single choice, multiple choice or quantity) with its payload and the attribute id it belongs to.
 * The two constructors fill different optional fields; anything a constructor does not set stays
 * at its Java default.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

/**
 * @描述: 商品详情弹窗 规格型的分类type
 *
 */
public class GoodsDetailAttrListTypeBean<T> {
    public static final int TITLE_TYPE = 1; //标题
    public static final int VALUE_TYPE_SINGLE = 2; //单选
    public static final int VALUE_TYPE_MULTIPLE = 3;//多选
    public static final int VALUE_TYPE_NUM = 4;//数量选择
    private int type;
    private T data;
    private String attrId;
    private int groupMax;
    private boolean isActivity;  //是活动
    private int attrSelectedCount;// 判断口味的条目，选择了多少项

    /**
     * Builds a row that carries a selection count; groupMax stays 0 and isActivity stays false.
     */
    public GoodsDetailAttrListTypeBean(int type, T data, String attrId, int attrSelectedCount) {
        this.type = type;
        this.data = data;
        this.attrId = attrId;
        this.attrSelectedCount = attrSelectedCount;
    }

    /**
     * Builds a row with a group limit and activity flag; attrSelectedCount stays 0.
     */
    public GoodsDetailAttrListTypeBean(int type, T data, String attrId, int groupMax, boolean isActivity) {
        this.type = type;
        this.data = data;
        this.attrId = attrId;
        this.groupMax = groupMax;
        this.isActivity = isActivity;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getAttrId() {
        return attrId;
    }

    public int getGroupMax() {
        return groupMax;
    }

    public boolean getIsActivity() {
        return isActivity;
    }

    public int getAttrSelectedCount() {
        return attrSelectedCount;
    }
}
