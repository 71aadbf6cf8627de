// Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush), which no registry here serves: the app only passes it on.
package cn.jpush.android.api;

public class CustomMessage {
}
