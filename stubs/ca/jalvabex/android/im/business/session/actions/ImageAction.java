// Stand-in for the NetEase IM UIKit's ImageAction (not in the tree, not served): the "picture" entry. Its dialog
// (take a photo / pick from the gallery) hands the choice to the chat screen, which returns the files to
// sendImageAfterGoogleImagePicker; each becomes an image message.
package ca.jalvabex.android.im.business.session.actions;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.model.GLImage;
import ca.jalvabex.common.ui.MediaSelectorBottomDialog;
import ca.jalvabex.common.ui.OnActionListener;
import ca.jalvabex.common.ui.SupportType;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.util.ArrayList;

public class ImageAction extends BaseAction {
    /** Pictures one pick may send. */
    private static final int MAX_PICK = 9;

    private final transient MediaSelectedCallback callback;

    public ImageAction(MediaSelectedCallback callback) {
        super(R.string.ft_button_sheet_pic_select);
        this.callback = callback;
    }

    @Override
    public void onClick() {
        MediaSelectorBottomDialog dialog = new MediaSelectorBottomDialog(getActivity(), SupportType.IMAGE);
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void onTakeAction() {
                callback.onSelectDialogCameraCapture(false);
            }

            @Override
            public void onSelectAction() {
                callback.onSelectDialogPickPhoto(false, MAX_PICK);
            }
        });
        dialog.showDialog();
    }

    public void sendImageAfterGoogleImagePicker(ArrayList<GLImage> images) {
        for (GLImage image : images) {
            sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), new File(image.getPath())));
        }
    }
}
