#!/usr/bin/env python3
"""Rewrites the layouts written for the code (placeholders named from the bindings) in their plainest working form.

    layouts.py RES_LAYOUT_DIR SOURCE_DIR... [-x SOURCE_DIR_LEFT_OUT]...

e.g. `build/layouts.py src/main/res/layout src/main/java stubs -x src/main/java/com/talmetec` (the customer app) or
`build/layouts.py talmetec/src/main/res/layout src/main/java/com/talmetec talmetec/src/main/java talmetec/stubs`. Each root type, id and view
type stays; what changes is where the views are and how big:
- an empty container holds the views named for the same thing (cl_mine_bank holds tv_mine_bank and iv_mine_bank;
  ll_order_status_card holds tv_title_order_status_card);
- a CoordinatorLayout's empty app bar takes the views above its list, which scroll away (the list has the page's
  height); a page's empty CoordinatorLayout that the code shows (an empty or error page stands in its place
  otherwise) holds that app bar and the views from it through the list;
- views follow one another top to bottom, each wrap_content, a page's title bar (or the view the code pads for the
  status bar) first, its bottom bar last; a row or card keeps its images side by side and its texts beside them; a
  page's other fragment container (the mini cart's list, a filter's list) lies over what fills the page; a list, pager
  or scroll view takes the height that is left of a page (0dp with weight 1, or constrained to the bottom), and so do
  a frame the code puts a fragment in, an include of a layout that fills and a custom view whose own layout scrolls (a
  list, a scroll or refresh view: that layout then fills the view); they wrap their content elsewhere, but in a
  scroll view whose class measures its content at its own height (that content then fills it); a list whose
  code lays its items side by side wraps its height; a custom view that lays out its own content (a layout, text or
  image underneath) wraps it instead of a fixed 24dp, but a view that makes a pager of its own (a banner) is as high as
  a loaded image; a tab strip (its tabs as high as it), or a view holding one, is a tab bar's height; a row the code
  inflates into a list or column (not a pager's page) wraps its content; an image the code loads (Glide's `into`) is
  64dp a side where it would wrap;
- a view that the code using the layout (or a layout including it) sets visible, by its name or one the code gives it
  (`val widget = this.x`), starts gone (not one it shows unless told, `isVisible = !x`, nor one that fills a page: its
  content), and so does the empty state of a list (named `empty`); a view whose text that code reads back (and every
  input) starts empty, its placeholder as the hint;
- an image that code names (binds, finds or listens to, by its id or that of the container holding it, not the page's
  root) and that neither its layout nor that code gives art (a resource, a drawable, a loaded picture) shows the app's
  placeholder for the role its name tells (back, close, share, plus, more, collect: ROLE_ART); an image it doesn't name
  shows none;
- the root of an activity's or fragment's page has the theme's background and is clickable, so a page shown over
  another hides it and takes its taps; a fragment's view inflated with no parent fills its container (its root is a
  page); a layout the code inflates into a parent is a part of that page and wraps its content.
A layout with attributes the generator never wrote (paddings, text sizes, side margins: written by hand) stays as it
is, and so do the few in KEPT, finished by hand. Running it again changes nothing.
"""
import re
import sys
from pathlib import Path
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
APP = "http://schemas.android.com/apk/res-auto"
TOOLS = "http://schemas.android.com/tools"
PREFIXES = {ANDROID: "android", APP: "app", TOOLS: "tools"}
for uri, prefix in PREFIXES.items():
    ET.register_namespace(prefix, uri)


def a(name):
    return "{%s}%s" % (ANDROID, name)


def p(name):
    return "{%s}%s" % (APP, name)


# Layouts finished by hand where the code using them can't tell the script what they need.
KEPT = {"nim_message_item.xml", "order_status_buttons_item_layout.xml", "ft_common_title_bar.xml",
        "ft_message_activity_text_layout.xml", "ft_message_chat_activity.xml",
        "order_login_fragment_layout.xml", "order_list_title_view_layout.xml"}
# A market tab's title: its label with the review count beside it, both within the tab strip (a tap on the label is
# the tab's), spaced from the tab before it.
KEPT |= {"market_home_magic_indicator_title.xml"}
# A restaurant's menus: the Chinese one's recommended strip and its line on top (its scroll view scrolls them away), then
# the category column beside the goods; the English one's list fills its page, the shipping tabs and category tabs over
# its top (the tabs move up as the list scrolls, the list's header leaves room for them).
KEPT |= {"fragment_restaurant_goods_list.xml", "fragment_restaurant_parent_layout.xml"}
# The confirm page's coupon card: each of its displays starts gone; the code shows the one the coupons call for, so the
# card is as tall as that one (a finger reaches its middle).
KEPT |= {"order_create_coupon_card_layout.xml"}
# The Account tab: its user card first, then the top bar (name and icons in one row), which starts gone (no code shows
# it; the card holds the name and icons); the card's language, message and settings entries hold their icons, the
# personal-info entry its text and arrow.
KEPT |= {"home_mine_fragment_layout.xml", "mine_user_info_card_layout.xml", "mine_ceiling_top_view_layout.xml"}
# The profile page: the avatar and nickname rows hold their views, the birthday and mobile rows their arrows.
KEPT |= {"activity_user_info_v2_layout.xml"}
# The settings page: a scrolling column of rows, each labelled, the values beside their labels.
KEPT |= {"activity_setting.xml"}
# The login forms' rows: the country code (its tap area holding it), the phone input and its clear icon in one row; the
# password input, its clear icon and its show toggle in one row.
KEPT |= {"login_country_phone_input_view.xml", "login_password_content_layout.xml"}
# The payment form's phone row, as the login form's: the country code inside its tap area, the phone input, its clear icon.
KEPT |= {"payment_view_country_phone_input.xml"}
# The tip chooser: a tip's rate shows in every kind of tip (the code hides it only where a rate is empty), and the tips
# share one row (each is given weight 1 at no width).
KEPT |= {"order_tips_view_layout.xml", "order_tip_select_dialog_item_layout.xml"}
# A payment list page (its two layouts are one): the refresh view holds the list it refreshes and takes the height left.
KEPT |= {"payment_activity_base_refresh.xml", "payment_activity_transactions.xml"}
# The mini cart: a bar at a page's foot, its cart (icon, count, price) or the closed restaurant's strip beside its buy
# button, under the discount and membership prompts (the code shows the cart or the strip in turn).
KEPT |= {"layout_mini_shop_cart_view.xml"}
# The mini cart's price: the coupon-applied block (its description, price and dash price in one row, the discount
# under them) or the plain price with its dash price beside it, whichever the code shows.
KEPT |= {"mini_shop_card_price_view_layout.xml"}
# A market's category entry: its icon over its name, whole in the fifth of the width the code gives the entry. A dish on
# the goods landing's two columns: its picture over its name, price (with the plus beside it) and restaurant. A dish of
# the options page's three columns of other dishes: its picture and plus over its name and price, as wide as the column;
# the columns under their heading ("More from" the restaurant).
KEPT |= {"market_rest_home_category_item_layout.xml", "item_goods_landing.xml", "recommend_goods_list_item_layout.xml",
         "recommend_goods_list_card_view_layout.xml"}
# A share sheet entry: its icon over its name, a column in its grid cell.
KEPT |= {"share_dialog_item.xml"}
# A restaurant's points rule sheet: its title over the rules (each rule's title over its lines) over its button; an
# Account tab's benefit: its name centred on one line under its icon.
KEPT |= {"restaurant_detail_points_explain_dialog.xml", "restaurant_detail_points_explain_item.xml",
         "mine_fragment_benefit_item_layout.xml"}
# The mini cart's discount strip: one row (its icon, the discount's words, the top-up button or the membership tag the
# code shows in turn, its end image) under the picks, over its shadow; the open cart's top-up button, which the code gives
# no words, reads "Add more", as the bar's does.
KEPT |= {"mini_shop_cart_picks_and_discount_view.xml"}
# The mini cart's list: its discount strip, the clear button and count over the cart's dishes, the top-up dishes under
# them over their spacer (the code collapses the spacer under the strip with it). The dishes keep a row's height (one
# with its option at text size 1.3); on a short screen what lies under them is cut off at the panel's foot.
KEPT |= {"restaurant_mini_shopcart_layout.xml"}
# The top-up dishes: one dish is a row in the list's place (its photo and plus, then its name over its price, as a dish
# of the list of several).
KEPT |= {"restaurant_detail_consolidation_sliding_view_layout.xml"}
# A dish of the list of several to top up with: its plus drawn as the one dish's (which the code sets no art on); the
# list's pull footer, past its last dish, "All" under its image (the code sets neither), within its 40dp.
KEPT |= {"consolidation_sliding_item_view_layout.xml", "item_consolidation_goods_more.xml"}
# A dish's add-to-cart stepper: minus, count and plus in one row over its background, the plus at its end, so showing the
# minus and count (once the dish is in the cart) leaves the plus where it was.
KEPT |= {"layout_add_cart_view.xml"}
# A mini cart list's dish: its photo, its option (in the row the code hides), name and price, then "-", count and "+".
KEPT |= {"restaurant_mini_shop_cart_goods_item_layout.xml"}
# A Chinese menu dish's add control: the stepper (minus, count, plus in one row over its masks, the plus at its end, so it
# keeps its place as the minus and count come and go) and the options button (its words, count and mask) each inside the
# group the code shows or hides, so a reused row keeps none of the other's.
KEPT |= {"layout_add_goods.xml"}
# The errand landing page: its title over the card the code pushes below it, whose scroll view holds the map, the entry
# card (its addresses) and the banners, so the page scrolls to them.
KEPT |= {"errand_landing_page_activity_layout.xml"}
# The home's bottom float (its prompts, the order float) lies over the app bar, which lifts itself (4dp) and on a small
# screen reaches down to the float.
# Its stubs' views keep the stubs' ids, so the views placed below them stay below them once they are shown.
# Both stubs are as wide as Home: the order float is one bar, as on the Orders and Account tabs.
KEPT |= {"view_stub_home_bottom_float.xml", "home_bottom_flow_view.xml"}
# The message centre's entrances: each (activity, local-life chats, system messages) holds its icon and unread count;
# they share one row (the page doesn't scroll).
KEPT |= {"my_message_list_top_entrance_view.xml"}
# The order detail: its map, photo and list scroll together between the title and the bottom card; its back-to-top icon
# floats over the scroll's end; the notification prompt under the bottom card starts gone (nothing sets it up), and the
# bottom card and back-to-top icon keep to the page's foot without it. Its title bar holds back, title and help in one
# row.
KEPT |= {"order_detail_activity_layout.xml", "order_detail_toolbar_layout.xml"}
# A courier's page: its cards scroll under the title bar (the container the fragment goes in is a scroll view).
KEPT |= {"order_deliverer_home_activity_layout.xml"}
# The tip change dialog: its tips share one row (the code gives each weight 1 at no width).
KEPT |= {"fragment_refund_tips_dialog_layout.xml"}
# An order detail's status card: its status description row (desc_str_layout, which the code shows and listens on) holds
# the description and its explanation icon.
KEPT |= {"order_detail_status_info_card_layout.xml"}
# The recommendations' card (the order detail's, the paid page's): its title block holds the title and "More" in one row
# on top, over the countdown and the restaurants.
KEPT |= {"pursuit_restaurant_widget_layout.xml"}
# The tip amount dialog: its title and description, then the currency beside the amount input in one row, then Save.
KEPT |= {"dialog_refund_tips_input_layout.xml"}
# The friend-pays page (it doesn't scroll): its pay countdown and "Ask a friend to pay" at the page's foot.
KEPT |= {"order_proxy_payment_activity_layout.xml"}
# Paying an order online: the pay method, tip and price details scroll; the amount and Confirm stand in a bar at the foot.
KEPT |= {"activity_online_payment.xml"}
# The old confirm page's tableware dialog: its title and close over the choice, the list taking the height left above
# the Sure bar at its foot.
KEPT |= {"order_tableware_select_layout.xml"}
# The super coupon landing: its title over a CoordinatorLayout whose collapsing app bar holds the coupons and deity pack
# over their top art (the skeleton meanwhile), the indicator and filter pinned under them, over the restaurants' pager.
KEPT |= {"alliance_restaurant_landing_activity_layout.xml"}
# The coupon page: its confirm bar at the bottom holds the texts its button shows (the code writes them as the
# button's), and its backgrounds lie behind the title, so the list has the height between the title and the bar.
KEPT |= {"order_select_coupon_activity_v3_layout.xml"}
# A coupon row: its tap area (cl_coupon_content, which the code listens on) lies over the coupon's name and price.
KEPT |= {"coupon_list_item_layout.xml"}
# A dish's attributes dialog: its content sheet (cl_attributes_content, which the code gives its background and top
# margin) holds the title card over the container its pages are put in.
KEPT |= {"en_good_attributes_dialog_fragment_layout.xml", "ch_good_attributes_dialog_fragment_layout.xml"}
# A restaurant's title bar: one row, the back icon, the search box taking the width between (its icon over the input,
# which the code widens up to the box, the input's words starting past the icon), then collect and share with their
# red packets at the end.
KEPT |= {"restaurant_detail_title_bar_view_layout.xml"}
# A coupon card's name and price: its swell price (and icon) inside the swell layout, which the code shows only for a
# deity pack's coupon.
KEPT |= {"coupon_list_item_name_and_price_card_layout.xml"}
# A membership plan tile wraps its width: the plans stand side by side in a list that doesn't scroll sideways.
KEPT |= {"member_detail_package_adapter_layout.xml"}
# The membership pay bar: its pay method row (cl_pay_method_view, which the code listens on) holds the method's icon,
# label, name, discount and arrow.
KEPT |= {"member_detail_pay_bottom_view_layout.xml"}
# A coupon package's landing page: its title over the collapsing header (the package's background card) and the
# scrolling coupons with their description, the pay bar at the foot.
KEPT |= {"buy_coupon_package_content_layout.xml"}
# A voucher pack's detail: the cards (coupons, price, explanation, restaurant) in the card column the code shows, which
# scrolls; the price bar (price, dash price, promotion, pay) at the foot.
KEPT |= {"voucher_activity_detail_layout.xml"}
# A voucher pack's price card: the quantity (tv_voucher_price_number, which the code reads back) starts at 1.
KEPT |= {"voucher_detail_view_price_card_layout.xml"}
# A membership grade card (126dp in its pager): the logo, title and manage link in the top row, then the task tips row
# holding its text, sub tips and info icon (the code listens on the row).
KEPT |= {"vip_detail_level_card_layout.xml"}
# The membership cancel and reward dialogs: the scroll view wraps its column (the dialog's window wraps it), the buttons
# at its foot.
KEPT |= {"vip_manager_close_subscribe_dialog_fragment_layout.xml", "vip_manager_reward_dialog_fragment_layout.xml"}
# The super coupon swell dialog: its card (close icon, the swell view, the swelled view) in a scroll view that wraps it
# (the dialog's window wraps it) and scrolls once it is higher than the screen.
KEPT |= {"super_coupon_swell_dialog_fragment.xml"}
# The wallet top-up page: its cards scroll between the title bar and the pay bar at the foot.
KEPT |= {"activity_wallet_recharge.xml"}
# The second program's intro: the left_right line 1dp high under the slides, not filling the column above the text and
# buttons; the intro's own "Log in" before the social buttons, so its binding finds it before the Facebook button's inner
# login_button.
KEPT |= {"activity_intro.xml"}
# The second program's home: its bottom tab bar as wide as the page (its tabs share the width); the pages end above it.
KEPT |= {"activity_home.xml"}
# The second program's profile: each row (a container the code listens on) holds its label, and Log out says so.
KEPT |= {"fragment_profile.xml"}
# The second program's share methods: side by side, each (a container the code listens on) holding its label.
KEPT |= {"select_restaurant_method.xml"}
# The second program's address form: its view_cover a 1dp line, not filling the column below Save and Confirm.
KEPT |= {"fragment_enter_address.xml"}
# The second program's order review: a long page (the driver, each meal, the Plus banner, then Get help and Submit)
# that scrolls under its toolbar.
KEPT |= {"activity_past_order_review.xml"}
# An order list card: its goods container holds the goods list and the single dish, which the code shows in turn.
KEPT |= {"order_list_card_restaurant_and_goods_layout.xml"}
# The pay-success pop: its order-task card starts gone (the code shows it once it has the order's task).
KEPT |= {"order_pay_success_pop_activity_layout.xml"}
# The order detail's header: its order-task card starts gone, as the pay-success pop's.
KEPT |= {"order_detail_header_layout.xml"}
# A restaurant page's tab title: one row in its strip, the back-to-top icon, the gap the code widens, the title and its
# count, centred in the strip's height.
KEPT |= {"restaurant_detail_switch_bar_title.xml"}
# A restaurant's reviews: the filters over the list, which takes the height left.
KEPT |= {"fragment_restaurant_evaluate_layout.xml"}
# A cart screen's restaurant card: its header (photo, name, shipping, delete), the dishes, then the price column
# beside Checkout in a ConstraintLayout (the code sets the column's end margin as a ConstraintLayout's child).
KEPT |= {"max_shopping_cart_item_layout.xml"}
# A Home entrance: its icon (big or small, with its bubble at the corner) over its name, a column in its grid cell.
KEPT |= {"item_entrance_big_and_small.xml"}
# A restaurant's feedback popup: its column holds the find-similar row (labelled) over the dislike row (icon, name).
KEPT |= {"feedback_find_similarity_and_records_view_layout.xml"}
# The Chinese page's review tab title: one row in its 24dp strip, the type icon beside the title.
KEPT |= {"restaurant_detail_review_magic_title_view_layout.xml"}
# The points page's title bar: one row in its 44dp bar, the back icon, the points icon, the title, the rule link at the end.
KEPT |= {"restaurant_points_title_view_layout.xml"}
# The Chinese restaurant page: its content (the app bar with the tabs, then the menu) starts under the title bar, as the
# English page's does, so the back icon lies over none of the tabs, and ends at the mini cart's top; a dark band lies
# behind the bar.
KEPT |= {"restaurant_detail_ch_activity_layout.xml"}
# A dish ranking: its title bar (back icon, title) over a CoordinatorLayout whose app bar holds the ranking's header,
# which scrolls away over the dishes, taking the height left above the mini cart, which starts gone (the code shows it
# once the cart's answer is in).
KEPT |= {"goods_ranking_list_activity_layout.xml"}
# Home: its top (banners, search) and content (banner, entrances, tags) scroll away with the feed; the filter stays pinned.
KEPT |= {"fragment_wm_module_home_layout.xml"}
# The address search card: one row, the city (its tap row holds its name) beside the search input or its click-only text.
KEPT |= {"address_detail_search_input_card_view_layout.xml"}
# The change-address page: its login button stands in its bottom bar, which the code shows only to a logged-out user.
KEPT |= {"address_change_address_activity_layout.xml"}
# The address form: the map fills the page under the title; the form pager is a card above Save and Delete at the foot.
KEPT |= {"address_create_activity_layout.xml"}
# The address form's card: one scroll view holding the address and the other cards, its recommendation bubbles laid over
# them (a frame, as the code places them by margins).
KEPT |= {"create_address_detail_fragment_layout.xml"}
# The add-card forms: the chosen country's name lies in its tap row; Stripe's fields stand number, month, year, CVC.
KEPT |= {"payment_activity_stripe_add_card.xml", "payment_activity_adyen_add_credit_card.xml"}
# The after-sales application: its title, then a scroll view holding the account, the email, the goods (with the
# total's prompt) and the reason, over the submit button at the page's foot.
KEPT |= {"activity_after_sales_submit.xml"}
# The new confirm page: the expiry-discount strip over its bottom bar, which no code of that page fills, starts gone.
KEPT |= {"order_create_activity_layout.xml"}
# The voucher-package prompt (old confirm page): its two options, taller than a screen together, in a scroll view.
KEPT |= {"order_dialog_buy_voucher_prompt_layout.xml"}
# The new confirm page's bottom bar (a row): the price pill takes the width beside the pay button.
KEPT |= {"order_create_bottom_pay_card_layout.xml"}
# The group delivery page: its top (logo, address, calendar, category and meal bars) in one app bar child, whose
# minimum height the code sets to the bars it shows, so the bars stay pinned and the list of groups under them scrolls;
# the page is the CoordinatorLayout, the shadow at its top (placed by the code's top margin), the other pages over it.
KEPT |= {"activity_group_delivery.xml"}
# Rows of the group delivery calendar and the member restaurants' filters, as wide as their words, so every day and
# filter lies on the screen in its strip (which doesn't scroll).
KEPT |= {"item_group_delivery_calendar.xml", "member_restaurant_filter_adapter_layout.xml"}
# The Chinese restaurant list: the filter panel's container after the pager it lies over, so it is drawn over it and
# takes its touches.
KEPT |= {"activity_restaurants_list.xml"}
# Its filter panel: a white column (clear, the filters' list in the height left, confirm) over the dim area below it,
# which closes the panel when tapped.
KEPT |= {"layout_restaurant_all_filter.xml"}
# The search results' deal banner: its pager as high as its cards (a pager doesn't wrap its pages).
KEPT |= {"daily_special_offer_banner_layout.xml"}
# The fan deals page's title: the status spacer, one row (back, the logo or title and subtitle, rule, share), then the
# search box, within the top the page leaves it, so nothing of it lies over the tab strip.
KEPT |= {"landing_fan_deals_goods_seckill_top_layout.xml"}
# The Chinese page's shipping tab title: the title and the distance in one row centred in the 30dp bar, the tag at its
# corner.
KEPT |= {"restaurant_detail_double_shipping_type_magic_indicator_item_title_layout.xml"}
# The fan deals page, the ranking list and a market's home: a CoordinatorLayout whose collapsing app bar holds the
# page's header (the tab strip at its foot), scrolled away over the pager or the tab's container, which fills the page.
# The market's search bar (one row: back, the search box, collect, search, share) lies over the top, outside the
# CoordinatorLayout, so the app bar's listener resizing its search box lays nothing of the app bar out again.
KEPT |= {"landing_fan_deals_goods_activity_layout.xml", "activity_ranking_list.xml", "market_rest_home_content_layout.xml",
         "layout_market_search_view.xml"}
# The restaurant list page (Food): its search bar over the content the code shows once the first list is in (invisible
# till then, not gone, so its pager lays out its pages), whose collapsing header (the recommended goods, gone until the
# code fills them, over the category strip it keeps pinned) scrolls away over the pager of lists, the filter's
# drop-down over the pager, the cart and back-to-top icons at its end; the skeleton stands in the content's place
# meanwhile.
KEPT |= {"restaurants_list_en_activity_layout.xml"}
# The QR scanner: the camera preview fills the page below the back icon, title and entries.
KEPT |= {"activity_qr_code_scan.xml"}
# The coupons page's title bar: one row, the back icon at its start, the title in the width between, the enter-code and
# rule links at its end.
KEPT |= {"coupon_list_title_layout.xml"}
# The order search page: one row under its title view, the back icon at its start, the rounded search box (holding the
# text field and its close icon) in the width between, the search word at its end; the results fill the page below.
KEPT |= {"order_search_activity_layout.xml"}
# The push banner: its title first, its message under it, both beside the skip icon at the banner's end.
KEPT |= {"widgets_message_dialog_layout.xml"}
# School meals: the cover, restaurant bar and menu row in the app bar's top view (its minimum height the code sets to the
# title bar and menu row, so they stay pinned), scrolled away over the menu, which ends at the mini cart; in the menu the
# category column (88dp, as the market's) beside the dish list, its sticky dish title over the list's top.
KEPT |= {"activity_school_meals_restaurant_layout.xml", "fragment_school_meals_restaurant_goods_list.xml"}
# The English search page: its search bar (back, box) on top, as the other pages' bars, the suggestions and results
# under it.
KEPT |= {"restaurants_search_en_fragment_layout.xml"}
# The delivery-option sheet: its close and address on top, the options, call switch, photos and note in a scroll view
# that takes the height left, the submit button at its foot, so a sheet taller than the screen keeps it in reach.
KEPT |= {"ui_delivery_option_dialog_layout.xml"}
# The PIN code toggle dialog: its closed-state label and prompt inside the box the code shows only while the PIN is off;
# its switch drawn, marked while on.
KEPT |= {"order_confirm_pin_code_toggle_dialog_layout.xml"}
# The order detail's group info card: its fold/unfold words inside the toggle the code listens to, at the card's foot.
KEPT |= {"order_detail_group_info_card_layout.xml"}

# The privacy manager's recommendation switch and the order-status reminders' two switches: each a grey square, its
# mark drawn when on.
KEPT |= {"activity_privacy_manager.xml", "activity_order_status_prompt.xml"}
# The paid page: its back inside the title bar the code listens to, so a finger on it opens the order's detail.
KEPT |= {"order_pay_success_detail_activity_layout.xml"}
# The Chinese and English landings: the error back inside the error view, which starts gone, so it shows with it only;
# the English error view fills the page, so the error box its code centres there leaves the back clear.
KEPT |= {"ch_landing_activity_layout.xml", "simple_restaurant_landing_activity_layout.xml"}
# Attributes only a hand writes; the generator wrote none of them.
BY_HAND = re.compile(r"^(padding.*|layout_margin(Start|End|Left|Right|Bottom)?|textSize|textStyle|scaleType|"
                     r"contentDescription|drawablePadding|minHeight|checkMark|layoutDescription|"
                     r"layout_constraint(Start_toEndOf|End_toStartOf)|layout_toEndOf|layout_centerVertical|"
                     r"constraint_referenced_ids|type)$")

# Where a view sits in its parent: rewritten here. layout_behavior, layout_gravity and the like stay.
PLACE = re.compile(r"^(layout_constraint(Top|Bottom|Start|End|Left|Right|Baseline)_to\w+|layout_constraint\w*_bias|"
                   r"layout_below|layout_above|layout_alignParent\w+|layout_marginTop|layout_weight)$")

# Base classes the libraries give, by what their children are to them.
KINDS = {
    "constraint": {"ConstraintLayout", "MotionLayout"},
    "linear": {"LinearLayout", "LinearLayoutCompat", "AppBarLayout", "RadioGroup", "TableLayout", "TextInputLayout",
               "ActionMenuView", "NumberPicker"},
    "relative": {"RelativeLayout"},
    "frame": {"FrameLayout", "CardView", "MaterialCardView", "CollapsingToolbarLayout", "ViewAnimator", "ViewFlipper",
              "ViewSwitcher", "TabHost"},
    "scroll": {"ScrollView", "NestedScrollView", "HorizontalScrollView"},
    "refresh": {"SmartRefreshLayout", "SwipeRefreshLayout"},
    "coordinator": {"CoordinatorLayout"},
    "own": {"DrawerLayout", "Toolbar", "MaterialToolbar", "TabLayout", "ViewPager", "ViewPager2",
            "RecyclerView", "ListView", "GridView", "ExpandableListView", "AdapterView", "ViewGroup", "ChipGroup",
            "FlexboxLayout", "GridLayout", "FragmentContainerView", "WebView", "BottomNavigationView",
            "NavigationView", "MagicIndicator"},
    "content": {"TextView", "ImageView", "Button", "EditText", "CheckBox", "RadioButton", "Switch", "ToggleButton",
                "CheckedTextView", "Chip", "ImageButton"},
}
VIRTUAL = {"Guideline", "Barrier", "Group", "Placeholder", "Layer", "Flow", "requestFocus", "tag"}
# What takes the height left in a page (and wraps its content anywhere else): lists, and views that scroll or hold.
LISTS = {"RecyclerView", "ViewPager", "ViewPager2", "ListView", "GridView", "ExpandableListView", "WebView",
         "FragmentContainerView"}
FILLS = {"ScrollView", "NestedScrollView", "SmartRefreshLayout", "SwipeRefreshLayout", "CoordinatorLayout",
         "DrawerLayout"}
INPUTS = {"EditText"}
# A layout manager that doesn't scroll vertically: its list sits in a scrolling page at full height, not taking the
# height left.
NO_SCROLL = r"canScrollVertically\(\)\s*(?::\s*Boolean\s*)?(?:=\s*false|\{\s*return\s+false)"
# Tab strips whose tabs fill the height they are given, not wrapping it: a strip, or a view holding one, is a tab
# bar's height.
STRIPS = {"MagicIndicator"}
STRIP_HEIGHT = "48dp"
LOADED_SIZE = "64dp"
# The size a placeholder gave each image.
PLACEHOLDER_IMAGE = "48dp"
# The app's placeholder art for an image's role, by a word of its name (not one naming something else: back to top, the
# group delivery's share icon, a tag, mask or red packet), each reading at 3:1 or more on the page.
ROLE_ART = [({"back"}, "@mipmap/common_ic_arrow_left_back_black"), ({"close", "cancel"}, "@drawable/common_icon_close_grey"),
            ({"share"}, "@mipmap/ic_share_icon_black"), ({"plus", "add", "buy"}, "@mipmap/ic_plus_sign"),
            ({"more"}, "@drawable/common_icon_more_gray"), ({"collect"}, "@mipmap/ic_restaurant_detail_collect_black")]
NOT_ROLE = {"top", "delivery", "tag", "mask", "packet"}
# A page's title bar (a toolbar, title card or top layout) comes first, wherever the file has it.
TOP = re.compile(r"tool_?bar|title_?bar|title_?view|title_?card|app_?bar|navigation_?view|^top_layout$")
TOP_TYPES = {"Toolbar", "AppBarLayout"}
# A layout named for an activity's or fragment's page.
PAGE = r"(^|_)(activity|fragment|act|page)(_|$)"
CONTAINER_PREFIX = ("cl", "ll", "rl", "fl", "lay", "layout", "ctl", "container", "cv", "card")
CONTAINER_SUFFIX = ("layout", "container", "ll", "cl", "rl", "group")


def snake(name):
    return re.sub(r"(?<=[a-z0-9])([A-Z])", r"_\1", name).lower()


class Code:
    """What the program's sources tell: each class's base class, and per layout the ids its users set visible or
    read the text of."""

    def __init__(self, files):
        self.base = {}
        self.shown = {}
        self.read = {}
        self.loaded = {}
        self.drawn = {}
        self.named = {}
        self.owners = {}
        self.rows = {}
        self.attached = set()
        self.fragments = set()
        self.tops = {}
        self.casts = {}
        self.unscrolled = set()
        self.horizontal = set()
        self.paged = set()
        self.measured = set()
        self.fragment_pages = {}
        self.popup_contents = {}
        texts = [f.read_text(errors="replace") for f in files]
        managers = {m.group(1) for text in texts if re.search(NO_SCROLL, text)
                    for m in [re.search(r"\bclass\s+(\w+)[^{]*LayoutManager", text)] if m}
        for text in texts:
            self.lists_unscrolled(text, managers)
        for f, text in zip(files, texts):
            self.scan(text)
            self.own(text)
            self.pieces(text)
            self.popup_content(text)

    def pieces(self, text):
        """The layouts inflated into a view they are not attached to (a list's row, a view added to a column), with
        the class that does it; not a fragment's page (inflated into its container), not a generated binding."""
        if "implements ViewBinding" in text:
            return
        found = [(m.start(), m.group(1), m.group(2)) for m in
                 re.finditer(r"\bR\.layout\.(\w+)\s*,\s*([\w.]+)\s*,\s*false", text)]
        found += [(m.start(), snake(m.group(1)), m.group(2)) for m in
                  re.finditer(r"\b([A-Z]\w*)Binding\.inflate\((?:[^();]|\((?:[^();]|\([^();]*\))*\))*,\s*([\w.]+)\s*,\s*false",
                              text)]
        for start, layout, into in found:
            if into not in ("this", "null", "container"):
                classes = re.findall(r"\bclass\s+(\w+)", text[:start])
                self.rows.setdefault(layout, set()).add(classes[-1] if classes else "")

    def popup_content(self, text):
        """The layout a popup class gives as its content (its getImplLayoutId or getLayoutId, or the binding its
        createViewBinding inflates), with the class."""
        classes = re.findall(r"\bclass\s+(\w+)", text)
        for m in re.finditer(r"\b(?:getImplLayoutId|getLayoutId)\(\)[^{=;]*(?:=|\{\s*return)\s*R\.layout\.(\w+)", text):
            self.popup_contents.setdefault(m.group(1), classes[0] if classes else "")
        for m in re.finditer(r"\bcreateViewBinding\([^)]*\)[^{=;]*(?:=|\{(?:\s*//.*)*\s*return)\s*([A-Z]\w*)Binding\.inflate\b", text):
            self.popup_contents.setdefault(snake(m.group(1)), classes[0] if classes else "")

    def row_of_list(self, layout):
        """A layout inflated as a piece of a list or column, not as a pager's page (which fills the pager)."""
        return any(not any("Pager" in name for name in self.bases(owner)) for owner in self.rows.get(layout, ()))

    def own(self, text):
        """The custom view that inflates a <merge> layout into itself: the file's first class."""
        classes = re.findall(r"\bclass\s+(\w+)", text)
        if not classes:
            return
        merged = set(re.findall(r"\bR\.layout\.(\w+)\s*,\s*this\b", text))
        merged |= {snake(b) for b in re.findall(r"\b([A-Z]\w*)Binding\.inflate\([^()]*(?:\([^()]*\))?[^()]*,\s*this", text)}
        for layout in merged:
            self.owners.setdefault(layout, classes[0])
        # A view that makes a pager of its own (a banner): its pages give it no height.
        if re.search(r"(?:\bnew\s+|=\s*)ViewPager2?\(", text):
            self.paged.add(classes[0])
        # A scroll view measuring its content at its own height (and more), not unbounded: its content is a page.
        if re.search(r"\bmeasureChildWithMargins\([^}]*?\.measure\(\s*\w+\s*,\s*parentHeightMeasureSpec\b", text):
            self.measured.add(classes[0])
        # A list that lays out its items side by side wraps its height.
        if re.search(r"(?:setOrientation\(\s*|orientation\s*=\s*|LayoutManager\([^()]*,\s*)(?:LinearLayoutManager|RecyclerView)"
                     r"\.HORIZONTAL", text):
            self.horizontal.add(classes[0])

    def scan(self, text):
        for m in re.finditer(r"\bclass\s+(\w+)(?:<[^>{]*>)?\s+extends\s+([\w.]+)", text):
            self.base.setdefault(m.group(1), m.group(2).split(".")[-1])
        for m in re.finditer(r"\bclass\s+(\w+)\b([^{]{0,600})", text):
            header = m.group(2)
            while re.search(r"<[^<>]*>", header):
                header = re.sub(r"<[^<>]*>", "", header)
            header = re.sub(r"\((?:[^()]|\([^()]*\))*\)", "()", header, count=1)
            parent = re.match(r"[^:]*:\s*([\w.]+)", header)
            if parent:
                self.base.setdefault(m.group(1), parent.group(1).split(".")[-1])
        # A layout inflated into a parent (attachToParent true) is a part of the page there, not a page.
        rest = r"(?:[^;{}()]|\([^()]*\))*?,\s*true\s*\)"
        self.attached |= {snake(b) for b in re.findall(r"\b([A-Z]\w*)Binding\.inflate\(" + rest, text)}
        self.attached |= set(re.findall(r"\bR\.layout\.(\w+)\s*," + rest, text))
        # The views a fragment is put in (replace(R.id.x, …), add(binding.x.id, …), or by a name given an id).
        self.fragments |= set(re.findall(r"\b(?:replace|add)\(\s*R\.id\.(\w+)\s*,", text))
        self.fragments |= {snake(n) for n in re.findall(r"\b(?:replace|add)\(\s*(?:\w+\.)*(\w+)\.id\s*,", text)}
        for name in set(re.findall(r"\.(?:add|replace)\(\s*([A-Za-z]\w*)\s*,", text)):
            self.fragments |= set(re.findall(r"\b%s\b(?:\s*:\s*Int)?\s*(?:get\(\)\s*)?=\s*R\.id\.(\w+)" % name, text))
        # A layout inflated with no parent, and the class inflating it (a fragment's page fills its container).
        for m in re.finditer(r"\b([A-Z]\w*)Binding\.inflate\(\s*[\w.]+(?:\(\))?\s*\)", text):
            classes = re.findall(r"\bclass\s+(\w+)", text[:m.start()])
            self.fragment_pages.setdefault(snake(m.group(1)), set()).add(classes[-1] if classes else "")
        # The view the code pads for the status bar is at the top of its page.
        tops = {[n for n in m.split(".") if n != "root"][-1] for m in re.findall(r"\bsetStatusBar\(\s*[^,()]*,\s*([\w.]+)\s*,", text)}
        layouts = set(re.findall(r"\bR\.layout\.(\w+)", text))
        layouts |= {snake(b) for b in re.findall(r"\b([A-Z]\w*)Binding\b", text) if b != "View"}
        if not layouts:
            return
        shown = set(re.findall(r"\b(\w+)\.(?:visibility\s*=\s*(?:View\.)?VISIBLE|visibility\s*=\s*if|"
                               r"setVisibility\(\s*(?:View\.)?VISIBLE|setVisibility\([^()]*\?|"
                               r"isVisible\s*=(?!\s*!)|is(?:Gone|Invisible)\s*=\s*!|visible\(\))", text))
        shown |= set(re.findall(r"\bset(?:Visible|Gone)\(\s*R\.id\.(\w+)", text))
        # a view named anew in the code (`val widget = this.restaurantsListRecommendGoods`) and shown by that name
        aliases = dict(re.findall(r"\bval\s+(\w+)\s*=\s*(?:this(?:@\w+)?\.)?(\w+)\s*$", text, re.M))
        shown |= {aliases[name] for name in shown if name in aliases}
        read = set(re.findall(r"\b(\w+)\.(?:text\s*(?:\?\.|\.|!!\.)\s*(?:toString|trim|isNullOrEmpty|isNullOrBlank|"
                              r"isEmpty|isBlank|isNotEmpty|isNotBlank|length)|getText\(\))", text))
        loaded = set(re.findall(r"\.into\(\s*(?:[\w.]+\.)?(\w+)\s*\)", text))
        drawn = set(re.findall(r"\b(\w+)(?:\.(?:apply|run|let|also)\s*\{[^{}]*?(?<![\w.])|\.)(?:setImage\w*\(|setBackground\w*\(|"
                               r"background\s*=|load\w*\()", text))
        drawn |= set(re.findall(r"\bset(?:Image|Background)\w*\(\s*R\.id\.(\w+)", text))
        # the views the code names (a binding's field, an id), not the bindings' own classes, which name them all
        named = set() if re.search(r"\bimplements\s+ViewBinding\b|\bextends\s+ViewDataBinding\b", text) \
            else set(re.findall(r"\b[a-z]\w*", text))
        casts = self.cast(text)
        for layout in layouts:
            self.tops.setdefault(layout, set()).update(snake(n) for n in tops)
            self.loaded.setdefault(layout, set()).update(snake(n) for n in loaded)
            self.drawn.setdefault(layout, set()).update(snake(n) for n in drawn | loaded)
            self.named.setdefault(layout, set()).update(snake(n) for n in named)
            self.shown.setdefault(layout, set()).update(snake(n) for n in shown)
            self.read.setdefault(layout, set()).update(snake(n) for n in read)
            self.casts.setdefault(layout, {}).update(casts)

    def lists_unscrolled(self, text, managers):
        """The lists given a layout manager that doesn't scroll vertically (one of managers, or one written in place):
        they sit in a scrolling page at their full height."""
        for m in re.finditer(r"\b(\w+)(?:\.(?:apply|run)\s*\{(?:\s*//[^\n]*)*\s*layoutManager\s*=|\.layoutManager\s*=|"
                             r"\.setLayoutManager\()\s*(?:new\s+|object\s*:\s*)?(\w+)\(", text):
            if m.group(2) in managers or re.match(r"[^;{}]*\)\s*\{(?:[^{}]|\{[^{}]*\})*?" + NO_SCROLL, text[m.end():]):
                self.unscrolled.add(snake(m.group(1)))

    @staticmethod
    def cast(text):
        """The views whose layout params the code casts to a container's (ConstraintLayout.LayoutParams), with that
        container's class: each stays a child of such a container. A field set by findViewById goes by its id."""
        fields = dict(re.findall(r"\b(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:[\w.]+\.)?findViewById(?:<[\w.]+>)?\(\s*R\.id\.(\w+)\s*\)",
                                 text))
        found = re.findall(r"\(\s*([A-Z]\w*)\.LayoutParams\s*\)\s*(\w+)\.getLayoutParams\(\)", text)
        found += [(base, view) for view, base in
                  re.findall(r"\b(\w+)\.(?:layoutParams\s+as\??\s+|updateLayoutParams<)([A-Z]\w*)\.LayoutParams\b", text)]
        return {snake(fields.get(view, view)): base for base, view in found}

    def include(self, folder):
        """A layout another includes is reached through the includer's binding: what its code shows or reads counts."""
        includes = [(path.stem, name) for path in sorted(folder.glob("*.xml"))
                    for name in re.findall(r'\blayout="@layout/(\w+)"', path.read_text())]
        for _ in range(4):  # a layout included in an included one
            for outer, name in includes:
                self.shown.setdefault(name, set()).update(self.shown.get(outer, ()))
                self.read.setdefault(name, set()).update(self.read.get(outer, ()))
                self.named.setdefault(name, set()).update(self.named.get(outer, ()))

    def fragment_page(self, layout):
        """A layout a fragment (not a dialog) inflates with no parent as its page: it fills the fragment's container."""
        return any(any(name.endswith("Fragment") for name in self.bases(owner))
                   and not any("Dialog" in name for name in self.bases(owner))
                   for owner in self.fragment_pages.get(layout, ()))

    def kind(self, tag):
        """What the view's children are to it (a key of KINDS), and the base class that tells it."""
        for name in self.bases(tag):
            for kind, names in KINDS.items():
                if self.known(name, names):
                    return kind, name
        return None, tag.split(".")[-1]

    def is_list(self, tag):
        """A list, pager or web page that lays out its content one below another (not side by side)."""
        return self.base_of(tag, LISTS) and not any(name in self.horizontal for name in self.bases(tag))

    def base_of(self, tag, names):
        return any(self.known(name, names) for name in self.bases(tag))

    def known(self, name, names):
        """One of the classes named, or, where the sources don't give its base (a library's class), one whose name
        ends in one of them (AppCompatEditText, TextInputEditText)."""
        return name in names or name not in self.base and any(name.endswith(n) for n in names)

    def is_input(self, tag):
        """An input: an EditText, or a class extending the library's class of its own name (the widgets'
        AppCompatEditText), whose base the sources can't follow."""
        return self.base_of(tag, INPUTS) or any(self.base.get(name) == name and name.endswith(tuple(INPUTS))
                                                for name in self.bases(tag))

    def bases(self, tag):
        """The class and its base classes, as far as the sources tell."""
        name = tag.split(".")[-1]
        for _ in range(12):
            yield name
            name = self.base.get(name)
            if name is None:
                return


def local(element):
    return element.tag.split("}")[-1]


def ident(element):
    value = element.get(a("id"), "")
    return value.split("/")[-1] if "/" in value else ""


def unplaced(element):
    """The view without the attributes that placed it in its former parent."""
    for key in list(element.attrib):
        if PLACE.match(key.split("}")[-1]):
            del element.attrib[key]
    return element


def stem_of_container(name):
    words = snake(name).split("_")
    if len(words) > 1 and words[0] in CONTAINER_PREFIX:
        return "_".join(words[1:])
    if len(words) > 1 and words[-1] in CONTAINER_SUFFIX:
        return "_".join(words[:-1])
    return None


def stem_of_member(name):
    words = snake(name).split("_")
    return "_".join(words[1:]) if len(words) > 1 else None


class Layout:
    def __init__(self, code, path):
        self.code = code
        self.path = path
        self.name = path.stem
        self.shown = code.shown.get(self.name, set())
        self.read = code.read.get(self.name, set())
        self.loaded = code.loaded.get(self.name, set())
        self.drawn = code.drawn.get(self.name, set())
        self.named = code.named.get(self.name, set())
        self.tops = code.tops.get(self.name, set())
        self.casts = code.casts.get(self.name, {})
        self.fillers = set()
        self.lists_here = False

    def kind(self, element, parent_kind=None):
        if local(element) == "merge":
            return parent_kind
        if local(element) == "include":
            return None
        return self.code.kind(local(element))[0]

    def group(self, parent):
        """Moves each view into the empty container of its siblings that is named for the same thing."""
        children = [c for c in parent if isinstance(c.tag, str)]
        containers = {}
        for child in children:
            stem = stem_of_container(ident(child))
            if stem and len(child) == 0 and self.kind(child) in ("constraint", "linear", "relative", "frame"):
                containers.setdefault(stem, child)
        for child in children:
            # An id the generator gave (the layout's name and a number or `row`) names nothing of the layout's.
            stem = None if stem_of_container(ident(child)) or ident(child).startswith(self.name + "_") \
                else stem_of_member(ident(child))
            best = None
            for candidate, container in containers.items():
                if stem and container is not child and (stem == candidate or stem.startswith(candidate + "_")
                                                        or "_" in candidate and stem.endswith("_" + candidate)) \
                        and (best is None or len(candidate) > len(best)):
                    best = candidate
            if best is not None:
                parent.remove(child)
                containers[best].append(child)

    def lists(self, element):
        """A list, pager or web page, or a view that holds one."""
        if local(element) == "include":
            return False
        return self.listed(element) or any(self.lists(c) for c in element if isinstance(c.tag, str))

    def listed(self, element):
        """A list by its class, or by the height a placeholder gave lists (one side by side wraps its height)."""
        return self.code.is_list(local(element)) or element.get(a("layout_height")) == "200dp" and \
            not self.code.base_of(local(element), LISTS)

    def content(self, element):
        """The root of the layout an include or a custom view shows (its own layout, inflated into it), or None."""
        name = element.get("layout", "").split("/")[-1] if local(element) == "include" else \
            next((layout for layout, owner in self.code.owners.items() if owner == local(element).split(".")[-1]), "")
        path = self.path.parent / (name + ".xml")
        return ET.parse(path).getroot() if name and name != self.name and path.exists() else None

    def scrolls(self, root):
        """A layout's root that is a list or a scroll or refresh view with content: it fills what shows it."""
        return self.code.is_list(local(root)) or self.code.base_of(local(root), FILLS) and len(root) > 0

    def fills(self, element):
        """What takes the height left in a page: a list, a scroll or refresh view with content, a fragment's
        container, or a view holding one at full height."""
        content = self.content(element)
        if local(element) == "include":
            # An included page's content (a CoordinatorLayout with its list) fills as its root would.
            return content is not None and local(content) != "merge" and \
                content.get(a("layout_height")) == "match_parent" and self.fills(content)
        if content is not None and self.scrolls(content):
            return True
        children = [c for c in element if isinstance(c.tag, str)]
        if self.listed(element):
            return True
        if self.code.base_of(local(element), FILLS) and children:
            return True
        if self.holds_fragment(element):
            return True
        return element.get(a("layout_height")) in ("match_parent", "0dp") and any(self.fills(c) for c in children)

    def filler(self, flow):
        """What takes the height left: a list first (an element without children is false: no `or` here)."""
        flow = [c for c in flow if snake(ident(c)) not in self.code.unscrolled]
        return next((c for c in flow if self.fills(c) and self.lists(c)),
                    next((c for c in flow if self.fills(c) and snake(ident(c)) in self.code.fragments),
                         next((c for c in flow if self.fills(c)), None)))

    def holds_fragment(self, element):
        """An empty frame named for a fragment's container, or one the code puts a fragment in."""
        return len(element) == 0 and self.kind(element) == "frame" and \
            (bool(re.search(r"container|fragment|content", ident(element))) or snake(ident(element)) in self.code.fragments)

    def place(self, parent, kind, page):
        """Lays the children of parent one below another; page: parent has the height of the screen."""
        flow = [c for c in parent if isinstance(c.tag, str) and local(c).split(".")[-1] not in VIRTUAL]
        for child in parent:
            if isinstance(child.tag, str) and child not in flow:
                child.attrib.pop(a("layout_below"), None)
        if kind == "frame" and len(flow) > 1:
            column = ET.Element("LinearLayout")
            column.set(a("layout_width"), "match_parent")
            column.set(a("layout_height"), "match_parent" if page else "wrap_content")
            column.set(a("orientation"), "vertical")
            parent.insert(list(parent).index(flow[0]), column)
            for child in flow:
                parent.remove(child)
                column.append(child)
            return
        if kind == "coordinator":
            self.coordinate(parent, flow)
            return
        if kind not in ("constraint", "linear", "relative", "frame", "refresh", "scroll"):
            return
        vertical = kind != "linear" or parent.get(a("orientation"), "horizontal") == "vertical"
        if vertical and kind in ("constraint", "linear", "relative"):
            bars = [c for c in flow if TOP.search(ident(c).lower()) or self.code.base_of(local(c), TOP_TYPES)
                    or snake(ident(c)) in self.tops]
            for child in reversed(bars):
                parent.remove(child)
                parent.insert(0, child)
            flow = bars + [c for c in flow if c not in bars]
            # A page's bottom bar (bottom_pay_card_view) goes last, below what takes the height left.
            bottoms = [c for c in flow if page and re.search(r"(^|_)bottom(_|$)", ident(c).lower())]
            for child in bottoms:
                parent.remove(child)
                parent.append(child)
            flow = [c for c in flow if c not in bottoms] + bottoms
            # A page's empty scroll view holds the page's content: all between its title bar and its bottom bar.
            scroll = next((c for c in flow if page and len(c) == 0 and c not in bars + bottoms
                           and self.code.base_of(local(c), {"ScrollView", "NestedScrollView"})
                           and not self.code.base_of(local(c), {"HorizontalScrollView"})), None)
            if scroll is not None:
                moved = [c for c in flow if c not in bars + bottoms + [scroll]]
                # A view whose layout params the code casts to its container's keeps a container of that type.
                kept = any(self.code.kind(self.casts.get(snake(ident(c)), ""))[0] == kind for c in moved)
                column = ET.SubElement(scroll, parent.tag if kept else "LinearLayout")
                column.set(a("layout_width"), "match_parent")
                column.set(a("layout_height"), "wrap_content")
                if not kept:
                    column.set(a("orientation"), "vertical")
                for child in moved:
                    parent.remove(child)
                    column.append(child)
                flow = [c for c in flow if c in bars + bottoms + [scroll]]
            # A page's empty CoordinatorLayout that the code shows is the page's content (an empty or error page
            # stands in its place otherwise): it holds the page's app bar and the views from it through what fills
            # the page, but the ones the code shows only in some states.
            frame = next((c for c in flow if page and len(c) == 0 and c not in bars + bottoms
                          and snake(ident(c)) in self.shown and self.code.base_of(local(c), {"CoordinatorLayout"})), None)
            filler = self.filler(flow) if frame is not None else None
            if filler is not None:
                moved = [c for c in flow[:flow.index(filler) + 1] if c is not frame and snake(ident(c)) not in self.shown
                         and (c not in bars or self.code.base_of(local(c), {"AppBarLayout"}))]
                for child in moved:
                    parent.remove(child)
                    frame.append(unplaced(child))
                flow = [c for c in flow if c not in moved]
        for child in flow:
            for key in list(child.attrib):
                if PLACE.match(key.split("}")[-1]) and (kind != "linear" or key != a("layout_weight")):
                    del child.attrib[key]
        filler = None
        if page and vertical:
            filler = self.filler(flow)
            self.fillers.add(filler)
        # A second fragment container of a page (suggestions shown over a list, the mini cart's list over the menu)
        # lies over what fills the page, as high.
        overlays = [c for c in flow if kind == "constraint" and filler is not None and c is not filler
                    and self.holds_fragment(c)]
        for child in overlays:
            flow.remove(child)
            child.set(a("layout_height"), "0dp")
            child.set(p("layout_constraintStart_toStartOf"), "parent")
            child.set(p("layout_constraintTop_toTopOf"), "@id/" + ident(filler))
            child.set(p("layout_constraintBottom_toBottomOf"), "@id/" + ident(filler))
        for child in flow:
            if kind in ("constraint", "linear", "relative") and vertical and child is not filler and \
                    (self.fills(child) or child.get(a("layout_height")) == "match_parent") or \
                    kind == "frame" and not page and child.get(a("layout_height")) == "200dp":
                child.set(a("layout_height"), "wrap_content")
        measured = kind == "scroll" and page and any(n in self.code.measured for n in self.code.bases(local(parent)))
        if kind in ("frame", "refresh", "scroll"):
            for child in flow:
                if kind == "refresh" or filler is child or measured:
                    child.set(a("layout_height"), "match_parent")
            return
        if kind in ("linear", "relative") and vertical and not page:
            flow = self.line(parent, flow)
        if kind == "linear":
            if filler is not None:
                filler.set(a("layout_height"), "0dp")
                filler.set(a("layout_weight"), "1")
            return
        if kind == "constraint" and vertical and not page and self.row(parent, flow):
            return
        below = flow[:flow.index(filler) + 1] if filler is not None else flow
        above = flow[flow.index(filler):] if filler is not None else []
        if kind == "constraint":
            previous = None
            for child in below:
                child.set(p("layout_constraintStart_toStartOf"), "parent")
                if previous is None:
                    child.set(p("layout_constraintTop_toTopOf"), "parent")
                else:
                    child.set(p("layout_constraintTop_toBottomOf"), "@id/" + ident(previous))
                previous = child
            following = None
            for child in reversed(above):
                child.set(p("layout_constraintStart_toStartOf"), "parent")
                if following is None:
                    child.set(p("layout_constraintBottom_toBottomOf"), "parent")
                else:
                    child.set(p("layout_constraintBottom_toTopOf"), "@id/" + ident(following))
                following = child
        else:
            previous = None
            for child in below:
                if previous is not None:
                    child.set(a("layout_below"), "@id/" + ident(previous))
                previous = child
            following = None
            for child in reversed(above):
                if following is None:
                    child.set(a("layout_alignParentBottom"), "true")
                else:
                    child.set(a("layout_above"), "@id/" + ident(following))
                following = child
        if filler is not None:
            filler.set(a("layout_height"), "0dp" if kind == "constraint" else "match_parent")
        # That content under no more than the page's title bar fills the page, under all the page shows with it (the
        # title bar fading with the scroll, the bottom bar): what they do does not lay the content out again (its app
        # bar's scroll listener sets them).
        if filler is not None and kind in ("constraint", "relative") and snake(ident(filler)) in self.shown \
                and self.code.base_of(local(filler), {"CoordinatorLayout"}) \
                and all(c in bars for c in flow[:flow.index(filler)]):
            parent.remove(filler)
            parent.insert(0, unplaced(filler))
            if kind == "constraint":
                for side in ("Start_toStartOf", "Top_toTopOf", "Bottom_toBottomOf"):
                    filler.set(p("layout_constraint" + side), "parent")

    def row_views(self, flow):
        """A list row's (or card's) images and texts, or None where it is no row or lacks either."""
        if not re.search(r"(^|_)(item|card|row|cell)(_|$)", self.name):
            return None
        images = [c for c in flow if self.code.base_of(local(c), {"ImageView"}) or local(c).endswith("ImageView")]
        texts = [c for c in flow if c not in images and (self.code.base_of(local(c), {"TextView"})
                                                          or local(c).endswith("TextView"))]
        return (images, texts) if images and texts else None

    def line(self, parent, flow):
        """The row rule for a LinearLayout or RelativeLayout row whose images a placeholder stacked (each 48dp high):
        its images and, beside them, a column of its texts go in a line at the row's start; returns the flow with that
        line in their place."""
        views = self.row_views(flow)
        if views is None or any(c.get(a("layout_height")) != PLACEHOLDER_IMAGE for c in views[0]):
            return flow
        images, texts = views
        line = ET.Element("LinearLayout")
        line.set(a("id"), "@+id/%s_row" % self.name)
        line.set(a("layout_width"), "match_parent")
        line.set(a("layout_height"), "wrap_content")
        line.set(a("orientation"), "horizontal")
        column = ET.Element("LinearLayout")
        column.set(a("layout_width"), "wrap_content")
        column.set(a("layout_height"), "wrap_content")
        column.set(a("orientation"), "vertical")
        parent.insert(min(list(parent).index(c) for c in images + texts), line)
        for child in images + texts:
            parent.remove(child)
            (line if child in images else column).append(child)
        line.append(column)
        first = min(flow.index(c) for c in images + texts)
        rest = [c for c in flow if c not in images and c not in texts]
        return rest[:first] + [line] + rest[first:]

    def row(self, parent, flow):
        """A list row's (or card's) images side by side at its start, its texts one below another beside them, the
        rest below both, so a row is as high as its texts, not as all its views stacked."""
        views = self.row_views(flow)
        if views is None:
            return False
        images, texts = views
        for index, child in enumerate(images):
            child.set(p("layout_constraintTop_toTopOf"), "parent")
            if index == 0:
                child.set(p("layout_constraintStart_toStartOf"), "parent")
            else:
                child.set(p("layout_constraintStart_toEndOf"), "@id/" + ident(images[index - 1]))
        previous = None
        for child in texts:
            child.set(p("layout_constraintStart_toEndOf"), "@id/" + ident(images[-1]))
            if previous is None:
                child.set(p("layout_constraintTop_toTopOf"), "parent")
            else:
                child.set(p("layout_constraintTop_toBottomOf"), "@id/" + ident(previous))
            previous = child
        barrier = ET.Element("androidx.constraintlayout.widget.Barrier")
        barrier.set(a("id"), "@+id/%s_row" % self.name)
        barrier.set(a("layout_width"), "wrap_content")
        barrier.set(a("layout_height"), "wrap_content")
        barrier.set(p("barrierDirection"), "bottom")
        barrier.set(p("constraint_referenced_ids"), ",".join(ident(c) for c in images + texts))
        parent.insert(list(parent).index(flow[-1]) + 1, barrier)
        previous = barrier
        for child in flow:
            if child not in images and child not in texts:
                child.set(p("layout_constraintStart_toStartOf"), "parent")
                child.set(p("layout_constraintTop_toBottomOf"), "@id/" + ident(previous))
                previous = child
        return True

    def coordinate(self, parent, flow):
        """A CoordinatorLayout none of whose views has a behavior: the views above its list go in an app bar, the list
        scrolls under it with the app bar's behavior, the views after the list sit at the bottom."""
        filler = self.filler(flow)
        self.fillers.add(filler)
        if filler is None:
            return
        top = flow[:flow.index(filler)]
        bars = [c for c in top if self.code.base_of(local(c), {"AppBarLayout"})]
        empty = bars and len(bars[0]) == 0 and len(top) > 1
        if any(p("layout_behavior") in c.attrib for c in flow) and not empty:
            return
        if empty:
            # An empty app bar takes the views above the list; they scroll away, so the list has the page's height.
            for child in [c for c in top if c is not bars[0]]:
                parent.remove(child)
                bars[0].append(unplaced(child))
                child.set(p("layout_scrollFlags"), "scroll")
            unplaced(filler)
        elif not bars and top:
            bar = ET.Element("com.google.android.material.appbar.AppBarLayout")
            bar.set(a("layout_width"), "match_parent")
            bar.set(a("layout_height"), "wrap_content")
            parent.insert(list(parent).index(top[0]), bar)
            for child in top:
                parent.remove(child)
                bar.append(child)
        filler.set(a("layout_height"), "match_parent")
        filler.set(p("layout_behavior"), "@string/appbar_scrolling_view_behavior")
        for child in flow[flow.index(filler) + 1:]:
            child.attrib.setdefault(a("layout_gravity"), "bottom")

    def needs_ids(self, parent, kind):
        """Views placed against each other by id need one: a view the generator left without one gets one."""
        if kind not in ("constraint", "relative"):
            return
        for index, child in enumerate(c for c in parent if isinstance(c.tag, str)):
            if not ident(child) and local(child).split(".")[-1] not in VIRTUAL:
                child.set(a("id"), "@+id/%s_%d" % (self.name, index))

    def walk(self, element, kind, page):
        """Groups, places and sizes the tree under element, whose children are to it as kind says."""
        self.group(element)
        self.needs_ids(element, kind)
        self.place(element, kind, page)
        for child in [c for c in element if isinstance(c.tag, str)]:
            self.view(child, element)
            child_kind = self.kind(child)
            child_page = page and child.get(a("layout_height")) in ("match_parent", "0dp")
            self.walk(child, child_kind, child_page)

    def view(self, element, parent=None):
        name = ident(element)
        tag = local(element)
        if element.get(a("layout_height")) == "24dp" and "." in tag:
            kind, base = self.code.kind(tag)
            if kind in ("constraint", "linear", "relative", "frame", "content"):
                content = self.content(element)
                held = content is not None and self.code.base_of(local(content), STRIPS)
                element.set(a("layout_height"), STRIP_HEIGHT if held else "wrap_content")
        # A pager's pages (the images a banner loads) don't give it a height: a banner is as high as a loaded image.
        if element.get(a("layout_height")) == "wrap_content" and any(n in self.code.paged for n in self.code.bases(tag)):
            element.set(a("layout_height"), LOADED_SIZE)
        if element.get(a("layout_height")) in ("24dp", "200dp") and self.code.base_of(tag, LISTS) and not self.code.is_list(tag):
            element.set(a("layout_height"), "wrap_content")
        # A tab strip lays its tabs out as high as itself (its navigator's views match it): it has a height of its own.
        if element.get(a("layout_height")) == "wrap_content" and self.code.base_of(tag, STRIPS):
            element.set(a("layout_height"), STRIP_HEIGHT)
        # An image loader (Glide) fills a wrap_content image to the screen: an image the code loads has a size.
        if name and snake(name) in self.loaded and self.code.base_of(tag, {"ImageView"}):
            for side in ("layout_width", "layout_height"):
                if element.get(a(side)) == "wrap_content":
                    element.set(a(side), LOADED_SIZE)
        # What fills a page is its content: shown from the start (the code hides it where it has nothing to show).
        # The empty state of a list (named `empty`, in a layout with a list) starts gone: the code shows it, when the
        # list has nothing.
        if name and element.get(a("visibility")) is None and (snake(name) in self.shown and element not in self.fillers
                                                              or self.lists_here and "empty" in snake(name).split("_")):
            element.set(a("visibility"), "gone")
        # An image the code names (or the container holding it, not the page's root) with no art of its own shows the
        # placeholder for its role; one it doesn't name, none.
        words = set(snake(name).split("_"))
        art = next((art for role, art in self.code.role_art if words & role and not words & NOT_ROLE), None)
        named = snake(name) in self.named or parent is not None and parent is not self.root and snake(ident(parent)) in self.named
        if art and self.code.base_of(tag, {"ImageView", "ImageButton"}) and snake(name) not in self.drawn:
            if not named and element.get(a("src")) == art:
                del element.attrib[a("src")]
            elif named and not any(k in element.attrib for k in (a("src"), p("srcCompat"), a("background"))):
                element.set(a("src"), art)
        text = element.get(a("text"))
        if text is not None and (self.code.is_input(tag) or snake(name) in self.read):
            del element.attrib[a("text")]
            element.set(a("hint"), text)

    def rewrite(self):
        tree = ET.parse(self.path)
        root = tree.getroot()
        for element in root.iter():
            for key in element.attrib:
                if BY_HAND.match(key.split("}")[-1]):
                    return False
        self.lists_here = any(self.code.base_of(local(e), LISTS) for e in root.iter())
        self.root = root
        if local(root) == "merge":
            kind = self.merge_kind(root)
            page = False
        else:
            kind = self.kind(root)
            # A row or piece inflated into a list or column wraps its content: the list has a height of its own.
            if root.get(a("layout_height")) == "match_parent" and self.code.row_of_list(self.name) \
                    and not re.search(PAGE, self.name):
                root.set(a("layout_height"), "wrap_content")
            # A fragment's page inflated with no parent fills the fragment's container, whatever height it is given.
            if self.code.fragment_page(self.name):
                root.set(a("layout_height"), "match_parent")
            page = root.get(a("layout_height")) == "match_parent"
            if page and self.name in self.code.attached and local(root) != "include" and not self.scrolls(root):
                root.set(a("layout_height"), "wrap_content")
                page = False
                if root.get(a("background")) == "?android:attr/colorBackground" and root.get(a("clickable")) == "true":
                    del root.attrib[a("background")], root.attrib[a("clickable")]
            if page and re.search(PAGE, self.name) \
                    and root.get(a("background")) is None and local(root) != "include":
                root.set(a("background"), "?android:attr/colorBackground")
                root.set(a("clickable"), "true")
        self.popup_background(root)
        self.view(root)
        self.walk(root, kind, page)
        text = serialize(root)
        if text != self.path.read_text():
            self.path.write_text(text)
            return True
        return False

    def popup_background(self, root):
        """A popup's content draws the theme's background: the popup holding it draws none (or its shade only), and
        its texts would lie over the page."""
        owner = self.code.popup_contents.get(self.name)
        if owner and self.code.base_of(owner, {"BasePopupView"}) and local(root) != "merge" \
                and root.get(a("background")) is None:
            root.set(a("background"), "?android:attr/colorBackground")

    def merge_kind(self, root):
        """A <merge>'s views go into the custom view that inflates it; their attributes tell which kind it is."""
        owner = self.code.owners.get(self.name)
        if owner:
            kind = self.code.kind(owner)[0]
            if kind:
                return kind
        children = [c for c in root if isinstance(c.tag, str)]
        if any(k.startswith("{%s}layout_constraint" % APP) for c in children for k in c.attrib
               if not k.endswith("Start_toStartOf")) and not any(a("layout_below") in c.attrib for c in children):
            return "constraint"
        return None


ORDER = [a("id"), "layout", a("layout_width"), a("layout_height")]


def serialize(root):
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    used = {k.split("}")[0][1:] for e in root.iter() for k in e.attrib if k.startswith("{")}
    used |= {ANDROID, APP}

    def name(key):
        if key.startswith("{"):
            uri, attr = key[1:].split("}")
            return "%s:%s" % (PREFIXES[uri], attr)
        return key

    def write(element, depth, first):
        pad = "    " * depth
        keys = sorted(element.attrib, key=lambda k: (ORDER.index(k) if k in ORDER else len(ORDER)
                                                    + (0 if name(k).split(":")[-1].startswith("layout_") else 1)))
        attrs = ['xmlns:%s="%s"' % (PREFIXES[u], u) for u in (ANDROID, APP, TOOLS) if u in used] if first else []
        attrs += ['%s="%s"' % (name(k), escape(element.attrib[k])) for k in keys]
        head = pad + "<" + element.tag
        children = [c for c in element if isinstance(c.tag, str)]
        if first and attrs[:3]:
            xmlns = [x for x in attrs if x.startswith("xmlns:")]
            rest = attrs[len(xmlns):]
            head += " " + " ".join(xmlns)
            attrs = rest
        body = "".join("\n" + pad + "    " + x for x in attrs)
        if children:
            lines.append(head + body + ">")
            for child in children:
                lines.append("")
                write(child, depth + 1, False)
            lines.append("")
            lines.append(pad + "</" + element.tag + ">")
        else:
            lines.append(head + body + " />")

    write(root, 0, True)
    return "\n".join(lines) + "\n"


def escape(value):
    return value.replace("&", "&amp;").replace("<", "&lt;").replace('"', "&quot;")


def main():
    folder = Path(sys.argv[1])
    args = sys.argv[2:]
    left_out = [Path(d).resolve() for flag, d in zip(args, args[1:]) if flag == "-x"]
    roots = [d for i, d in enumerate(args) if d != "-x" and (i == 0 or args[i - 1] != "-x")]
    files = [f for d in roots for f in sorted(Path(d).rglob("*")) if f.suffix in (".java", ".kt")
             and not any(x in f.resolve().parents for x in left_out)]
    code = Code(files)
    code.include(folder)
    # the role placeholders the program's resources hold
    code.role_art = [(role, art) for role, art in ROLE_ART if any(folder.parent.glob("%s*/%s.*" % tuple(art[1:].split("/"))))]
    changed = 0
    for path in sorted(folder.glob("*.xml")):
        if path.name in KEPT:
            continue
        if Layout(code, path).rewrite():
            changed += 1
    print("%d layouts rewritten" % changed)


if __name__ == "__main__":
    main()
