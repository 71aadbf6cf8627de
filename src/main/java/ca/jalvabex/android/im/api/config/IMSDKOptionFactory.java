/*
 * Builds the nimlib SDKOptions used to start the IM SDK. getSDKOptions first sets fixed flags and
 * puts storage under the app cache directory. It then applies the private server address and app
 * key overrides. It adds a status bar notification filter only when the manager has a client type.
 * getAppCacheDir picks the storage root: it prefers the external cache directory and falls back to
 * a package-named folder under external storage.
 */
package ca.jalvabex.android.im.api.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import ca.jalvabex.android.im.api.FTIMSDKManager;
import ca.jalvabex.android.im.business.config.DemoPrivatizationConfig;
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderThumbBase;
import ca.jalvabex.android.im.common.util.sys.ScreenUtil;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

public class IMSDKOptionFactory {

    public static SDKOptions getSDKOptions(Context context) {
        ScreenUtil.init(context);
        SDKOptions options = new SDKOptions();
        options.disableAwake = true; //不拉起服务
        // The storage root is the cache path plus "/ft", e.g. "<external cache>/ft". When
        // getAppCacheDir falls back, it becomes "<external storage>/<package>/ft".
        options.sdkStorageRootPath = getAppCacheDir(context) + "/ft";
        options.preloadAttach = true;//消息附件是否自动下载
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();//缩略图的大小
        options.sessionReadAck = true;
        // 在线多端同步未读数
        options.animatedImageThumbnailEnabled = true;
        options.asyncInitSDK = true;
        options.reducedIM = false;//不限制IM高级功能的使用
        options.checkManifestConfig = false;//关闭manifest中参数检查机制
        options.enableTeamMsgAck = true;//直接开启已读回执机制
        options.shouldConsiderRevokedMessageUnreadCount = true;//撤回消息时考虑未读数
        options.appKey = "YOUR_NIM_APP_KEY";
        // Must run after the default appKey assignment. configServerAddress overwrites appKey only
        // when a non-empty private key exists, so swapping the order would discard that key.
        configServerAddress(options, context);
        options.useXLog = false; //不使用XLog写日志
        options.notifyStickTopSession = true;//置顶会话相关通知
        // Without a client type, statusBarNotificationConfig stays unset and no toClientType
        // filtering is installed.
        if (FTIMSDKManager.getInstance().getClientType() != null) {
            options.statusBarNotificationConfig = getStatusBarNotificationConfig();
        }
        return options;
    }

    private static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        // A message whose remote extension holds an Integer under "toClientType", compared with !=
        // against the manager's client type, gets DENY. A null message, a null extension, a
        // missing value or a non-Integer value gets DEFAULT.
        statusBarNotificationConfig.notificationFilter = new StatusBarNotificationFilter() {
            @Override
            public FilterPolicy filter(IMMessage message) {
                if (message != null && message.getRemoteExtension() != null) {
                    Object obj = message.getRemoteExtension().get("toClientType");
                    if (obj instanceof Integer && obj != FTIMSDKManager.getInstance().getClientType()) {
                        return FilterPolicy.DENY;
                    } else {
                        return FilterPolicy.DEFAULT;
                    }
                }
                return FilterPolicy.DEFAULT;
            }
        };
        return statusBarNotificationConfig;
    }

    public static String getAppCacheDir(Context context) {
        String storageRootPath = null;

        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)，请根据APP对数据缓存的重要性及生命周期来决定是否采用此缓存目录.
            // 该存储区在API 19以上不需要写权限,即可配置 <uses-permission android:name="android.permission
            // .WRITE_EXTERNAL_STORAGE"
            // android:maxSdkVersion="18" />到AndroidManifest中
            if (context.getExternalCacheDir() != null) {
                // If the canonical path lookup throws IOException, storageRootPath stays null and
                // the package-folder fallback below applies.
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // 如果上面路径为空，则使用外部存储根目录下以包名命名的目录
        if (TextUtils.isEmpty(storageRootPath)) {
            storageRootPath = Environment.getExternalStorageDirectory() + "/"
                    + context.getPackageName();
        }

        return storageRootPath;
    }

    private static void configServerAddress(SDKOptions options, Context context) {
        // 私有化配置：服务器地址与appKey
        ServerAddresses serverAddresses = DemoPrivatizationConfig.getServerAddresses(context);
        // Each override applies only when present. A null address set keeps the SDK's server
        // config, and an empty app key keeps the one set in getSDKOptions.
        if (serverAddresses != null) {
            options.serverConfig = serverAddresses;
        }

        String appKey = DemoPrivatizationConfig.getAppKey(context);
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }
    }

}
