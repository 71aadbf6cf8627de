/*
 * Holds the two integer codes that select the dialog's button style.
 */
package ca.jalvabex.android.design.widget;

/**
 * 弹窗样式类型
 *
 */
public interface CommonDialogType {
    int TYPE_NORMAL = 0; // 普通的二级按钮样式
    int TYPE_LONG_ACTION = 1;//长方样式按钮组
}
