/*
 * Turns deep link parameters from either a JSON object or a URI query into one description of the
 * target. This covers the app section and its resolved type, plus any restaurant ids, filters,
 * promo code, meal id, collection id and names. Each constructor fills every field and sets type
 * once from section. The predicates then classify the link: a restaurant list, a filter list, a
 * collection, a promotional filter, or only an app section.
 */
package com.talmetec.talmetec.model.app;

import android.net.Uri;
import android.text.TextUtils;

import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantFilter;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class DeepLinkInfo {

	/**
	 * Set true by the JSONObject constructor and false by the Uri constructor, telling callers
	 * which source produced this object.
	 */
	private boolean isBranchIoDeepLink = true;

	public enum DeepLinkType {
		DELIVERY,
		PICKUP,
		DINE_IN,
		DINNER_SHUTTLE,
		LUNCH_SHUTTLE,
		ORDERS,
		MEMBERSHIP,
		REWARDS,
		PROFILE,
		REFERRAL,
		GROCERY,
		PLAY_STORE,
		WAITLIST,
		WALLET_CREDIT,
		SWEETLAB_WALLET_CREDIT,
		UNKNOWN
	}

	private String section, mealId;
	private ArrayList<String> restaurantIds;
	private ArrayList<String> filters;
	private String source;
	private String promoCode;
	private String name;
	private String foreignName;
	private String collectionId;
	/**
	 * Final and derived from section in each constructor, so setSection afterwards does not change
	 * it.
	 */
	private final DeepLinkType type;

	public String getCollectionId() {
		return collectionId;
	}

	public String getDisplayName() {
		// The foreign name is used only when the app runs in a foreign language and that name is
		// non-empty; otherwise name, which may be empty.
		return LocaleManager.isForeignLanguage() && !TextUtils.isEmpty(foreignName) ? foreignName : name;
	}

	public ArrayList<String> getFilters() {
		return filters;
	}

	public String getForeignName() {
		return foreignName;
	}

	public String getMealId() {
		return mealId;
	}

	public String getName() {
		return name;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public RestaurantFilter getPromotionalFilter() {
		// Returns null unless the link is valid, has a display name and carries at least one
		// restaurant id.
		if (isValid() && !TextUtils.isEmpty(getDisplayName()) && !restaurantIds.isEmpty()) {
			return new RestaurantFilter(getDisplayName(), restaurantIds);
		}
		return null;
	}

	public ArrayList<String> getRestaurantIds() {
		return restaurantIds;
	}

	public String getSection() {
		return section;
	}

	public String getSource() {
		return source;
	}

	public DeepLinkType getType() {
		return type;
	}

	public boolean hasMealId() {
		return !TextUtils.isEmpty(mealId);
	}

	public boolean hasOnlyAppSectionInfo() {
		// True for a known section with nothing else attached, e.g. section=rewards alone; any
		// promo, meal, collection, filters or qualifying restaurant ids make it false.
		return !isValidRestaurantListLink() &&
				!isValidRestaurantFilterLink() &&
				TextUtils.isEmpty(promoCode) &&
				type != DeepLinkType.UNKNOWN &&
				!isValidCollectionLink() &&
				TextUtils.isEmpty(mealId);
	}

	public boolean isBranchIoDeepLink() {
		return isBranchIoDeepLink;
	}
    /**
     * Only the delivery, pickup, dine-in and grocery link types match a menu type; shuttle and
     * other types never do.
     */
    public boolean isNeedToHandleDeepLinkForMenuType(MenuType type) {
        return  (this.type == DeepLinkType.DELIVERY && type == MenuType.ON_DEMAND) ||
                (this.type == DeepLinkType.PICKUP && type == MenuType.PICKUP) ||
                (this.type == DeepLinkType.DINE_IN && type == MenuType.DINE_IN) ||
                (this.type == DeepLinkType.GROCERY && type == MenuType.GROCERY);
    }

	public boolean isValid() {
		// Any single signal is enough, so a recognised section alone, with no ids or codes,
		// already makes the link valid.
		return isValidRestaurantListLink() || isValidRestaurantFilterLink() || !TextUtils.isEmpty(promoCode) || type != DeepLinkType.UNKNOWN || isValidCollectionLink() || !TextUtils.isEmpty(mealId);
	}

	public boolean isValidCollectionLink() {
		return isRestaurantListLinkType() && !TextUtils.isEmpty(collectionId);
	}

	public boolean isValidRestaurantListLink() {
		// valid restaurant_id
		return isRestaurantListLinkType(type) && !restaurantIds.isEmpty() && (restaurantIds.size() > 1 ? !TextUtils.isEmpty(getDisplayName()) : true);
	}

	private boolean isValidRestaurantFilterLink() {
		return isRestaurantListLinkType() && !filters.isEmpty();
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public void setFilters(ArrayList<String> filters) {
		this.filters = filters;
	}

	public void setForeignName(String foreignName) {
		this.foreignName = foreignName;
	}

	public void setMealId(String mealId) {
		this.mealId = mealId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public void setRestaurantIds(ArrayList<String> restaurantIds) {
		this.restaurantIds = restaurantIds;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public DeepLinkInfo(JSONObject params) {
		// optString yields an empty string for absent keys, so in this constructor the string
		// fields are empty rather than null.
		section = params.optString("section");
		mealId = params.optString("meal_id");

		// A meal id with no section defaults the section to delivery, so the type becomes
		// DELIVERY.
		if (TextUtils.isEmpty(section) && !TextUtils.isEmpty(mealId)) {
			section = "delivery";
		}

		String restaurantId = params.optString("restaurant_id");
		String restaurantIdsString = params.optString("restaurant_ids");
		restaurantIds = new ArrayList<>();

		// Here restaurant_id is taken as one id, while restaurant_ids is stripped of spaces and
		// split on commas, e.g. "12, 34" becomes 12 and 34; both lists are appended, duplicates
		// included.
		if (!TextUtils.isEmpty(restaurantId)) {
			restaurantIds.add(restaurantId);
		}

		if (!TextUtils.isEmpty(restaurantIdsString)) {
			restaurantIds.addAll(Arrays.asList(restaurantIdsString.replaceAll(" ", "").split(",")));
		}

		String filter = params.optString("filter");
		String filters = params.optString("filters");
		this.filters = new ArrayList<>();

		if (!TextUtils.isEmpty(filter)) {
			this.filters.add(filter);
		}
		if (!TextUtils.isEmpty(filters)) {
			this.filters.addAll(Arrays.asList(filters.replaceAll(" ", "").split(",")));
		}

		source = params.optString("source");
		promoCode = params.optString("promo_code");
		name = params.optString("name");
		foreignName = params.optString("foreign_name");
		collectionId = params.optString("collection_id");
		isBranchIoDeepLink = true;

		type = getDeepLinkType(section);
	}

	public DeepLinkInfo(Uri uri) {
		// getQueryParameter returns null for absent parameters, so fields filled here may be null
		// where the JSON path gives empty strings.
		section = uri.getQueryParameter("section");
		mealId = uri.getQueryParameter("meal_id");

		if (TextUtils.isEmpty(section) && !TextUtils.isEmpty(mealId)) {
			section = "delivery";
		}

		String restaurantIdParam = uri.getQueryParameter("restaurant_id");
		String restaurantIdsParam = uri.getQueryParameter("restaurant_ids");
		restaurantIds = new ArrayList<>();

		if (!TextUtils.isEmpty(restaurantIdParam)) {
			// Unlike the JSON path, restaurant_id is also split on commas here, so it can carry
			// several ids.
			restaurantIds.addAll(Arrays.asList(restaurantIdParam.replaceAll(" ", "").split(",")));
		}

		if (!TextUtils.isEmpty(restaurantIdsParam)) {
			restaurantIds.addAll(Arrays.asList(restaurantIdsParam.replaceAll(" ", "").split(",")));
		}

		String filterParam = uri.getQueryParameter("filter");
		String filtersParam = uri.getQueryParameter("filters");

		filters = new ArrayList<>();

		if(!TextUtils.isEmpty(filterParam)){
			// filter is split like filters here, whereas the JSON path keeps it as a single entry.
			filters.addAll(Arrays.asList(filterParam.replaceAll(" ", "").split(",")));
		}

		if(!TextUtils.isEmpty(filtersParam)){
			filters.addAll(Arrays.asList(filtersParam.replaceAll(" ", "").split(",")));
		}

		source = uri.getQueryParameter("source");
		promoCode = uri.getQueryParameter("promo_code");
		name = uri.getQueryParameter("name");
		foreignName = uri.getQueryParameter("foreign_name");
		collectionId = uri.getQueryParameter("collection_id");
		isBranchIoDeepLink = false;

		type = getDeepLinkType(section);
	}

	public boolean isRestaurantListLinkType() {
		return isRestaurantListLinkType(type);
	}
	/**
	 * Matching is exact and case-sensitive, so "Pickup" gives UNKNOWN; several spellings map to
	 * one type, and WAITLIST and the wallet credit types are never produced here.
	 */
	private DeepLinkType getDeepLinkType(String section) {
		if (TextUtils.isEmpty(section)) {
			return DeepLinkType.UNKNOWN;
		}
		DeepLinkType type;
		switch (section) {
			case "pickup":
				type = DeepLinkType.PICKUP;
				break;
			case "delivery":
				type = DeepLinkType.DELIVERY;
				break;
			case "grocery":
				type = DeepLinkType.GROCERY;
				break;
			case "membership":
				type = DeepLinkType.MEMBERSHIP;
				break;
			case "dinein":
			case "dine-in":
			case "dine in":
				type = DeepLinkType.DINE_IN;
				break;
			case "shuttle":
			case "lunch":
			case "lunchshuttle":
			case "lunch shuttle":
				type = DeepLinkType.LUNCH_SHUTTLE;
				break;
			case "dinnershuttle":
			case "dinner":
			case "dinner shuttle":
			type = DeepLinkType.DINNER_SHUTTLE;
				break;
			case "orders":
				type = DeepLinkType.ORDERS;
				break;
			case "reward":
			case "rewards":
				type = DeepLinkType.REWARDS;
				break;
			case "profile":
				type = DeepLinkType.PROFILE;
				break;
			case "referral":
			case "referrals":
				type = DeepLinkType.REFERRAL;
				break;
			case "play_store":
				type = DeepLinkType.PLAY_STORE;
				break;
			default:
				type = DeepLinkType.UNKNOWN;
				break;

		}

		return type;
	}

	/**
	 * Only delivery, pickup and dine-in links can carry restaurant lists, filters or collections.
	 */
	private boolean isRestaurantListLinkType(DeepLinkType type) {
		return (type == DeepLinkType.DELIVERY ||
				type == DeepLinkType.PICKUP ||
				type == DeepLinkType.DINE_IN);
	}
}
