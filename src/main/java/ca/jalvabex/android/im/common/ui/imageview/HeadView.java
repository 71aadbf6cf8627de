/*
 * A Glide-backed image view that renders a contact's avatar with rounded corners, using a
 * per-direction default image as placeholder and error image. The account-based loader reads the
 * contact's user info and, for the CUSTOMER role with no avatar set, may switch to a default icon
 * parsed from the user's JSON extension. The message-based loader first swaps in the robot account
 * for robot-sent messages. Every public loader ends in the private loadImage path.
 */
package ca.jalvabex.android.im.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.session.bean.UserDataExtend;
import ca.jalvabex.android.im.business.utils.DensityUtils;
import ca.jalvabex.android.im.business.utils.GsonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class HeadView extends AppCompatImageView {

    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Computed once when the class loads, so FTUIKit's context must already be set by then.
     */
    public final static int DEFAULT_AVATAR_THUMB_SIZE = (int) (FTUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size));

    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.ic_launcher;

    /**
     * 加载头像(使用默认尺寸)
     */
    public void loadAvatar(String url) {
        changeUrlBeforeLoad(null, url, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE);
    }

    /**
     * 根据消息方向返回默认头像资源
     */
    public int getDefaultAvatarIcon(boolean isReceiveMsg) {
        // Received messages get one default icon and sent messages another, so both sides show a
        // distinct fallback.
        if (isReceiveMsg) {
            return R.drawable.ft_im_receive_default_head_icon;
        } else {
            return R.drawable.ft_im_send_default_head_icon;
        }

    }

    /**
     * 加载头像(使用默认尺寸)
     */
    public void loadAvatar(String thumbUrl, String url) {
        changeUrlBeforeLoad(thumbUrl, url, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE);
    }

    public void loadBuddyAvatar(final String account, boolean isReceiveMessage) {

        // A null result means no cached info, and the view falls back to the default icon.
        NimUserInfo imUserInfo = ((NimUserInfo) FTUIKit.getUserInfoProvider().getUserInfo(account));
        if (imUserInfo != null) {
            String ext = imUserInfo.getExtension();
            UserDataExtend userDataExtend = null;
            if (!TextUtils.isEmpty(ext)) {
                // The extension is parsed only when non-empty; a missing or empty extension leaves
                // userDataExtend null, which the role check below treats as not matching.
                userDataExtend = GsonUtils.fromJson(ext, new TypeToken<UserDataExtend>() {
                });
            }

            if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
                //如果为客服 若本地头像为空 并且该人员角色为枭雄 则拿枭雄头像渲染；否则拿本地头像渲染，如果本地头像为空则拿默认头像。
                if (TextUtils.isEmpty(imUserInfo.getAvatar())) {
                    // Only a user whose userType equals HORSE_MAN's role id gets the extension's
                    // default icon; any other type still passes the empty avatar, leaving the
                    // direction default to show as placeholder and error image.
                    if ((userDataExtend != null && PersonRoleEnum.HORSE_MAN.getRoleId() == userDataExtend.getUserType())) {
                        changeUrlBeforeLoad(null, userDataExtend.getDefaultIcon(), getDefaultAvatarIcon(isReceiveMessage), DEFAULT_AVATAR_THUMB_SIZE);
                    } else {
                        changeUrlBeforeLoad(null, imUserInfo.getAvatar(), getDefaultAvatarIcon(isReceiveMessage), DEFAULT_AVATAR_THUMB_SIZE);

                    }
                } else {
                    changeUrlBeforeLoad(null, imUserInfo.getAvatar(), getDefaultAvatarIcon(isReceiveMessage), DEFAULT_AVATAR_THUMB_SIZE);
                }
            } else {
                //如果为用户 只拿本地头像渲染
                changeUrlBeforeLoad(null, imUserInfo.getAvatar(), getDefaultAvatarIcon(isReceiveMessage), DEFAULT_AVATAR_THUMB_SIZE);
            }
        } else {
            // 默认头像
            changeUrlBeforeLoad(null, null, getDefaultAvatarIcon(isReceiveMessage), DEFAULT_AVATAR_THUMB_SIZE);
        }
    }

    public void loadBuddyAvatar(IMMessage imMessage, boolean isReceiveMessage) {
        String account = imMessage.getFromAccount();
        // For a robot message the attachment is cast to RobotAttachment, and only robot-sent ones
        // replace the sender account with the robot account.
        if (imMessage.getMsgType() == MsgTypeEnum.robot) {
            // 如果是机器人模版消息, 显示机器人头像
            RobotAttachment attachment = (RobotAttachment) imMessage.getAttachment();
            if (attachment.isRobotSend()) {
                account = attachment.getFromRobotAccount();
            }
        }

        loadBuddyAvatar(account, isReceiveMessage);
    }

    /**
     * 加载头像 本地头像地址
     */
    private void changeUrlBeforeLoad(String thumbUrl, String url, int defaultRes, int imageSize) {
        // Forwards the URL and default resource to loadImage, which builds the request.
        loadImage(url, defaultRes);
    }

    private void loadImage(String url, int defaultRes) {
        int defaultPic = R.drawable.ft_ic_default_bg;
        // Resource ids are positive, so 0 or a negative value keeps ft_ic_default_bg; for example
        // getDefaultAvatarIcon(true) returns a positive id that replaces it.
        if (defaultRes > 0) {
            defaultPic = defaultRes;
        }
        // The image is center-cropped to fill the view and then rounded with a 6dp radius
        // converted to pixels; the same default serves as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(FTUIKit.getContext(), 6)))
                // 默认图片
                .placeholder(defaultPic)
                // 错误图片
                .error(defaultPic);

        // Using the application context ties the request to the app's lifecycle rather than the
        // hosting activity's.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(this);
    }


    /**
     * 防止复用错误
     */
    public void resetImageView() {
        //如果此ImageView被居中显示的图片的原长宽已与控件不匹配，View在复用前需要调用setImageBitmap(null)来重置此视图。
        setImageBitmap(null);
    }
}
