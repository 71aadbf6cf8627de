/*
 * Confirms a finished wait list signup by playing two clips in a square-ish video view: the first
 * once, then the second on repeat. It makes the current wait list screen the graph's start
 * destination, and back or close finishes the whole activity. Lifecycle callbacks pause, resume
 * and stop playback and rely on the binding that exists from onCreateView until onDestroyView.
 */
package com.talmetec.talmetec.fragment.waitlist;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.fragment.base.BaseFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;

import unnamed.FragmentFinishCreateWaitListBinding;

public class FinishCreateWaitListFragment extends BaseFragment {

    private FragmentFinishCreateWaitListBinding binding;
    /**
     * Counts clip completions, which decides whether the next completion swaps clips or replays.
     */
    private int playCount = 0;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NavController navController = Navigation.findNavController(view);

        // Changing the graph start means later navigation to the graph root leads to the current
        // wait list screen.
        navController.getGraph().setStartDestination(R.id.currentWaitListFragment);

        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        requireActivity().finish();
                    }
                });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFinishCreateWaitListBinding.inflate(inflater, container, false);

        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams videoLayoutParams = binding.videoView.getLayoutParams();
        // Height is screen width minus twice the medium margin; with width 1080 and a 48 px margin
        // the view is 1080 - 96 = 984 px tall.
        videoLayoutParams.height = width - getResources().getDimensionPixelSize(R.dimen.margin_padding_size_medium) * 2;

        binding.videoView.setLayoutParams(videoLayoutParams);

        binding.closeButton.setOnClickListener(this::onCloseClick);

        binding.loadingView.setVisibility(View.VISIBLE);

        // Appending the integer raw resource id to this package path gives a URI VideoView can
        // open.
        String path = "android.resource://com.talmetec.talmetec/raw/";
        Uri uriPlay1 = Uri.parse(path + R.raw.create_waitlist);
        Uri uriPlay2 = Uri.parse(path + R.raw.create_waitlist_complete);
        // The loading view is hidden 800 ms after a clip is prepared; the delay can outlast the
        // view, which hideLoading guards against.
        binding.videoView.setOnPreparedListener(mp -> new Handler().postDelayed(this::hideLoading, 800));
        binding.videoView.setVideoURI(uriPlay1);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Available from API 26 on; AUDIOFOCUS_NONE plays the clip without taking audio focus,
            // so other audio keeps playing.
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        // first completion switches to the second clip, later ones replay it
        binding.videoView.setOnCompletionListener(mediaPlayer -> {
            playCount++;

            // Only the first completion loads the second URI; every later completion restarts the
            // player already holding that second clip.
            if(playCount == 1){
                binding.videoView.setVideoURI(uriPlay2);
                binding.videoView.start();
            }else{
                mediaPlayer.start();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // These callbacks read binding directly, so they assume it is still set at these lifecycle
        // points.
        if(binding.videoView != null){
            binding.videoView.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(binding.videoView != null){
            binding.videoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(binding.videoView != null){
            // stopPlayback releases the player, so a return from onStop relies on onStart and
            // onResume to begin playback again.
            binding.videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(binding.videoView != null){
            binding.videoView.resume();
        }
        AnalyticsManager.logScreenView("Waitlist Confirmation");
    }

    private void onCloseClick(View view) {
        requireActivity().finish();
    }

    private void hideLoading(){
        if(binding == null){
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
    }

}
