package ca.jalvabex.android.im.business.config;

import androidx.annotation.DrawableRes;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.business.enu.LanguageTypeEnum;

import com.netease.nimlib.sdk.media.record.RecordType;

import java.util.Locale;

/**
 * 配置信息
 */
public class BusinessOptions {

    /**
     * 用户角色类型
     */
    public static PersonRoleEnum personRoleEnum = PersonRoleEnum.CUSTOMER;

    /**
     * 用户userKey
     */
    public static String userId = "";

    /**
     * 用户昵称
     */
    public static String displayName = "";

    /**
     * 用户头像
     */
    public static String headerUrl = "";

    /**
     * 当前语言
     */
    public static Locale locale = LanguageTypeEnum.ZH.getLocale();

    /**
     * 从那里过来的
     */
    public static String pageFrom = "";

    /**
     * 当前接口环境基础地址
     */
    public static String baseUrl = System.getProperty("jalvabex.baseUrl", "https://gateway.example");

    /**
     * 是否加载聊天界面信息
     */
    public static boolean isLoadSessionInfo = false;

    /**
     * 平台 Android
     */
    public static String deviceType = "Android";

    // ---------------------------------------------------------------------------------------------

    /**
     * 用于支持 APP 独立登陆和退出 IM 服务
     */
    public boolean independentChatRoom = false;
    /**
     * 是否异步初始化
     */
    public boolean initAsync = false;
    /**
     * 是否建立本地 UserInfo 缓存
     */
    public boolean buildNimUserCache = true;
    /**
     * 是否建立本地好友列表 缓存
     */
    public boolean buildFriendCache = true;
    /**
     * 本地目录
     */
    public String appCacheDir;
    /**
     * 消息列表时间显示，超过间隔(毫秒)时间还是显示时间, 默认5分钟
     */
    public long displayMsgTimeWithInterval = 5*60*1000;
    /**
     * 设置一次加载消息列表中查询数据库的消息条数
     */
    public int messageCountLoadOnce = 20;
    /**
     * 消息列表左侧背景
     */
    @DrawableRes
    public int messageLeftBackground = R.drawable.ft_message_receive_bg;
    /**
     * 消息列表右侧背景
     */
    @DrawableRes
    public int messageRightBackground = R.drawable.ft_message_send_bg;
    /**
     * 翻译右侧背景
     */
    @DrawableRes
    public int messageTranslateRightBackground = R.drawable.ft_message_receive_bg;
    /**
     * 翻译左侧背景
     */
    @DrawableRes
    public int messageTranslateLeftBackground = R.drawable.ft_message_receive_bg;
    /**
     * 是否处理已读、未读回执
     */
    public boolean shouldHandleReceipt = true;
    /**
     * 文字最大长度
     */
    public int maxInputTextLength = 5000;
    /**
     * 录音类型设置
     */
    public RecordType audioRecordType = RecordType.AAC;
    /**
     * 录音最长时长
     */
    public int audioRecordMaxTime = 120;
    /**
     * 是否禁止未读语音消息显示红点
     */
    public boolean disableAudioPlayedStatusIcon = false;
    /**
     * 是否禁止在播放完语音消息后自动播放下一条
     */
    public boolean disableAutoPlayNextAudio = false;

}
