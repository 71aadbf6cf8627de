/*
 * Shows a bottom sheet with one list of choices, where the adapter, layout direction, dividers and
 * clear button all depend on the selection type given to newInstance. The factory and setters put
 * the listener, type, title, options and clear listener straight on the instance, and onCreate
 * injects the view-model factory before onCreateView builds the list in setupList. Each pick
 * reports an index to the optional listener and then dismisses the sheet. The sort and cuisine
 * types also write the choice into a RestaurantLoader obtained for the matching menu type, so the
 * effect reaches whoever reads that loader.
 */
package com.talmetec.talmetec.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.BottomSelectionAdapter;
import com.talmetec.talmetec.adapter.CuisineAdapter;
import com.talmetec.talmetec.adapter.OnItemClickListener;
import com.talmetec.talmetec.adapter.OrderActionAdapter;
import com.talmetec.talmetec.adapter.RestaurantSortAdapter;
import com.talmetec.talmetec.adapter.CountryAdapter;
import com.talmetec.talmetec.adapter.WalletMenuAdapter;
import com.talmetec.talmetec.adapter.PhoneNumberAdapter;
import com.talmetec.talmetec.adapter.userPortal.MembershipHistoryAdapter;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.viewmodel.ViewModelFactory;
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader;
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantSort;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import unnamed.SelectOptionSheetBinding;

public class SelectOptionBottomSheetDialogFragment
        extends BottomSheetDialogFragment {

    /**
     * Picks the adapter in setupList; WECAHT, CONTACT, ADDRESSES and CONTACT_DRIVER have no case
     * of their own and get the generic BottomSelectionAdapter in the default branch.
     */
    public enum BottomSelectionType {
        WECAHT,
        CONTACT,
        ORDER_MORE,
        ADDRESSES,
        CONTACT_DRIVER,
        PHONE_NUMBER,
        WALLET_TO_MENU_SELECTION,
        RESTAURANT_SORT_DINNER,
        RESTAURANT_SORT_PICKUP,
        RESTAURANT_SORT_DINE_IN,
        CUISINE_SORT_DINNER,
        CUISINE_SORT_PICKUP,
        CUISINE_SORT_DINE_IN,
        COUNTRY,
        CANCEL_ORDER,
        MEMBERSHIP_HISTORY
    }
    /**
     * Receives whatever index the active adapter reports, which for the restaurant sort list is
     * the position within RestaurantSort.values().
     */
    public interface OnOptionsItemClickListener {
        void onClickOptionItem(int position);
    }

    /**
     * Set by the inject call in onCreate, which runs before onCreateView, so it is ready when
     * RestaurantLoader.obtain needs it in setupList.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    private SelectOptionSheetBinding binding;
    /**
     * The reference passed to setOptions replaces this list, and setupList reads it only once when
     * the view is created, so options must be set before the sheet is shown.
     */
    private ArrayList options = new ArrayList();

    private OnOptionsItemClickListener optionsItemClickListener;
    private BottomSelectionType selectionType;
    private String title;
    /**
     * Called only by the cuisine clear button, after the loader's tag has been cleared.
     */
    private View.OnClickListener clearClickListener;

    /**
     * Only the sheet with a context gets dividers, and the horizontal cuisine lists plus
     * ORDER_MORE and the wallet menu skip them.
     */
    private void addItemDividers() {
        // With no context there is no way to build a divider, so the list is left plain.
        if (getContext() == null) {
            return;
        }
        if (selectionType == BottomSelectionType.ORDER_MORE ||
                selectionType == BottomSelectionType.WALLET_TO_MENU_SELECTION ||
                selectionType == BottomSelectionType.CUISINE_SORT_DINNER ||
                selectionType == BottomSelectionType.CUISINE_SORT_PICKUP ||
                selectionType == BottomSelectionType.CUISINE_SORT_DINE_IN) {
            return;
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bottompopup_seperator));
        binding.optionsList.addItemDecoration(itemDecoration);
    }

    private void setupList () {
        // TextUtils.isEmpty covers both null and "", so a sheet built with a null title has no
        // header.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(title);
        }

        addItemDividers();
        binding.optionsList.setHasFixedSize(true);

        // Vertical by default; only the cuisine cases swap in a horizontal manager before it is
        // attached.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView.Adapter adapter;
        // With no type no adapter can be chosen, so the sheet dismisses itself; the title and
        // dividers set above have no effect then.
        if (selectionType == null) {
            dismiss();
            return;
        }
        switch (selectionType) {
            case RESTAURANT_SORT_DINNER:
            case RESTAURANT_SORT_PICKUP:
            case RESTAURANT_SORT_DINE_IN:
                // RESTAURANT_SORT_DINNER keeps ON_DEMAND, while PICKUP and DINE_IN map to the menu
                // type of the same name.
                MenuType menuType = MenuType.ON_DEMAND;
                if (selectionType == BottomSelectionType.RESTAURANT_SORT_PICKUP) {
                    menuType = MenuType.PICKUP;
                } else if (selectionType == BottomSelectionType.RESTAURANT_SORT_DINE_IN) {
                    menuType = MenuType.DINE_IN;
                }
                RestaurantLoader restaurantLoader =
                    RestaurantLoader.obtain(menuType, this, viewModelFactory);
                adapter = new RestaurantSortAdapter(new ArrayList(
                    Arrays.asList(RestaurantSort.values())),
                    new OnItemClickListener() {
                        @Override
                        public void onItemClicked(Object o) {
                        }

                        @Override
                        public void onItemClicked(int index, Object data) {
                            if (!(data instanceof RestaurantSort)) {
                                return;
                            }
                            if (restaurantLoader == null) {
                                return;
                            }
                            RestaurantSort restaurantSort = (RestaurantSort) data;
                            // Picking the sort that is already active returns early, so the
                            // listener is not called and the sheet stays open.
                            if (restaurantLoader.isSelectedSort(restaurantSort)) {
                                return;
                            }
                            // The loader is updated before the listener runs and before dismiss.
                            restaurantLoader.setSort((RestaurantSort) data);
                            if (optionsItemClickListener != null) {
                                optionsItemClickListener.onClickOptionItem(index);
                            }
                            dismiss();
                        }
                    }, restaurantLoader, getViewLifecycleOwner());
                break;
            case CUISINE_SORT_DINNER:
            case CUISINE_SORT_PICKUP:
            case CUISINE_SORT_DINE_IN:
                // The cuisine types map to menu types the same way as the restaurant sort types
                // above.
                MenuType cuisineMenuType = MenuType.ON_DEMAND;
                if (selectionType == BottomSelectionType.CUISINE_SORT_PICKUP) {
                    cuisineMenuType = MenuType.PICKUP;
                } else if (selectionType == BottomSelectionType.CUISINE_SORT_DINE_IN) {
                    cuisineMenuType = MenuType.DINE_IN;
                }
                RestaurantLoader loader =
                        RestaurantLoader.obtain(cuisineMenuType, this, viewModelFactory);
                // The clear button is shown only for the cuisine types; in every other case it
                // keeps its layout default.
                binding.clearButton.setVisibility(View.VISIBLE);
                binding.clearButton.setOnClickListener(view -> onClearClicked(loader, view));
                layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                // The adapter gets the same loader the clear button uses, so a tag pick and a
                // clear act on one shared loader.
                adapter = new CuisineAdapter(loader,
                    (type, tag) -> onTagSelected(loader, type, tag));
                break;
            case PHONE_NUMBER:
                // This and the adapter cases below differ only in the adapter class; each passes
                // the adapter's int through as the position and then dismisses.
                adapter = new PhoneNumberAdapter(options, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(Object o) {
                    }

                    @Override
                    public void onItemClicked(int type, Object data) {
                        if (optionsItemClickListener != null) {
                            optionsItemClickListener.onClickOptionItem(type);
                        }
                        dismiss();
                    }
                });
                break;
            case ORDER_MORE:
            // ORDER_MORE and CANCEL_ORDER share an adapter, but only CANCEL_ORDER gets dividers,
            // because addItemDividers skips ORDER_MORE.
            case CANCEL_ORDER:
                adapter = new OrderActionAdapter(options, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(Object o) {
                    }

                    @Override
                    public void onItemClicked(int type, Object data) {
                        if (optionsItemClickListener != null) {
                            optionsItemClickListener.onClickOptionItem(type);
                        }
                        dismiss();
                    }
                });
                break;
            case WALLET_TO_MENU_SELECTION:
                adapter = new WalletMenuAdapter(options, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(Object o) {
                    }

                    @Override
                    public void onItemClicked(int type, Object data) {
                        if (optionsItemClickListener != null) {
                            optionsItemClickListener.onClickOptionItem(type);
                        }
                        dismiss();
                    }
                });
                break;
            case COUNTRY:
                adapter = new CountryAdapter(options, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(Object o) {
                    }

                    @Override
                    public void onItemClicked(int type, Object data) {
                        if (optionsItemClickListener != null) {
                            optionsItemClickListener.onClickOptionItem(type);
                        }
                        dismiss();
                    }
                });
                break;
            case MEMBERSHIP_HISTORY:
                adapter = new MembershipHistoryAdapter(options, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(Object o) {
                    }

                    @Override
                    public void onItemClicked(int type, Object data) {
                        if (optionsItemClickListener != null) {
                            optionsItemClickListener.onClickOptionItem(type);
                        }
                        dismiss();
                    }
                });
                break;
            default:
                // setup receives the type so the adapter can adjust to it, and setItems is skipped
                // when options is empty, which leaves the adapter as setup left it.
                adapter = new BottomSelectionAdapter();
                ((BottomSelectionAdapter)adapter).setup(getContext(), selectionType);
                if (!options.isEmpty()) {
                    ((BottomSelectionAdapter)adapter).setItems(options);
                }
                ((BottomSelectionAdapter)adapter).setOnItemSelectedListener(this::onOptionSelected);
                break;
        }
        // Attached only after the switch, so the horizontal manager chosen in the cuisine cases
        // takes effect.
        binding.optionsList.setLayoutManager(layoutManager);
        binding.optionsList.setAdapter(adapter);
    }

    /**
     * Clearing calls setSelectedTag with a null tag and true on the loader, then the caller's
     * clear listener with the tapped view, then dismisses.
     */
    private void onClearClicked(RestaurantLoader loader, View clearView) {
        if (loader != null) {
            loader.setSelectedTag(null,true);
        }
        if (clearClickListener != null) {
            clearClickListener.onClick(clearView);
        }
        dismiss();
    }

    /**
     * Stores the chosen tag in the loader, forwards the adapter's index to the listener, and
     * closes the sheet.
     */
    private void onTagSelected(RestaurantLoader loader, int index, Tag tag) {
        if (loader != null) {
            loader.setSelectedTag(tag,true);
        }
        if (optionsItemClickListener != null) {
            optionsItemClickListener.onClickOptionItem(index);
        }
        dismiss();
    }

    private void onOptionSelected(int index) {
        if (optionsItemClickListener != null) {
            optionsItemClickListener.onClickOptionItem(index);
        }
        dismiss();
    }

    /**
     * Title may be null or empty to hide the header, and a null listener simply turns picks into
     * plain dismissals.
     */
    public static SelectOptionBottomSheetDialogFragment newInstance(OnOptionsItemClickListener optionsItemClickListener, BottomSelectionType selectionType, String title) {
        SelectOptionBottomSheetDialogFragment fragment = new SelectOptionBottomSheetDialogFragment();
        fragment.optionsItemClickListener = optionsItemClickListener;
        fragment.selectionType = selectionType;
        fragment.title=title;
        return fragment;
    }

    public void setClearClickListener(View.OnClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    public void setOptions(ArrayList options) {
        this.options = options;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, because setupList passes viewModelFactory to
        // RestaurantLoader.obtain.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding must exist before setupList runs, since setupList writes the title, clear
        // button and list into its views.
        binding = SelectOptionSheetBinding.inflate(inflater, container, false);
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // setupList is called only from onCreateView, so no code path touches the binding after it
        // is cleared here.
        binding = null;
        super.onDestroyView();
    }
}
