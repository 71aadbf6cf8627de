/*
 * Holds a list position and vertical offset, set once in the constructor and read back through
 * getters.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

/**
 * @描述:点击定位时
 *
 */
public class GoodsListScrollBean {
    private int position;
    private int verticalOffset;

    public GoodsListScrollBean(int position, int verticalOffset) {
        this.position = position;
        this.verticalOffset = verticalOffset;
    }

    public int getPosition() {
        return position;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    /**
     * Returns the constant 0 whatever position and offset were given.
     */
    public int getDy() {
        return 0;
    }
}
