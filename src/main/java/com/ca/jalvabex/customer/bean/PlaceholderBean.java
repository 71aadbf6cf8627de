/*
 * Holds the settings for a placeholder: a type, text, button text, icon, background color and
 * whether a bottom button shows. Each constructor sets type plus its own fields. Unset ints stay
 * 0, and only the four-argument constructor sets btnContent and isShowBtn.
 */
package com.ca.jalvabex.customer.bean;

public class PlaceholderBean {
    public int type;
    public String content;
    public String btnContent;
    //外部设置图标
    public int icon = 0;
    //背景颜色
    public int backgroundColor = 0;
    //是否显示底部按钮
    public boolean isShowBtn = false;

    public PlaceholderBean(int typeEnum) {
        this.type = typeEnum;
    }

    public PlaceholderBean(int typeEnum, String content) {
        this.type = typeEnum;
        this.content = content;
    }

    public PlaceholderBean(int typeEnum, String content, int backgroundColor) {
        this.type = typeEnum;
        this.content = content;
        this.backgroundColor = backgroundColor;
    }

    public PlaceholderBean(int typeEnum, String content, String btnContent, boolean isShowBtn) {
        this.type = typeEnum;
        this.content = content;
        this.btnContent = btnContent;
        this.isShowBtn = isShowBtn;
    }
}
