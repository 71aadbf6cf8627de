package ca.jalvabex.android.router.log;

/**
 * 日志打印接口
 */
public interface LogPrinter {
    /**
     * 当前类日志打印方法
     */
    void print(String msg);

    /**
     * 当前失败的异常打印
     */
    void print(Throwable e);
}
