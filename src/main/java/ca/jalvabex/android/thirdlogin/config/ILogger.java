/*
 * Logging contract the host app implements and injects through ThirdLoginLib.setLogger; TAG gives
 * a shared log tag.
 */
package ca.jalvabex.android.thirdlogin.config;

/**
 * 日志打印类，库里面使用的日志，需要外部 ThirdLoginLib.getInstance().setLogger(myLogger)传递,
 * 主要是考虑到引用 lib 的项目可能会有各种各样的日志库，让用户自定义更灵活一些。
 */
public interface ILogger {

    public static final String TAG = "FT_THIRD_LOGIN";

    void debug(String message);

    void info(String message);

    void error(String message, Throwable e);

    void error(String message);
}
