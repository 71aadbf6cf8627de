// Stand-in for the NetEase IM UIKit's VideoAction (not in the tree, not served): the "video" entry. Its dialog
// (record / pick one video) hands the choice to the chat screen, which returns the file to videoHelper(); the file
// becomes a video message.
package ca.jalvabex.android.im.business.session.actions;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.model.GLImage;
import ca.jalvabex.common.ui.MediaSelectorBottomDialog;
import ca.jalvabex.common.ui.OnActionListener;
import ca.jalvabex.common.ui.SupportType;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

public class VideoAction extends BaseAction {
    private final transient MediaSelectedCallback callback;
    private transient VideoMessageHelper videoMessageHelper;

    public VideoAction(MediaSelectedCallback callback) {
        super(R.string.ft_button_sheet_video_take);
        this.callback = callback;
    }

    @Override
    public void onClick() {
        MediaSelectorBottomDialog dialog = new MediaSelectorBottomDialog(getActivity(), SupportType.VIDEO);
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void onTakeAction() {
                callback.onSelectDialogCameraCapture(true);
            }

            @Override
            public void onSelectAction() {
                callback.onSelectDialogPickPhoto(true, 1);
            }
        });
        dialog.showDialog();
    }

    public VideoMessageHelper videoHelper() {
        if (videoMessageHelper == null) {
            videoMessageHelper = new VideoMessageHelper();
        }
        return videoMessageHelper;
    }

    /** Sends a picked or recorded video file. */
    public class VideoMessageHelper {

        public void onGetLocalVideoResult(GLImage video) {
            send(video);
        }

        public void onCaptureVideoResult(GLImage video) {
            send(video);
        }

        private void send(GLImage video) {
            sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), new File(video.getPath()), video.getName()));
        }
    }
}
