/*
 * Drives a restaurant menu RecyclerView from one flat list of FeaturedMealImpl rows, where each
 * row's type picks the holder that draws it: banner, category header, meal, featured meal,
 * pre-order meal, more button, waitlist party, rewards, coupon notice or dine-in vouchers. The
 * constructor injects dependencies and, when a lifecycle owner and restaurant are given,
 * subscribes to waitlist status, reward balance and a menu refresh flag; each of these inserts,
 * removes or rebinds rows in the shared list. The adapter also feeds the sticky category header
 * decoration by walking back to the nearest HEADER row. Once attached, scrolling fires a drag
 * event that collapses banner notes, and on-demand menus report visible meal impressions.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.managers.impression.ImpressLocation;
import com.talmetec.talmetec.managers.impression.ImpressionManager;
import com.talmetec.talmetec.managers.impression.ImpressionType;
import com.talmetec.talmetec.managers.impression.Impression;
import com.talmetec.talmetec.model.coupon.CouponList;
import com.talmetec.talmetec.model.discount.Discount;
import com.talmetec.talmetec.model.meal.FeaturedMealImpl;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RewardBalance;
import com.talmetec.talmetec.model.reward.RewardOffer;
import com.talmetec.talmetec.model.reward.UserRewardBalance;
import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.model.waitlist.WaitlistStatics;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.PreOrderService;
import com.talmetec.talmetec.service.RewardsService;
import com.talmetec.talmetec.service.WaitListService;
import com.talmetec.talmetec.service.optimizely.OptimizelyService;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.ColorTextSpan;
import com.talmetec.talmetec.util.RoundedCornersTransformation;
import com.talmetec.talmetec.util.SingleLiveEvent;
import com.talmetec.talmetec.view.TrackingRecyclerView;
import com.talmetec.talmetec.view.promoV1.DiscountViewFactory;
import com.talmetec.talmetec.view.stickyheader.StickHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.DineInVoucherBinding;
import unnamed.FeaturedMealBinding;
import unnamed.CategoryHeaderBinding;
import unnamed.MoreButtonBinding;
import unnamed.MealBinding;
import unnamed.WaitlistBinding;
import unnamed.RewardBinding;
import unnamed.RestaurantBannerBinding;
import unnamed.NewVoucherBinding;
import unnamed.GlideOptions;
import unnamed.PreOrderBinding;

/**
 * Every holder is an inner class that reads the adapter's items list by position on each bind, so
 * any change to that list must be followed by the matching notify call or holders will draw stale
 * or shifted rows.
 */
public class DemandMealMenuAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Adapter-wide restaurant used for reward lookups, meal-view logging, waitlist filtering and
     * the dine-in voucher list; rows may also carry their own restaurant, which the banner and
     * coupon holders read instead.
     */
    private final Restaurant restaurant;
    /**
     * Chooses which banner notes are built, whether scroll impressions are tracked (ON_DEMAND
     * only) and is passed to meal option views and the reward offer adapter.
     */
    private final MenuType menuType;
    /**
     * May be null; every call site in the holders checks it before calling back.
     */
    private final OnDemandMealListener listener;
    /**
     * Filled by the inject call in the constructor, so it is null until then and must not be read
     * earlier.
     */
    @Inject
    Repository repository;

    /**
     * Service handles are fetched once per adapter at field initialisation, before the constructor
     * body runs; the waitlist and reward services are observed, and the pre-order service supplies
     * quota percentages at bind time.
     */
    private final WaitListService waitlistService = TalmetecApplication.getInstance().getUserService().getWaitListService();
    private final RewardsService rewardService = TalmetecApplication.getInstance().getUserService().getRewardsService();
    private final PreOrderService quotaService = TalmetecApplication.getInstance().getUserService().getPreOrderService();
    /**
     * Fired when the user starts dragging the list and observed by each banner holder, which
     * collapses its note in response.
     */
    private final SingleLiveEvent<Void> clickEvent = new SingleLiveEvent<>();
    /**
     * The row model; adapter positions index straight into it and each row's type ordinal is its
     * view type. setItems stores the caller's list itself, so later edits here are visible through
     * getItems.
     */
    private ArrayList<FeaturedMealImpl> items = new ArrayList<>();

    /**
     * Last waitlist status applied by updateWaitlist; while it is non-null, row 0 is expected to
     * be the PARTY row.
     */
    private WaitlistStatics waitlistStatics = null;
    /**
     * Points shown by reward rows; updated by the balance observer and read in
     * RewardViewHolder.bind to split affordable offers.
     */
    private int rewardPoints = 0;
    private boolean enableFeatures = false;
    /**
     * May be null, in which case no LiveData is observed and banner holders observe clickEvent
     * with a null owner.
     */
    private final LifecycleOwner lifecycleOwner;
    /**
     * Created in onAttachedToRecyclerView; until then getHeaderHeight falls back to the dimension
     * resource.
     */
    private StickHeaderItemDecoration stickyHeaderDecoration;

    public DemandMealMenuAdapter(Restaurant restaurant, MenuType menuType, OnDemandMealListener listener, LifecycleOwner lifecycleOwner, Boolean enableFeatures) {
        super();
        this.restaurant = restaurant;
        this.menuType = menuType;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.enableFeatures = enableFeatures;

        // Injection must run before observeLiveData, which reads the repository field.
        TalmetecApplication.getInstance().getAppComponent().inject(this);

        observeLiveData();

        // Activates the collapse experiment before any holder exists; the banner and reward
        // holders later query the same key with shouldUseVariant to decide whether to start
        // collapsed or expanded.
        OptimizelyService.activate("menu_page_collapse");
    }

    /**
     * Registers three observers tied to the lifecycle owner: waitlist status (may add, update or
     * remove row 0), reward balance (rebinds reward rows) and the menu refresh flag (rebinds
     * everything). Observers use restaurant.id, hence the early return when restaurant is null.
     */
    private void observeLiveData() {
        if (lifecycleOwner == null || restaurant == null) {
            return;
        }

        waitlistService.getWaitlistStatics().observe(lifecycleOwner, this::onWaitlistChanged);

        rewardService.getUserRewardBalance().observe(lifecycleOwner, this::onRewardBalanceChanged);

        // A true value from this flag forces a full rebind without replacing the list.
        repository.getMenuRefresh().observe(lifecycleOwner, this::onRefreshRequested);
    }

    /**
     * Each holder fetches its own row from items by position, so binding needs no model passed in.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * viewType is the row type ordinal returned by getItemViewType; each type gets its own layout,
     * some via View inflation and some via generated binding classes. Adding a row type needs a
     * branch here or it is drawn as a more button.
     */
    @Override
    @NonNull
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FeaturedMealImpl.FeaturedMealType.SUBTITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_banner, parent, false);
            return new RestaurantBannerViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_header, parent, false);
            return new CategoryHeaderViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.NEW_VOUCHER_NOTICE.ordinal()) {
            NewVoucherBinding newVoucherBinding = NewVoucherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewVoucherViewHolder(newVoucherBinding);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.FEATURED.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_image_meal, parent, false);
            return new FeaturedMealViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.NORMAL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal, parent, false);
            return new MealViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.PRE_ORDER.ordinal()) {
            PreOrderBinding preOrderBinding = PreOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PreOrderViewHolder(preOrderBinding);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.MORE_BUTTON.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_button, parent, false);
            return new MoreButtonViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.PARTY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waitlist, parent, false);
            return new WaitlistViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.REWARD.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rewards, parent, false);
            return new RewardViewHolder(view);
        } else if (viewType == FeaturedMealImpl.FeaturedMealType.DINE_IN_VOUCHER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dine_in_vouchers, parent, false);
            return new DineInVoucherViewHolder(view);
        }
        // Any type without a branch above falls back to the more-button layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_button, parent, false);
        return new MoreButtonViewHolder(view);
    }

    /**
     * Counts how many FEATURED or NORMAL rows of the same category (compared by reference) sit
     * directly above this position, stopping at the first row that breaks the run. Example: rows
     * HEADER A, NORMAL A, NORMAL A, MORE A; position 3 counts rows 2 and 1, stops at the header
     * and returns 2. Used as the meal index for impressions and as the count passed to
     * onClickMore.
     */
    private int countSameCategoryBefore(int position) {
        Category category = items.get(position).getCategory();
        // Position 0 has no rows above and yields -1 rather than 0.
        if (position == 0) {
            return -1;
        }

        int result = 0;
        for (int i = position - 1; i > -1; --i) {
            FeaturedMealImpl prevMeal = items.get(i);
            if (prevMeal.getCategory() == category && (prevMeal.getType() == FeaturedMealImpl.FeaturedMealType.FEATURED || prevMeal.getType() == FeaturedMealImpl.FeaturedMealType.NORMAL)) {
                ++result;
            } else {
                return result;
            }
        }
        return result;
    }

    /**
     * Builds a meal impression with its category impression as parent, or null when the position
     * is out of range or the row carries no meal (headers, banners and so on). The category's
     * index is its order among header rows, and the meal's index is the run length from
     * countSameCategoryBefore, so the first meal under a header gets 0.
     */
    @Nullable
    private Impression createImpression(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }

        FeaturedMealImpl item = items.get(position);
        Meal meal = item.getMeal();
        if (meal == null) {
            return null;
        }

        Impression parent = null;
        Category category = item.getCategory();
        if (category != null) {
            // getCategoryHeaderIndex returns -1 when no header row has this category.
            parent = new Impression(category.getName(), null, ImpressionType.MENU_CATEGORY,
                    getCategoryHeaderIndex(category), ImpressLocation.MENU);
        }
        Impression result = new Impression(meal.getName(), meal.id, ImpressionType.MEAL,
                countSameCategoryBefore(position), ImpressLocation.MENU);
        result.setParent(parent);
        return result;
    }

    /**
     * Ignored until the list has rows, and ignored when a non-null status belongs to another
     * restaurant; a null status is passed on, which removes an existing party row.
     */
    private void onWaitlistChanged(WaitlistStatics status) {
        if (!hasItems()) {
            return;
        }

        if (status != null && !restaurant.id.equals(status.getRestaurantId())) {
            return;
        }

        updateWaitlist(status);
    }

    /**
     * A balance with no entry for this restaurant leaves the old points in place, while a null
     * balance resets them to 0. Any reward row is then rebound so it shows the new points.
     */
    private void onRewardBalanceChanged(UserRewardBalance balance) {
        if (balance != null) {
            RewardBalance rewardBalance = balance.getUserRewardBalanceForRestaurant(restaurant.id);
            if (rewardBalance != null) {
                rewardPoints = rewardBalance.getPoint_balance();
            }
        } else {
            rewardPoints = 0;
        }
        // Only REWARD rows are refreshed, leaving meal rows untouched.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == FeaturedMealImpl.FeaturedMealType.REWARD) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * A null or false value is ignored.
     */
    private void onRefreshRequested(Boolean shouldRefresh) {
        if (shouldRefresh != null && shouldRefresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole row list and rebinds everything; the list is kept by reference, not
     * copied.
     */
    public void setItems(@NonNull ArrayList<FeaturedMealImpl> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the status without touching items or notifying, so updateWaitlist will treat a non-null
     * value here as meaning row 0 is already the party row.
     */
    public void setWaitlistStatics(WaitlistStatics waitlistStatics) {
        this.waitlistStatics = waitlistStatics;
    }

    /**
     * Replaces the row at headerPosition with movedItems in two notified steps: the removal now,
     * and the insertion 50 ms later on a Handler bound to the calling thread's Looper. Between the
     * two steps the list is one row shorter. Example: header at 5 with three moved items; after
     * the delay they occupy positions 5, 6 and 7.
     */
    public void moveItems(int headerPosition, ArrayList<FeaturedMealImpl> movedItems) {
        items.remove(headerPosition);
        notifyItemRemoved(headerPosition);
        new Handler().postDelayed(() -> insertItems(headerPosition, movedItems), 50);
    }

    /**
     * Inserts at the same index the header was removed from, so the new rows take its place in
     * order.
     */
    private void insertItems(int headerPosition, ArrayList<FeaturedMealImpl> movedItems) {
        items.addAll(headerPosition, movedItems);
        notifyItemRangeInserted(headerPosition, movedItems.size());
    }


    /**
     * Applies a new waitlist status to row 0 in one of four ways depending on whether the old and
     * new values are null: update in place, remove, insert, or nothing when both are null. The
     * field is always overwritten at the end so the next call compares against this status.
     */
    public void updateWaitlist(WaitlistStatics newStatus) {
        // Both present and different: the party row at 0 gets the new status and is rebound; equal
        // statuses cause no rebind.
        if (waitlistStatics != null && newStatus != null){
            if(!newStatus.equals(waitlistStatics)){
                if (!items.isEmpty()) {
                    items.get(0).setWaitlistStatics(newStatus);
                    notifyItemChanged(0);
                }
            }
        } else if (waitlistStatics != null) {
            if(!items.isEmpty()){
                items.remove(0);
                notifyItemRemoved(0);
            }
        } else if (newStatus != null) {
            FeaturedMealImpl item = new FeaturedMealImpl();
            item.setType(FeaturedMealImpl.FeaturedMealType.PARTY);
            item.setWaitlistStatics(newStatus);
            items.add(0, item);
            notifyItemInserted(0);
        }
        waitlistStatics = newStatus;
    }


    /**
     * Fills the floating sticky header view drawn by the decoration; a header view without a
     * category_name text view is left as is, and a row without a category shows empty text.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        FeaturedMealImpl mealImpl = items.get(headerPosition);
        TextView nameTextView = header.findViewById(R.id.category_name);
        if (nameTextView == null) {
            return;
        }
        if (mealImpl == null || mealImpl.getCategory() == null) {
            nameTextView.setText("");
        } else {
            nameTextView.setText(AppUtils.toTitleCase(mealImpl.getCategory().getDisplayName()));
        }
    }

    /**
     * Walks backwards from itemPosition to the nearest HEADER row and returns its position, or 0
     * when no header lies at or above it. Example: rows SUBTITLE, HEADER, NORMAL, NORMAL; item 3
     * maps to 1, item 0 maps to 0, which nonShowStickyHeaderPosition can then suppress.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        int position = itemPosition;
        // The do-while checks itemPosition itself first, so a header row maps to itself;
        // isHeader's range check stops the loop from reading past either end.
        do {
            if (this.isHeader(position)) {
                headerPosition = position;
                break;
            }
            position -= 1;
        } while (position >= 0);

        return headerPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The enum ordinal doubles as the view type, so onCreateViewHolder must compare against the
     * same ordinals.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().ordinal();
    }

    /**
     * Returns false for any out-of-range position instead of throwing, which
     * getHeaderPositionForItem relies on.
     */
    @Override
    public boolean isHeader(int position) {
        return position >= 0 && position < items.size() && items.get(position).getType() == FeaturedMealImpl.FeaturedMealType.HEADER;
    }

    /**
     * Returns the adapter position of the first header whose category equals the given one, or -1
     * when there is none; header rows are assumed to carry a non-null category.
     */
    public int findHeaderPosition(Category category) {
        for (int i = 0; i < items.size(); i++) {
            FeaturedMealImpl item = items.get(i);
            if (item.getType() == FeaturedMealImpl.FeaturedMealType.HEADER && item.getCategory().equals(category)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_category_header;
    }

    /**
     * Tells the decoration not to draw a sticky header when the computed header position is one of
     * the first three rows and that row is the banner, waitlist or rewards row. Since
     * getHeaderPositionForItem returns 0 when no header is above, this hides the sticky header
     * while the top non-category rows are on screen.
     */
    @Override
    public boolean nonShowStickyHeaderPosition(int headerPosition) {
        if(items.isEmpty()){
            return false;
        } else if (headerPosition < 3) {
            FeaturedMealImpl item = items.get(headerPosition);
            return item.getType() == FeaturedMealImpl.FeaturedMealType.SUBTITLE ||
                    item.getType() == FeaturedMealImpl.FeaturedMealType.PARTY ||
                    item.getType() == FeaturedMealImpl.FeaturedMealType.REWARD;
        }
        return false;
    }


    /**
     * Returns the category's rank among header rows rather than its adapter position. Example:
     * headers at positions 1, 4 and 9; the category of the third one gives 2. Returns -1 when no
     * header matches.
     */
    public int getCategoryHeaderIndex(Category category) {
        int headerIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            FeaturedMealImpl item = items.get(i);
            if (item.getType() == FeaturedMealImpl.FeaturedMealType.HEADER) {
                if (item.getCategory().equals(category)) {
                    return headerIndex;
                } else {
                    headerIndex++;
                }
            }
        }
        return -1;
    }

    /**
     * Each attach creates a new sticky decoration and scroll listener; the field keeps only the
     * latest decoration.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        stickyHeaderDecoration = new StickHeaderItemDecoration(this);
        recyclerView.addItemDecoration(stickyHeaderDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The drag start drives clickEvent, which every banner holder observes to collapse
                // its note.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    clickEvent.call();
                }

                // Impressions are collected on every scroll state change, but only for
                // TrackingRecyclerView and on-demand menus.
                if (!(recyclerView instanceof TrackingRecyclerView)) {
                    return;
                }

                if (menuType != MenuType.ON_DEMAND) {
                    return;
                }

                TrackingRecyclerView trackingRecyclerView = (TrackingRecyclerView) recyclerView;
                ImpressionManager.INSTANCE.trackImpressions(trackingRecyclerView.collectVisibleImpressions(null));
            }
        });
    }

    public ArrayList<FeaturedMealImpl> getItems() {
        return items;
    }

    /**
     * Returns 0 with no context; otherwise the decoration's header height, falling back to the
     * menu_category_header_height dimension when there is no decoration yet or it reports 0.
     */
    public int getHeaderHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int height;
        if (stickyHeaderDecoration != null) {
            height = stickyHeaderDecoration.getHeaderHeight();
            if (height == 0) {
                height = context.getResources().getDimensionPixelSize(R.dimen.menu_category_header_height);
            }
        } else {
            height = context.getResources().getDimensionPixelSize(R.dimen.menu_category_header_height);
        }
        return height;
    }

    /**
     * Binds an in-list category header row; tapping its toggle calls onClickCategory on the
     * listener.
     */
    class CategoryHeaderViewHolder extends BaseRecyclerViewHolder {
        private final CategoryHeaderBinding binding;

        public CategoryHeaderViewHolder(View itemView) {
            super(itemView);
            binding = CategoryHeaderBinding.bind(itemView);
        }

        private void onCategoryClicked(View v) {
            if (listener != null) {
                listener.onClickCategory();
            }
        }

        @Override
        public void bind(int position) {
            FeaturedMealImpl featuredMealImpl = items.get(position);
            // Visibility and enabled state are reset first because recycled holders may have been
            // hidden by a voucher category earlier.
            binding.container.setVisibility(View.VISIBLE);
            binding.toggle.setEnabled(true);
            if (featuredMealImpl == null || featuredMealImpl.getCategory() == null) {
                binding.title.setText("");
                binding.hours.setText("");
                binding.hours.setVisibility(View.GONE);
            } else {
                Category category = featuredMealImpl.getCategory();
                binding.title.setText(AppUtils.toTitleCase(category.getDisplayName()));
                String hours = category.getHoursString();
                if (TextUtils.isEmpty(hours)) {
                    binding.hours.setVisibility(View.GONE);
                    binding.hours.setText("");
                } else {
                    binding.hours.setVisibility(View.VISIBLE);
                    binding.hours.setText(hours);
                }
                // Voucher categories hide the whole header and disable its toggle.
                if (category.isVoucher) {
                    binding.container.setVisibility(View.GONE);
                    binding.toggle.setEnabled(false);
                }
            }
            // The listener is set on every bind but always does the same thing, so it is
            // independent of the bound row.
            binding.toggle.setOnClickListener(this::onCategoryClicked);
        }
    }

    /**
     * Shows how many coupons the row's restaurant has and opens them on tap.
     */
    class NewVoucherViewHolder extends BaseRecyclerViewHolder {
        private final NewVoucherBinding binding;

        public NewVoucherViewHolder(NewVoucherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onNewVoucherClicked(Restaurant restaurant, View view) {
            if (listener != null) {
                listener.onClickNewVoucher(restaurant.couponList);
            }
        }

        @Override
        public void bind(int position) {
            FeaturedMealImpl featuredMealImpl = items.get(position);
            if (featuredMealImpl == null || featuredMealImpl.getRestaurant() == null) {
                return;
            }
            Restaurant restaurant = featuredMealImpl.getRestaurant();
            // The count is formatted into the available_coupons string; a row restaurant without a
            // coupon list is not guarded here.
            binding.couponCount.setText(String.format(binding.couponButton.getContext().getString(R.string.available_coupons), restaurant.couponList.getList().size()));
            // The lambda captures this row's restaurant, so the tap sends that restaurant's coupon
            // list, not the adapter-wide one.
            binding.couponButton.setOnClickListener(v -> onNewVoucherClicked(restaurant, v));
        }
    }

    /**
     * Binds the top banner: joined time and subtitle notes in a collapsible special note, followed
     * by label and discount chips.
     */
    class RestaurantBannerViewHolder extends BaseRecyclerViewHolder {
        private final UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
        private final RestaurantBannerBinding binding;
        /**
         * Keeps a holder from adding a second clickEvent observer when it is rebound.
         */
        private boolean observingClickEvent = false;

        public RestaurantBannerViewHolder(View itemView) {
            super(itemView);
            binding = RestaurantBannerBinding.bind(itemView);
        }

        /**
         * Runs when a drag starts and folds the note back to its collapsed state.
         */
        private void onBannerNoteChanged(Void aVoid) {
            if (binding.specialNote != null) {
                binding.specialNote.collapse();
            }
        }

        /**
         * Does nothing for active subscribers; otherwise logs the tap and opens the subscription
         * screen, passing true unless the subscription state is UsedButNotActive.
         */
        private void onLearnMoreClicked(View v) {
            if (userProfileService.isActiveSubscriber()) {
                return;
            }
            AnalyticsManager.logEvent("user did press restaurant banner learn more");

            TalmetecPlusNavigator.start(binding.bannerRoot.getContext(), userProfileService.getSubscriptionState().getValue() != UserProfileService.UserSubscriptionState.UsedButNotActive);
        }

        /**
         * Notes are gathered in order: delivery time for on-demand and grocery menus, pickup or
         * dine-in text for those menus, then the restaurant subtitle, and joined with single
         * spaces. Example: an on-demand menu with delivery text "25 min" and subtitle "Noodles"
         * shows "25 min Noodles".
         */
        @Override
        public void bind(int position) {
            Restaurant restaurant = items.get(position).getRestaurant();
            if (restaurant == null) {
                return;
            }

            List<String> notes = new ArrayList<>();
            if (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY) {
                if (!TextUtils.isEmpty(restaurant.getDeliveryTimeString(itemView.getContext()))) {
                    notes.add(restaurant.getDeliveryTimeString(itemView.getContext()));
                }
            }
            if (menuType == MenuType.DINE_IN || menuType == MenuType.PICKUP) {
                String pickupDineInString = restaurant.getPickupDineInString(itemView.getContext(),
                    menuType == MenuType.PICKUP);
                if (!TextUtils.isEmpty(pickupDineInString)) {
                    notes.add(pickupDineInString);
                }
            }
            if (!TextUtils.isEmpty(restaurant.subtitle)) {
                notes.add(restaurant.subtitle);
            }
            // The note's own left margin is passed along with the text to setNote.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.specialNote.getLayoutParams();
            binding.specialNote.setNote(TextUtils.join(" ", notes), layoutParams.leftMargin);
            // When the collapse experiment variant is on, the note starts collapsed on every bind.
            if (OptimizelyService.shouldUseVariant("menu_page_collapse")) {
                binding.specialNote.collapse();
            }
            // Subscribes once per holder, on its first bind.
            if (!observingClickEvent) {
                observingClickEvent = true;
                clickEvent.observe(lifecycleOwner, this::onBannerNoteChanged);
            }

            // Clearing first matters because a recycled banner would otherwise keep the previous
            // chips and add new ones after them.
            binding.discountContainer.removeAllViews();
            View.OnClickListener onLearnMoreClicked = null;
            // Discount chips only get a learn-more handler for non-subscribers; for subscribers
            // null is passed.
            if (!userProfileService.isActiveSubscriber()) {
                onLearnMoreClicked = v -> onLearnMoreClicked(v);
            }
            final List<View> discountViews = DiscountViewFactory.createDiscountViews(binding.discountContainer, restaurant.getDiscountsCanBeDisplayed(), onLearnMoreClicked);
            final List<View> totalViews = new ArrayList<>(discountViews);
            if (restaurant.restaurantLabel != null && restaurant.restaurantLabel.getLabels() != null) {
                // Each label view is inserted at index 0, so labels end up before the discount
                // chips and in reverse order: labels A, B give B, A, then discounts.
                for (String l : restaurant.restaurantLabel.getLabels()) {
                    totalViews.add(0, DiscountViewFactory.createNonMemberView(binding.discountContainer, l));
                }
            }
            // Each chip is added to the container before its layout params are read, then given a
            // small right margin.
            for (View v : totalViews) {
                binding.discountContainer.addView(v);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                params.rightMargin = binding.discountContainer.getContext().getResources().getDimensionPixelSize(R.dimen.margin_really_small);
                v.setLayoutParams(params);
            }
        }
    }

    /**
     * Binds a "more" row that asks the listener to expand the category above it.
     */
    class MoreButtonViewHolder extends BaseRecyclerViewHolder {
        private final MoreButtonBinding binding;

        public MoreButtonViewHolder(View itemView) {
          super(itemView);
          binding = MoreButtonBinding.bind(itemView);
        }

        /**
         * Passes the row's position, the count of same-category meals just above it, and its
         * category. The position is the row's at the tap (rows inserted above move it).
         */
        private void onMoreClicked(int position, View v) {
            int index = countSameCategoryBefore(position);
            Category category = items.get(position).getCategory();

            if (DemandMealMenuAdapter.this.listener != null) {
                DemandMealMenuAdapter.this.listener.onClickMore(position, index, category);
            }
        }

        @Override
        public void bind(int position) {
            binding.moreButton.setOnClickListener(v -> onMoreClicked(getBindingAdapterPosition(), v));
        }
    }

    /**
     * Binds a large featured meal card with a full-width image, price line, rating, discount
     * limit, names and option controls.
     */
    class FeaturedMealViewHolder extends BaseRecyclerViewHolder {
        private final FeaturedMealBinding binding;

        public FeaturedMealViewHolder(View itemView) {
            super(itemView);
            binding = FeaturedMealBinding.bind(itemView);
        }

        /**
         * Passes the card's image view along so the listener can show the meal full size from it.
         */
        private void onImageClicked(Meal meal, View view) {
            if (listener != null) {
                listener.onClickMealForFullSize(meal, binding.image);
            }
        }

        /**
         * Taps on an empty description do nothing; otherwise the tap is logged and routed to
         * onClickMeal.
         */
        private void onDescriptionClicked(String description, Meal meal, View v) {
            if (TextUtils.isEmpty(description)) {
                return;
            }

            if (DemandMealMenuAdapter.this.listener != null) {
                AnalyticsManager.logEvent("Restaurant Page: click meal details");

                DemandMealMenuAdapter.this.listener.onClickMeal(meal);
            }
        }

        @Override
        public void bind(int position) {
            Meal meal = items.get(position).getMeal();
            if (meal == null) {
                return;
            }

            // Logs a meal view on every bind, so a meal scrolled back into view is logged again.
            AnalyticsManager.logMealView(restaurant, meal);

            Context context = itemView.getContext();
            int winWidth = context.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams imageLayoutParams = binding.image.getLayoutParams();
            // The image height is screen width minus twice margin_large. Example: a 1080 px wide
            // screen with a 48 px margin gives 984 px.
            imageLayoutParams.height = winWidth - context.getResources().getDimensionPixelSize(R.dimen.margin_large) * 2;
            binding.image.setLayoutParams(imageLayoutParams);

            binding.foreignName.setMaxWidth(winWidth - context.getResources().getDimensionPixelSize(R.dimen.margin_small));

            Glide.with(itemView.getContext()).load(meal.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().transform(
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCornersTransformation(java.lang.Math.round(TalmetecApplication.getInstance().dpToPx(10)), 0))).transition(GlideOptions.crossFade()).into(binding.image);

            // A price of zero or an empty price shows no price text. The strikethrough covers the
            // whole original price, the discounted string follows unstruck, and customizable meals
            // get a trailing plus sign appended after any discount.
            if (!TextUtils.isEmpty(meal.price) && Float.parseFloat(meal.price) != 0) {
                String price = String.format(Locale.getDefault(), "$%.2f", Float.valueOf(meal.price));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
                spannableStringBuilder.setSpan(
                        new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                        0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The strikethrough span is set before the append, so it only covers the text that
                // exists at this point.
                if (meal.getDiscountedPrice() != null) {
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    final String discountedPrice = meal.getDiscountedPriceString(itemView.getContext());
                    spannableStringBuilder.append(" ");
                    spannableStringBuilder.append(discountedPrice, new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (meal.can_customize) {
                    spannableStringBuilder.append(" ⁺", new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                binding.priceText.setText(spannableStringBuilder);
            } else {
                binding.priceText.setText("");
            }

            if (!TextUtils.isEmpty(meal.getFeaturedRatingString())) {
                binding.ratingText.setVisibility(View.VISIBLE);
                binding.ratingText.setText(meal.getFeaturedRatingString());
            } else {
                binding.ratingText.setVisibility(View.GONE);
            }

            // Limit text starts hidden on every bind and is only shown when the meal's restaurant
            // has a discount for it with a remaining-limit description.
            binding.limitText.setVisibility(View.GONE);
            if (meal.restaurant != null) {
                Discount mealDiscount = meal.restaurant.getDiscountForMeal(meal);
                if (mealDiscount != null) {
                    String limitCountDesc = mealDiscount.getLeftLimitCountDesc();
                    if (limitCountDesc != null) {
                        binding.limitText.setVisibility(View.VISIBLE);
                        binding.limitText.setText(limitCountDesc);
                    }
                }
            }

            // In a foreign locale with a displayable foreign name, that name becomes the main
            // title and the secondary line is hidden; otherwise the title-cased name is shown with
            // the foreign name below when allowed.
            if (LocaleManager.isForeignLocale() && meal.isCanShowForeignName()) {
                binding.nameText.setText(meal.getForeignName());
                binding.foreignName.setVisibility(View.GONE);
            } else {
                binding.nameText.setText(AppUtils.toTitleCase(meal.getName()));
                if (meal.isCanShowForeignName()) {
                    binding.foreignName.setVisibility(View.VISIBLE);
                    binding.foreignName.setText(meal.getForeignName());
                } else {
                    binding.foreignName.setVisibility(View.GONE);
                }
            }

            // Must run after the rating and name steps above, since it hides the info container
            // only when both the foreign name and rating are hidden.
            if (binding.foreignName.getVisibility() == View.GONE && binding.ratingText.getVisibility() == View.GONE) {
                binding.infoContainer.setVisibility(View.GONE);
            } else {
                binding.infoContainer.setVisibility(View.VISIBLE);
            }

            binding.mealOptions.attachMealData(menuType, meal, listener);
            binding.image.setOnClickListener(v -> onImageClicked(meal, v));

            final String description = meal.getMealDescriptionWithDiscount(itemView.getContext());
            if (TextUtils.isEmpty(description)) {
                binding.description.setVisibility(View.GONE);
            } else {
                binding.description.setVisibility(View.VISIBLE);
            }
            binding.description.setOnClickListener(v -> onDescriptionClicked(description, meal, v));
        }

        /**
         * Uses the current adapter position; when the holder has none, getAdapterPosition gives -1
         * and createImpression returns null.
         */
        @Nullable
        @Override
        public Impression getImpression() {
            return createImpression(getAdapterPosition());
        }
    }

    /**
     * Binds a regular meal row: dimmed when unavailable, optional thumbnail, names, a price line
     * with rating, option controls and a divider between runs of the same type.
     */
    class MealViewHolder extends BaseRecyclerViewHolder {
        private final MealBinding binding;

        public MealViewHolder(View itemView) {
            super(itemView);
            binding = MealBinding.bind(itemView);
        }

        private void onMealImageClicked(Meal meal, View view) {
            if (listener != null) {
                listener.onClickMealForFullSize(meal, binding.image);
            }
        }

        private void onDescriptionClicked(String description, Meal meal, View v) {
            if (TextUtils.isEmpty(description)) {
                return;
            }

            if (DemandMealMenuAdapter.this.listener != null) {
                AnalyticsManager.logEvent("Restaurant Page: click meal details");

                DemandMealMenuAdapter.this.listener.onClickMeal(meal);
            }
        }

        @Override
        public void bind(int position) {
            FeaturedMealImpl featuredMealImpl = items.get(position);
            Meal meal = featuredMealImpl.getMeal();

            if (meal == null) {
                return;
            }

            AnalyticsManager.logMealView(restaurant, meal);

            // Unavailable meals are drawn at 40% opacity but still bound and clickable.
            if (meal.isAvailable()) {
                binding.card.setAlpha(1f);
            } else {
                binding.card.setAlpha(0.4f);
            }

            Context context = itemView.getContext();

            // The name's left margin is set to a small gap only when the thumbnail is shown, and
            // to 0 when the image is hidden, so the name starts at the card edge.
            ViewGroup.MarginLayoutParams mealNameLayoutParams = (ConstraintLayout.LayoutParams) binding.name.getLayoutParams();
            if (!meal.isInvalidImageUrl() && meal.isAvailable()) {
                binding.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(meal.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornersTransformation(java.lang.Math.round(TalmetecApplication.getInstance().dpToPx(10)), 0))).transition(GlideOptions.crossFade()).into(binding.image);
                mealNameLayoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_really_small);
            } else {
                binding.image.setVisibility(View.GONE);
                mealNameLayoutParams.leftMargin = 0;
            }

            binding.name.setLayoutParams(mealNameLayoutParams);

            if (LocaleManager.isForeignLocale() && meal.isCanShowForeignName()) {
                binding.name.setText(meal.getForeignName());
                binding.foreignName.setVisibility(View.GONE);
            } else {
                binding.name.setText(AppUtils.toTitleCase(meal.getName()));
                if (meal.isCanShowForeignName()) {
                    binding.foreignName.setVisibility(View.VISIBLE);
                    binding.foreignName.setText(meal.getForeignName());
                } else {
                    binding.foreignName.setVisibility(View.GONE);
                }
            }

            // Price line order here: price, plus sign for customizable meals, strikethrough over
            // both, discounted price, then the rating. Example: "12" with rating 4.6 and 25
            // reviews, no discount and not customizable, gives "$12.00 · 4.6★".
            if (meal.price != null && !meal.price.isEmpty()) {
                binding.price.setVisibility(View.VISIBLE);

                try {
                    float price = Float.parseFloat(meal.price);
                    String priceText = String.format(Locale.getDefault(), "$%.2f", Float.valueOf(price));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText);
                    spannableStringBuilder.setSpan(
                            new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                            0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (meal.can_customize) {
                        spannableStringBuilder.append("⁺", new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (meal.getDiscountedPrice() != null) {
                        spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        String discountedPrice = meal.getDiscountedPriceString(itemView.getContext());
                        spannableStringBuilder.append(" ");
                        spannableStringBuilder.append(discountedPrice,
                                new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    // The rating is only appended when it is above 4 with more than 10 reviews; it
                    // is formatted with a US locale so the decimal point is always a dot.
                    float mealRating = meal.average_rating;
                    if (mealRating > 4 && meal.review_count > 10) {
                        spannableStringBuilder.append(String.format(Locale.US, " · %.1f★", mealRating),
                                new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    binding.price.setText(spannableStringBuilder);
                } catch (Exception e) {
                    // Any failure while building the price, such as a non-numeric price string,
                    // hides the price view instead of showing partial text.
                    binding.price.setVisibility(View.GONE);
                }
            } else {
                binding.price.setVisibility(View.GONE);
            }

            // attachMealData's return value decides the options column width: the extra-large
            // spacing when it reports options, the large spacing otherwise.
            boolean hasOptions = binding.mealOptions.attachMealData(menuType, meal, listener);
            ViewGroup.LayoutParams layoutParams = binding.mealOptions.getLayoutParams();
            if (hasOptions) {
                layoutParams.width = binding.mealOptions.getContext().getResources().getDimensionPixelSize(R.dimen.divider_spacing_extra_large);
            } else {
                layoutParams.width = binding.mealOptions.getContext().getResources().getDimensionPixelSize(R.dimen.divider_spacing_large);
            }
            binding.mealOptions.setLayoutParams(layoutParams);

            binding.image.setOnClickListener(v -> onMealImageClicked(meal, v));

            final String description = meal.getMealDescriptionWithDiscount(itemView.getContext());
            if (TextUtils.isEmpty(description)) {
                binding.description.setVisibility(View.GONE);
            } else {
                binding.description.setVisibility(View.VISIBLE);
            }
            binding.description.setOnClickListener(v -> onDescriptionClicked(description, meal, v));

            // The divider shows only when the next row has the same type as this one; the last row
            // and the last row of a run hide it. Example: NORMAL followed by MORE_BUTTON hides it,
            // NORMAL followed by NORMAL shows it.
            int nextPosition = position + 1;
            if (nextPosition >= items.size()) {
                binding.divider.setVisibility(View.GONE);
            } else {
                FeaturedMealImpl nextFeatureMealImpl = items.get(nextPosition);
                if (nextFeatureMealImpl.getType() != featuredMealImpl.getType()) {
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        @Nullable
        @Override
        public Impression getImpression() {
            return createImpression(getAdapterPosition());
        }
    }

    /**
     * Shows how many parties are ahead in the waitlist and lets the user leave after a
     * confirmation dialog.
     */
    class WaitlistViewHolder extends BaseRecyclerViewHolder {
        private final WaitlistBinding binding;

        public WaitlistViewHolder(View itemView) {
            super(itemView);
            binding = WaitlistBinding.bind(itemView);
            // The leave listener is set once here because it reads the current position when
            // tapped rather than the position at bind.
            binding.leaveButton.setOnClickListener(this::onLeaveClicked);
        }

        private void onLeaveClicked(View v) {
            leaveWaitlist();
        }

        /**
         * Leaving is skipped when the holder has no adapter position (-1) or the row has no
         * waitlist status.
         */
        public void leaveWaitlist() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == -1) {
                return;
            }

            FeaturedMealImpl item = items.get(adapterPosition);
            if (item.getWaitlistStatics() == null) {
                return;
            }

            AnalyticsManager.logEvent("User press leave waitlist button in menu page");

            // Leaving only happens through the dialog's positive button; dismissing the dialog
            // leaves the party in place.
            new AlertDialog.Builder(itemView.getContext())
                    .setTitle(R.string.leave_waitlist_title)
                    .setMessage(R.string.leave_waitlist_desc)
                    .setPositiveButton(R.string.leave, (dlg, which) -> onLeaveConfirmed(item, dlg, which))
                    .show();
        }

        /**
         * Closes the dialog, then leaves the party using the id from the item captured when the
         * dialog was opened.
         */
        private void onLeaveConfirmed(FeaturedMealImpl item, DialogInterface dlg, int which) {
            dlg.dismiss();
            waitlistService.leaveParty(item.getWaitlistStatics().getPartyId());
        }
        /**
         * Builds text like "3 parties ahead": the count in dark orange, then the parties_ahead
         * string in black.
         */
        @Override
        public void bind(int position) {
            FeaturedMealImpl item = items.get(position);
            if (item.getWaitlistStatics() == null) {
                return;
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(String.valueOf(item.getWaitlistStatics().getPartiesAhead()), new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.darkOrange)), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(itemView.getContext().getString(R.string.parties_ahead), new ForegroundColorSpan(Color.BLACK), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.partiesText.setText(spannableStringBuilder);
        }
    }

    /**
     * Binds the rewards row: a points balance, a list of all offers, a list of offers the user can
     * already afford, and an expand toggle whose view tag stores "expanded" or "collapsed".
     */
    class RewardViewHolder extends BaseRecyclerViewHolder {
        private final RewardBinding binding;
        private final DiscountAdapter discountAdapter;
        private final RewardOfferAdapter rewardOfferAdapter;

        public RewardViewHolder(View itemView) {
            super(itemView);
            binding = RewardBinding.bind(itemView);
            // The initial tag and list visibility follow the collapse experiment variant; bind
            // then recomputes visibility from the tag, so the tag decides what shows after the
            // first bind.
            boolean expand = OptimizelyService.shouldUseVariant("menu_page_collapse");
            if (expand) {
                binding.expandToggle.setTag(String.valueOf("collapsed"));
            } else {
                binding.expandToggle.setTag(String.valueOf("expanded"));
            }
            binding.discountList.setVisibility(expand ? View.VISIBLE : View.GONE);

            // One animator with change animations off is shared by both inner lists, so their
            // notifyDataSetChanged refreshes do not cross-fade.
            SimpleItemAnimator animator = new DefaultItemAnimator();
            animator.setSupportsChangeAnimations(false);

            // The discount list shows every offer for the restaurant, while the offer list below
            // receives only affordable ones from bind.
            discountAdapter = new DiscountAdapter(restaurant);
            binding.discountList.setAdapter(discountAdapter);
            binding.discountList.setItemAnimator(animator);

            // Uses restaurant.id directly, so reward rows require the adapter's restaurant to be
            // non-null.
            rewardOfferAdapter = new RewardOfferAdapter(menuType, lifecycleOwner, restaurant.id);
            binding.offerList.setAdapter(rewardOfferAdapter);
            binding.offerList.setItemAnimator(animator);

            binding.expandToggle.setOnClickListener(this::onExpandToggled);
        }

        /**
         * A missing tag counts as collapsed and becomes "expanded"; otherwise the tag flips. The
         * row is then rebound through the adapter so bind redraws text, arrow and list.
         */
        private void onExpandToggled(View v) {
            Object tag = binding.expandToggle.getTag();
            if (tag == null) {
                binding.expandToggle.setTag(String.valueOf("expanded"));
            } else {
                binding.expandToggle.setTag("collapsed".equals(tag.toString()) ? "expanded" : "collapsed");
            }
            notifyItemChanged(getLayoutPosition());
        }

        /**
         * Reloads the reward icon and offers on every bind, so balance changes and toggles rebind
         * this holder rather than edit views directly.
         */
        @Override
        public void bind(int position) {
            Context context = itemView.getContext();
            Glide.with(context).load(rewardService.getRewardIcon(restaurant.id, false)).apply(new com.bumptech.glide.request.RequestOptions().transform(
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop())).transition(GlideOptions.crossFade()).into(binding.pointsIcon);

            ArrayList<RewardOffer> offers = rewardService.getRewardOffers(restaurant, false);
            // A changed offer count replaces the offers; an equal count only refreshes the inner
            // list.
            if (discountAdapter.getItemCount() != offers.size()) {
                discountAdapter.setOffers(offers);
            } else {
                discountAdapter.notifyDataSetChanged();
            }

            // Affordable offers are those whose amount does not exceed rewardPoints. Example: 120
            // points with offers of 50, 100 and 200 keeps the first two, and the title switches to
            // the available-offers text.
            ArrayList<RewardOffer> availableOffers = new ArrayList<>();
            for (RewardOffer offer : offers) {
                if (rewardPoints >= offer.getAmount()) {
                    availableOffers.add(offer);
                }
            }

            rewardOfferAdapter.setRewardPoints(rewardPoints);
            if (rewardOfferAdapter.getItemCount() != availableOffers.size()) {
                rewardOfferAdapter.setOffers(availableOffers);
            } else {
                rewardOfferAdapter.notifyDataSetChanged();
            }

            binding.title.setText(context.getString(availableOffers.isEmpty() ? R.string.rewards_until_next_offer : R.string.rewards_available_offers));

            // Spending per point falls back to 0 and the tag image to null when the restaurant or
            // its tags are missing.
            int spendingPerPoint = restaurant != null ? restaurant.spending_per_point : 0;
            String tagImageUrl = restaurant != null && restaurant.getTags() != null && !restaurant.getTags().isEmpty() ? restaurant.getTags().get(0).image_url : null;

            // Fall back to the default restaurant image when there is no tag image.
            Glide.with(context).load(TextUtils.isEmpty(tagImageUrl) ? (Object) Integer.valueOf(R.drawable.default_restaurant_1) : tagImageUrl)
                    .fallback(R.drawable.default_restaurant_1).transition(GlideOptions.crossFade()).into(binding.tagImage);
            binding.pointsText.setText(String.valueOf(rewardPoints));

            // The tag read here decides the expand text, arrow direction and discount list
            // visibility together, so all three stay consistent.
            Object tag = binding.expandToggle.getTag();
            boolean expanded = tag != null && "expanded".equals(tag.toString());
            binding.expandText.setText(expanded ? String.format(Locale.US, context.getString(R.string.rewards_spend_per_point), spendingPerPoint) :
                    context.getString(R.string.rewards_see_offers));
            // A vertical scale of -1 flips the toggle icon upside down while expanded.
            binding.expandToggle.setScaleY(expanded ? -1f : 1f);

            binding.discountList.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds a pre-order meal: like a regular meal row, plus the restaurant name, a quota progress
     * bar and an add button.
     */
    class PreOrderViewHolder extends BaseRecyclerViewHolder {
        private final PreOrderBinding binding;

        public PreOrderViewHolder(PreOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Adding is ignored for unavailable meals even when a listener exists.
         */
        private void onAddPreOrderClicked(Meal meal, View view) {
            if (listener != null) {
                if (!meal.isAvailable()) return;

                listener.onClickAddPreOrder(meal);
            }
        }

        private void onPreOrderImageClicked(Meal meal, View view) {
            if (listener != null) {
                listener.onClickMealForFullSize(meal, binding.image);
            }
        }
        @Override
        public void bind(int position) {
            FeaturedMealImpl featuredMealImpl = items.get(position);
            Meal meal = featuredMealImpl.getMeal();

            if (meal == null) {
                return;
            }

            if (meal.isAvailable()) {
                binding.card.setAlpha(1f);
            } else {
                binding.card.setAlpha(0.4f);
            }

            Context context = itemView.getContext();

            // The name's layout params are reapplied without changes; unlike the regular meal row,
            // the image is hidden with INVISIBLE so it keeps its space and the name does not
            // shift.
            ConstraintLayout.LayoutParams mealNameLayoutParams = (ConstraintLayout.LayoutParams) binding.name.getLayoutParams();
            if (!meal.isInvalidImageUrl() && meal.isAvailable()) {
                binding.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(meal.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornersTransformation(java.lang.Math.round(TalmetecApplication.getInstance().dpToPx(10)), 0))).transition(GlideOptions.crossFade()).into(binding.image);
            } else {
                binding.image.setVisibility(View.INVISIBLE);
            }

            binding.name.setLayoutParams(mealNameLayoutParams);

           if (LocaleManager.isForeignLocale() && meal.isCanShowForeignName()) {
                binding.name.setText(meal.getForeignName());
                binding.foreignName.setVisibility(View.GONE);
            } else {
                binding.name.setText(AppUtils.toTitleCase(meal.getName()));
                if (meal.isCanShowForeignName()) {
                    binding.foreignName.setVisibility(View.VISIBLE);
                    binding.foreignName.setText(meal.getForeignName());
                } else {
                    binding.foreignName.setVisibility(View.GONE);
                }
            }

            if (meal.restaurant != null && !TextUtils.isEmpty(meal.restaurant.getName())) {
                binding.restaurantName.setText(meal.restaurant.getName());
                binding.restaurantName.setVisibility(View.VISIBLE);
            } else {
                binding.restaurantName.setVisibility(View.GONE);
            }

            if (meal.price != null && !meal.price.isEmpty()) {
                binding.price.setVisibility(View.VISIBLE);

                try {
                    float price = Float.parseFloat(meal.price);
                    String priceText = String.format(Locale.getDefault(), "$%.2f", Float.valueOf(price));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText);
                    spannableStringBuilder.setSpan(
                            new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                            0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (meal.can_customize) {
                        spannableStringBuilder.append("⁺", new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (meal.getDiscountedPrice() != null) {
                        spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        String discountedPrice = meal.getDiscountedPriceString(itemView.getContext());
                        spannableStringBuilder.append(" ");
                        spannableStringBuilder.append(discountedPrice,
                                new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    float mealRating = meal.average_rating;
                    if (mealRating > 4 && meal.review_count > 10) {
                        spannableStringBuilder.append(String.format(Locale.US, " · %.1f★", mealRating),
                                new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    binding.price.setText(spannableStringBuilder);
                } catch (Exception e) {
                    binding.price.setVisibility(View.GONE);
                }
            } else {
                binding.price.setVisibility(View.GONE);
            }

            // Writes the fetched quota percentage back into the meal object on every bind, so the
            // model changes as a side effect of drawing it.
            meal.quota_percent = quotaService.getQuotaPercent(meal.id);
            // The quota bar and text show only when the percentage is above 0 and both pre-order
            // start and end strings are set. Example: 40 gives the pre_order_quote text followed
            // by " 40%".
            boolean isPreOrder = !TextUtils.isEmpty(meal.preorder_start_at) && !TextUtils.isEmpty(meal.preorder_end_at);
            if (meal.quota_percent > 0 && isPreOrder) {
                binding.quotaProgress.setProgress(meal.quota_percent);
                binding.quotaText.setText(itemView.getContext().getResources().getString(R.string.pre_order_quote) + " " + meal.quota_percent + "%");
                binding.quotaProgress.setVisibility(View.VISIBLE);
                binding.quotaText.setVisibility(View.VISIBLE);
            } else {
                binding.quotaProgress.setVisibility(View.GONE);
                binding.quotaText.setVisibility(View.GONE);
            }
            binding.addButton.setOnClickListener(v -> onAddPreOrderClicked(meal, v));
            binding.image.setOnClickListener(v -> onPreOrderImageClicked(meal, v));

            // Same divider rule as the regular meal row: visible only when the next row has the
            // same type.
            int nextPosition = position + 1;
            if (nextPosition >= items.size()) {
                binding.divider.setVisibility(View.GONE);
            } else{
                FeaturedMealImpl nextFeatureMealImpl = items.get(nextPosition);
                if(nextFeatureMealImpl.getType() != featuredMealImpl.getType()){
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        @Nullable
        @Override
        public Impression getImpression() {
            return createImpression(getAdapterPosition());
        }
    }

    /**
     * The root of this layout is itself a RecyclerView holding the restaurant's vouchers in a
     * horizontal list with 10-unit dividers.
     */
    class DineInVoucherViewHolder extends BaseRecyclerViewHolder {
        private final DineInVoucherBinding binding;

        DineInVoucherViewHolder(View itemView) {
            super(itemView);
            this.binding = DineInVoucherBinding.bind(itemView);
            // The voucher adapter is created once per holder from restaurant.vouchers at that
            // moment; taps with a position are ignored and plain taps go to onClickDineInVoucher.
            this.binding.getRoot().setAdapter(new VoucherAdapter(restaurant.vouchers, new OnItemClickListener<Deal>() {
                @Override
                public void onItemClicked(int position, Deal deal) {
                    // do nothing.
                }

                @Override
                public void onItemClicked(Deal deal) {
                    if (listener != null) {
                        listener.onClickDineInVoucher(deal);
                    }
                }
            }));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(
                    itemView.getContext(),
                    DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.divider_horizontal_10));
            this.binding.getRoot().addItemDecoration(itemDecoration);
        }

        /**
         * Nothing is bound per position because the voucher list was fixed when the holder was
         * created.
         */
        @Override
        public void bind(int position) {

        }
    }

    /**
     * Callbacks the host screen implements for taps in this adapter; it also extends the menu
     * adapter callback used by the meal option views.
     */
    public interface OnDemandMealListener extends MenuRecyclerAdapter.MenuAdapterCallback {
        /**
         * itemPosition is the more row's adapter position and countOnList is the same-category run
         * length above it from countSameCategoryBefore.
         */
        void onClickMore(int itemPosition, int countOnList, Category category);
        void onClickCategory();
        void onClickMealForFullSize(Meal meal, ImageView image);
        void onClickAddPreOrder(Meal meal);
        void onClickNewVoucher(CouponList couponList);
        void onClickDineInVoucher(Deal voucher);
    }

    /**
     * Used by the waitlist observer so status updates are ignored until setItems has supplied
     * rows.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }
}
