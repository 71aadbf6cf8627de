/*
 * Opened through start with an IM message in the intent, it loads the local path of the message's
 * image attachment with Glide, and finishes at once when there is no such path. The download
 * button copies that file into the device's image store through MediaStore and shows the outcome
 * in a toast.
 */
package ca.jalvabex.android.im.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.databinding.NimWatchPictureActivityBinding;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Shows the picture of an image message full screen; the download button saves it to the device's pictures.
 */
public class FTWatchMessagePictureActivity extends AppCompatActivity {

    private static final String EXTRA_MESSAGE = "message";

    private NimWatchPictureActivityBinding binding;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, FTWatchMessagePictureActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        // A context that is not an Activity has no task, so startActivity needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NimWatchPictureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Only the single image view is used; the pager stays hidden.
        binding.viewPagerImage.setVisibility(View.GONE);

        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        String path = message != null && message.getAttachment() instanceof ImageAttachment
                ? ((ImageAttachment) message.getAttachment()).getPath() : null;
        if (path == null) {
            finish();
            return;
        }
        Glide.with(this).load(path).into(binding.simpleImageView);
        binding.ivDownload.setOnClickListener(v -> savePicture(path));
    }

    private void savePicture(String path) {
        boolean saved;
        try {
            // insertImage returns null or throws when it cannot store the file, and both count as
            // failure.
            saved = MediaStore.Images.Media.insertImage(getContentResolver(), path, null, null) != null;
        } catch (Exception e) {
            saved = false;
        }
        Toast.makeText(this, saved ? R.string.im_picture_saved : R.string.im_picture_save_failed, Toast.LENGTH_SHORT).show();
    }
}
