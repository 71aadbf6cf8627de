package ca.jalvabex.common.base.iml;

/**
 *
 * 通用的视图接口，在这里定义一些视图操作
 *
 */
public interface IView {
}
