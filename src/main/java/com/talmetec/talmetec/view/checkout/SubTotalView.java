/*
 * Shows an order's price breakdown at checkout: amount rows, deduction rows, a subtotal, a total
 * that includes tips, a financial disclosure button and a notice when the order is under a
 * delivery minimum. setAmounts moves the total and subtotal out of the amounts into their own
 * fields and views, then groups and sorts the rest into rows, while setDeductions records the
 * applied credit as it draws each deduction. The shown total is rebuilt from the total and tips
 * fields whenever either changes. showMinimumNotice depends on the type set through setType and
 * may defer its check to showPendingMinimum until the user's location is known.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.order.Amount;
import com.talmetec.talmetec.model.order.AmountDeduction;
import com.talmetec.talmetec.model.order.AmountGroup;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.service.MenuService;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.DisclosureDialogFragment;
import unnamed.FeeDescriptionDialogFragment;

public class SubTotalView extends LinearLayout
{
    private final TextView totalView;
    private final LinearLayout amountsContainer;
    private final LinearLayout deductionsContainer;
    private final TextView subtotalView;
    private final TextView tipLabel;
    private final TextView minimumNotice;
    private final TextView disclosureButton;
    /**
     * Last total from setAmounts or setTotal, without tips; the shown total adds tips to it.
     */
    private float total;
    /**
     * Parsed from the last deduction whose description mentions credit, reset on each
     * setDeductions call.
     */
    private float appliedCredit;
    private float subtotal = 0;
    private float deliveryFee = 0;
    private float tips;

    private ArrayList<Amount> amounts = new ArrayList<>();

    private MenuType menuType = MenuType.ON_DEMAND;

    /**
     * Set by showMinimumNotice when a subscriber's minimum can't be computed yet for lack of a
     * location; showPendingMinimum consumes it once.
     */
    private boolean pendingMinimumCheck = false;

    @Inject
    Repository repository;

    public SubTotalView(Context context, @Nullable AttributeSet attr)
    {
        super(context, attr);

        TalmetecApplication.getInstance().getAppComponent().inject(this);
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_subtotal_view, this);

        tipLabel = view.findViewById(R.id.layout_subtotal_view_tipLabel);
        totalView = view.findViewById(R.id.layout_subtotal_view_totalView);
        minimumNotice = view.findViewById(R.id.layout_subtotal_view_minimumNotice);
        subtotalView = view.findViewById(R.id.layout_subtotal_view_subtotal);
        disclosureButton = view.findViewById(R.id.layout_subtotal_view_disclosure_button);
        deductionsContainer = view.findViewById(R.id.layout_subtotal_view_deductionsContainer);
        amountsContainer = view.findViewById(R.id.layout_subtotal_view_amountsContainer);
    }

    private void updateTotalText() {
        // Clamps at zero, so total 5 with tips -8 shows 0.00 rather than a negative value.
        float amount = total + tips - 0;
        if(amount < 0) {
            amount = 0;
        }
        totalView.setText(String.format(Locale.US, getContext().getString(R.string.order_total_value_pending_merchant), amount));
    }

    public SubTotalView setAmounts(List<Amount> items, FragmentActivity activity, boolean showTips)
    {
        // A null list leaves existing rows, total and subtotal untouched.
        if (items == null)
            return this;

        amountsContainer.removeAllViews();

        // Works on a copy so the removals below don't change the caller's list.
        items = new ArrayList<>(items);
        // Example: total 25, subtotal 20, tips 3, fee 0 and tax 2 with showTips false send 25 and
        // 20 to their own views, drop tips and the zero fee, and leave only the tax row. With
        // showTips true, tips stay even at zero.
        for (Iterator<Amount> iterator = items.iterator(); iterator.hasNext(); ) {
            Amount amount = iterator.next();
            if("total".equals(amount.getName())) {
                setTotal(amount.getAmount());
                iterator.remove();
            } else if("subtotal".equals(amount.getName())) {
                setSubtotal(amount.getAmount());
                iterator.remove();
            } else if ("tips".equals(amount.getName())) {
                if(!showTips) {
                    iterator.remove();
                }
            }  else if(amount.getAmount() == 0) {
                iterator.remove();
            }
        }

        // Puts amounts with a display group first, by group name and then display name, and
        // ungrouped amounts after them by display name; this decides the row order below.
        Collections.sort(items, (a1, a2) -> {
            if(a1.getCustomerDisplayGroup() != null) {
                if(a2.getCustomerDisplayGroup() == null) {
                    return -1;
                } else if(a1.getCustomerDisplayGroup().equals(a2.getCustomerDisplayGroup())) {
                    return a1.getCustomerDisplayName().compareTo(a2.getCustomerDisplayName());
                } else {
                    return a1.getCustomerDisplayGroup().compareTo(a2.getCustomerDisplayGroup());
                }
            } else if(a2.getCustomerDisplayGroup() != null) {
                return 1;
            } else {
                return a1.getCustomerDisplayName().compareTo(a2.getCustomerDisplayName());
            }
        });

        // LinkedHashMap keeps the sorted order. Grouped amounts share one group per group name;
        // each ungrouped amount is keyed by its display name, so a later ungrouped amount with the
        // same name, or one matching a group name, replaces that entry.
        Map<String, AmountGroup> groups = new LinkedHashMap<>();
        for (Amount amount : items) {
            if(amount.getCustomerDisplayGroup() != null) {
                if(!groups.containsKey(amount.getCustomerDisplayGroup())) {
                    groups.put(amount.getCustomerDisplayGroup(), new AmountGroup(amount.getCustomerDisplayGroup()));
                }
                groups.get(amount.getCustomerDisplayGroup()).add(amount);
            } else {
                groups.put(amount.getCustomerDisplayName(), new AmountGroup(amount));
            }
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AmountGroup group : groups.values()) {
            final View row = inflater.inflate(R.layout.view_item_amount_group, amountsContainer, false);

            TextView title = row.findViewById(R.id.ViewItemAmountGroup_title);
            title.setText(group.getName());

            ImageView questionMark = row.findViewById(R.id.ViewItemAmountGroup_help);
            if (group.hasDetail()) {
                questionMark.setVisibility(VISIBLE);

                questionMark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built before the activity check; with no activity the tap
                        // shows nothing and logs no event.
                        DialogFragment dialog = FeeDescriptionDialogFragment.Companion.newInstance(group);
                        if(activity == null) {
                            return;
                        }
                        dialog.show(activity.getSupportFragmentManager(), "Fee Descriptions");
                        AnalyticsManager.logEvent(String.format(Locale.US, "User clicks on %s fee description", group.getName()));
                    }
                });
            }

            TextView value = row.findViewById(R.id.ViewItemAmountGroup_value);
            value.setText(String.format(Locale.US, "$%.2f", group.getTotal()));
            amountsContainer.addView(row);
        }

        return this;
    }

    public SubTotalView setFinancialDisclosure(Order order, FragmentActivity activity) {
        if (order == null)
            return this;
        // The button is hidden when the order has no disclosures; the click handler checks again
        // at tap time, reading the order's current list.
        if (order.getValidateFinancialDisclosures() == null || order.getValidateFinancialDisclosures().isEmpty()) {
            disclosureButton.setVisibility(GONE);
        } else {
            disclosureButton.setVisibility(VISIBLE);
        }
        disclosureButton.setOnClickListener((View view) -> {
            if (order.getValidateFinancialDisclosures() == null || order.getValidateFinancialDisclosures().isEmpty()) {
                return;
            }
            DialogFragment dialog = DisclosureDialogFragment.newInstance(order.getValidateFinancialDisclosures());
            if (activity == null) {
                return;
            }
            dialog.show(activity.getSupportFragmentManager(), "Commission Disclosure");
            AnalyticsManager.logEvent("user pressed show disclosure button in checkout page");
        });
        return this;
    }

    public SubTotalView setDeductions(Order order)
    {
        if(order == null)
            return this;

        // Rows are rebuilt and the credit reset on each call, so an order with no credit deduction
        // leaves appliedCredit at 0.
        deductionsContainer.removeAllViews();
        appliedCredit = 0;
        final ArrayList<AmountDeduction> deductions = order.amountDeductions;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AmountDeduction row : deductions) {
            // The match ignores case, and a later credit deduction overwrites an earlier one; a
            // missing or unparsable amount gives 0. Example: "Store Credit" with amount "5.5" sets
            // appliedCredit to 5.5.
            if(row.getDescription() != null && row.getDescription().toLowerCase().contains("credit")) {
                try {
                    appliedCredit = row.getAmountApplied() == null ? 0 : Float.parseFloat(row.getAmountApplied());
                } catch (NumberFormatException e) {
                    appliedCredit = 0;
                }
            }
            final View view = inflater.inflate(R.layout.layout_item_subtotal_deduction, deductionsContainer, false);
            final TextView title = view.findViewById(R.id.layout_item_subtotal_deduction_title);
            final TextView value = view.findViewById(R.id.layout_item_subtotal_deduction_amount);
            title.setTextColor(getResources().getColor(R.color.green2));
            value.setTextColor(getResources().getColor(R.color.green2));
            String desc = row.getDescription();
            if (desc != null) {
                title.setText(AppUtils.toTitleCase(desc));
            }

            // Example: "5.5" shows as -$5.50. A null or unparsable amount throws here, is caught,
            // and the value text keeps its layout default.
            try {
                value.setText(String.format(Locale.US, "-$%.2f", Float.valueOf(row.getAmountApplied())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            deductionsContainer.addView(view);
        }

        return this;
    }

    public SubTotalView setSubtotal(float value)
    {
        this.subtotal = value;
        subtotalView.setText(String.format(Locale.US, "$%.2f", value));
        return this;
    }

    public SubTotalView setTips(float tips) {
        // Recomputes the shown total from the stored total plus these tips, clamped at zero.
        this.tips = tips;
        updateTotalText();
        return this;
    }

    public float getAppliedCredit() {
        return appliedCredit;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public float getTips() {
        return tips;
    }

    public float getTotal() {
        return total;
    }

    public SubTotalView setTotal(float total)
    {
        this.total = total;
        // Adds the tips stored at this moment, so total 25 with tips 3 shows 28.00; unlike
        // updateTotalText this isn't clamped at zero.
        totalView.setText(String.format(Locale.US, getContext().getString(R.string.order_total_value_pending_merchant), total + this.tips));
        return this;
    }

    /**
     * Does nothing unless showMinimumNotice flagged a pending check, and clears the flag first so
     * it runs once per flag. It compares with the subtotal field; with no location yet the notice
     * is left as is. Example: minimum 10 and subtotal 7.5 show 2.50.
     */
    public void showPendingMinimum() {

        if(!pendingMinimumCheck)
            return;

        pendingMinimumCheck = false;

        UserProfileService userService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
        if(userService.hasLocation()) {
            float min = userService.getDistance();
            if(min > 0) {
                if(min > subtotal) {
                    minimumNotice.setVisibility(VISIBLE);
                    minimumNotice.setText(String.format(Locale.US, getResources().getString(R.string.current_minimum_notice), min - subtotal));

                    return;
                }
            }

            minimumNotice.setVisibility(GONE);
        }
    }

    /**
     * Derives a minimum from the user's subscription state and the menu type, then shows its gap
     * to the order's "subtotal" amount. Pickup and dine-in return before touching the notice,
     * leaving its visibility as it was.
     */
    public void showMinimumNotice(Order order)
    {
        UserProfileService userService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
        if(userService.getUser()  != null && userService.getUser().service_region_id.equals("13")){
            return; //This region does not have minimum checking
        }

        if(menuType == MenuType.PICKUP || menuType == MenuType.DINE_IN)
            return;

        float minimumAmount = 0f;
        // Subscribers whose order lacks member-only free delivery take the minimum from
        // getDistance, or defer the check when there is no location; the minimum then stays 0,
        // which hides the notice below.
        if(userService.isActiveSubscriber()) {
            if(!order.hasMemberOnlyFreeDelivery()) {
                if(userService.hasLocation()) {
                    minimumAmount = userService.getDistance();
                } else {
                    pendingMinimumCheck = true;
                }
            }
        } else {
            // Other users take the delivery minimum of this menu type's MenuService; a parse
            // failure is logged and leaves the minimum at 0.
            if(MenuService.forType(menuType).getDeliveryMinimum() != null) {
                try {
                    minimumAmount = Float.parseFloat(MenuService.forType(menuType).getDeliveryMinimum().getMinimum());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Zero means no minimum applies. Example: minimum 15 and subtotal 12 give a difference of
        // 3 and show the notice; a subtotal of 15 or more hides it.
        if (minimumAmount != 0) {
            float minDifference = minimumAmount - order.getAmountWithName("subtotal");
            if (minDifference > 0) {
                minimumNotice.setVisibility(VISIBLE);
                minimumNotice.setText(String.format(Locale.US, getResources().getString(R.string.current_minimum_notice), minDifference));
            } else {
                minimumNotice.setVisibility(GONE);
            }
        } else {
            minimumNotice.setVisibility(GONE);
        }
    }

    /**
     * Must be called before showMinimumNotice for the type to affect it; the default is ON_DEMAND.
     */
    public void setType(MenuType type) {
        menuType = type;
    }
}
