/*
 * Shows the reward gift screen: a header image, a description and a paged list of gifts taken from
 * the shared rewards view model, plus a send button that offers two ways to pass the gift on.
 * Choosing WeChat builds a referral web page link from the signed-in user and the view model's
 * order data. It wraps that link with a configured or default title, description and thumbnail,
 * sends it to a WeChat chat and finishes the activity with RESULT_OK. Choosing the address book
 * opens the receiver screen, first asking for contacts permission if it is missing. When the
 * rewards service has no view model, the activity is closed and no view setup runs.
 */
package com.talmetec.talmetec.fragment.reward;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.navigation.Navigation;
import androidx.paging.PagingData;

import com.bumptech.glide.Glide;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.GiftAdapter;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment;
import com.talmetec.talmetec.fragment.base.BaseFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.reward.RewardsWechatSharingContent;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.RewardsViewModel;
import unnamed.RewardGiftBinding;

public class RewardGiftFragment extends BaseFragment {
    private RewardsViewModel viewModel;

    /**
     * Filled by the injection call at the top of onCreateView; shareToWeChat reads the app config
     * from it.
     */
    @Inject
    Repository repository;

    private RewardGiftBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before anything reads repository.
        TalmetecApplication.getInstance().getAppComponent().inject(this);

        viewModel = TalmetecApplication.getInstance().getUserService().getRewardsService().getRewardsViewModel();
        binding = RewardGiftBinding.inflate(inflater, container, false);

        // Without the rewards view model nothing on this screen can be filled in, so the activity
        // is finished and setUpViews is skipped; the inflated root is still returned.
        if (viewModel == null && getActivity() != null) {
            getActivity().finish();
            return binding.getRoot();
        }

        setUpViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    private void navigateToAddressBook() {
        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_select_rewards_gift_from_rewards_gift_to_rewards_select_receiver);
    }

    private void onAddressBookClicked() {
        AnalyticsManager.logEvent("pressed navigate to address book");

        // Without permission a request is made, and navigation waits for
        // onRequestPermissionsResult.
        if (hasContactsPermission()) {
            navigateToAddressBook();
        }

        else {
            requestContactsPermission();
        }
    }

    private void shareToWeChat() {
        if (getActivity() == null) return;

        AnalyticsManager.logEvent("pressed navigate to wechat friend");

        UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
        // With no user there is no name for the link, so nothing is shared and the screen stays
        // open.
        if (userProfileService.getUser() == null) {
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        // Falls back to an empty referrer id when the public user field is null, separately from
        // the getUser() check above.
        String referrerId = (userProfileService.user != null) ? userProfileService.user.id : "";

        // List values are joined with commas inside brackets, so restaurant ids 12 and 34 become
        // the parameter value [12,34]; Uri.Builder percent-encodes each parameter.
        webpage.webpageUrl = Uri.parse("https://www.foodapp.example/reward-referral").buildUpon()
                .appendQueryParameter("name", userProfileService.getUser().getUserFullName())
                .appendQueryParameter("restaurant_names", String.format("[%s]", TextUtils.join(",", viewModel.getRestaurantNames())))
                .appendQueryParameter("order_number", viewModel.getOrderNumber())
                .appendQueryParameter("referrer_id", referrerId)
                .appendQueryParameter("restaurant_ids", String.format("[%s]", TextUtils.join(",", viewModel.getRestaurantIds())))
                .build()
                .toString();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;

        String title = null;
        String description = null;

        // Title and description come from the app config when present; a missing level at any
        // point leaves them null, so the fallbacks below apply.
        if (repository.getAppConfig() != null && repository.getAppConfig().getWechatSharingContent() != null) {
            RewardsWechatSharingContent rewardsWechatSharingContent = repository.getAppConfig().getWechatSharingContent().getRewards();
            if (rewardsWechatSharingContent != null) {
                title = rewardsWechatSharingContent.getTitle();
                description = rewardsWechatSharingContent.getDescription();
            }
        }

        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.reward_share_title);
        } else {
            // A leading "%@" in the configured title stands for the sender's name
            if (title.startsWith("%@") && userProfileService.user != null) {
                title = title.replace("%@", userProfileService.user.getUserFullName());
            }
        }

        // An empty or null description is replaced by a fixed line naming the platforms.
        if(TextUtils.isEmpty(description)){
            description = "iOS \u00b7 Android \u00b7 foodapp.example";
        }

        msg.title = title;
        msg.description = description;

        // If the drawable cannot be decoded, the message is sent without thumbnail data.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_thumb);
        if (thumb != null) {
            // Scaled to a fixed 200 by 200 pixels with filtering before PNG encoding.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
            msg.thumbData = AppUtils.toPngBytes(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.message = msg;
        // WXSceneSession sends to a single chat rather than posting to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.sendReq(req);

        // The activity closes with RESULT_OK right after the request is handed to the WeChat API,
        // without waiting for any reply from WeChat.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void setUpViews() {
        Glide.with(binding.getRoot()).load(R.drawable.img_reward_gift).into(binding.giftImage);
        binding.descriptionText.setText(viewModel.getDescription(getContext()));

        GiftAdapter adapter = new GiftAdapter();
        binding.giftList.setAdapter(adapter);

        // Each new PagingData from the view model's flow goes to the adapter while the view
        // lifecycle is active; header data arrives through a separate observer.
        FlowLiveDataConversions.asLiveData(viewModel.getPagingFlow()).observe(getViewLifecycleOwner(), gifts -> submitGifts(adapter, gifts));
        viewModel.getHeaderData().observe(getViewLifecycleOwner(), adapter::setHeaderData);

        binding.sendButton.setOnClickListener(this::onSendClicked);

        AnalyticsManager.logScreen("Rewards Gift");
    }

    private void submitGifts(GiftAdapter adapter, PagingData pagingData) {
        // submitData is tied to the fragment's own lifecycle rather than to the view's.
        adapter.submitData(getLifecycle(), pagingData);
    }

    private void onSendClicked(View view) {
        showSendOptions();
    }

    private void onSendOptionSelected(int option) {
        // Index 0 matches the first option added in showSendOptions, the WeChat entry, and every
        // other index falls through to the address book, so the two must keep the same order.
        if (option == 0) {
            shareToWeChat();
        }

        else onAddressBookClicked();
    }

    private void showSendOptions() {
        AnalyticsManager.logEvent("pressed send to friend button");

        ArrayList<String> options = new ArrayList<>();
        options.add(getString(R.string.share_via_wechat));
        options.add(getString(R.string.invite_from_address_book));

        SelectOptionBottomSheetDialogFragment selectOptionBottomSheetDialogFragment =
                SelectOptionBottomSheetDialogFragment.newInstance(option -> onSendOptionSelected(option),
                        SelectOptionBottomSheetDialogFragment.BottomSelectionType.WALLET_TO_MENU_SELECTION, getString(R.string.reward_share_via));

        selectOptionBottomSheetDialogFragment.setOptions(options);
        // The tag is only a FragmentManager lookup key.
        selectOptionBottomSheetDialogFragment.show(getParentFragmentManager(), "Select Delivery or Pickup");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1602 opens the address book; other codes are left to the superclass
        // call above.
        if (requestCode == 1602) {
            navigateToAddressBook();
        }
    }
}
