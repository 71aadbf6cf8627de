/*
 * Shows one image full size, loaded with Glide from the `image_url` intent extra and cropped to
 * fill. The image view's height is set to the display width. Tapping the image or the close button
 * ends the screen through `supportFinishAfterTransition`, which plays the reverse shared-element
 * transition when one was used to open it.
 */
package com.talmetec.talmetec.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import unnamed.ActivityFullSizeImageTransitionBinding;

public class FullSizeImageTransitionActivity extends BaseActivity {
    private ActivityFullSizeImageTransitionBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullSizeImageTransitionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.closeButton.setOnClickListener((View v)-> closeWithTransition());
        binding.imageView.setOnClickListener(this::onImageClicked);
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The height becomes the display width in pixels; for example, a screen 1080 px wide gives
        // a height of 1080.
        if (getWindowManager() != null && getWindowManager().getDefaultDisplay() != null) {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.height = displayMetrics.widthPixels;
            binding.imageView.setLayoutParams(layoutParams);
        }

        // Stays null when there is no intent or no `image_url` extra, and then no image is loaded.
        String url = null;
        if(getIntent() != null){
            url = getIntent().getStringExtra("image_url");
        }

        if (url != null) {
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.imageView);
        }
    }

    private void onImageClicked(View view) {
        closeWithTransition();
    }

    public void closeWithTransition() {
        supportFinishAfterTransition();
    }
}
