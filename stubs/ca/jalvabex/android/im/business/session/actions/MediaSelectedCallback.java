// Stand-in for the NetEase IM UIKit's MediaSelectedCallback (not in the tree, not served): what the picture and
// video actions ask of the chat screen once the user chose in their dialog (pick from the gallery, or capture).
package ca.jalvabex.android.im.business.session.actions;

public interface MediaSelectedCallback {

    void onSelectDialogPickPhoto(boolean pickVideo, int selectedImageNumber);

    void onSelectDialogCameraCapture(boolean captureVideo);
}
