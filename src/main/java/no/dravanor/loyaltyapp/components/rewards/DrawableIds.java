/*
 * Gathers int constants for the rewards component in two blocks. The first is a run of fixed
 * literals whose names end in numeric-looking suffixes, listed in ascending order of value. The
 * second re-exports view ids from the app's R.id class under shorter or camel-case names. Nothing
 * here is computed or checked: every member is a public static final int that other code reads.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

public final class DrawableIds {
    /**
     * These literals are written into the source. Unlike the aliases further down, they keep their
     * values whatever the generated R class holds. Each name's suffix rises in step with its
     * value, and the values are not contiguous: the next one jumps from 2131230771 to 2131230788.
     */
    public static final int drawable_7f080033 = 2131230771;
    public static final int drawable_7f080044 = 2131230788;
    public static final int drawable_7f080045 = 2131230789;
    public static final int drawable_7f080048 = 2131230792;
    public static final int drawable_7f080049 = 2131230793;
    public static final int drawable_7f08004a = 2131230794;
    public static final int drawable_7f08004c = 2131230796;
    public static final int drawable_7f08004d = 2131230797;
    public static final int drawable_7f08004e = 2131230798;
    public static final int drawable_7f080050 = 2131230800;
    public static final int drawable_7f08006b = 2131230827;
    public static final int drawable_7f0800d4 = 2131230932;
    /**
     * A gap-free run starts here. The sixteen constants through drawable_7f080178 hold consecutive
     * values, 2131231081 up to 2131231096.
     */
    public static final int drawable_7f080169 = 2131231081;
    public static final int drawable_7f08016a = 2131231082;
    public static final int drawable_7f08016b = 2131231083;
    public static final int drawable_7f08016c = 2131231084;
    public static final int drawable_7f08016d = 2131231085;
    public static final int drawable_7f08016e = 2131231086;
    public static final int drawable_7f08016f = 2131231087;
    public static final int drawable_7f080170 = 2131231088;
    public static final int drawable_7f080171 = 2131231089;
    public static final int drawable_7f080172 = 2131231090;
    public static final int drawable_7f080173 = 2131231091;
    public static final int drawable_7f080174 = 2131231092;
    public static final int drawable_7f080175 = 2131231093;
    public static final int drawable_7f080176 = 2131231094;
    public static final int drawable_7f080177 = 2131231095;
    public static final int drawable_7f080178 = 2131231096;
    /**
     * Four consecutive values follow, 2131231189 to 2131231192, and then a jump to a trio running
     * from 2131231248 to 2131231250.
     */
    public static final int drawable_7f0801d5 = 2131231189;
    public static final int drawable_7f0801d6 = 2131231190;
    public static final int drawable_7f0801d7 = 2131231191;
    public static final int drawable_7f0801d8 = 2131231192;
    public static final int drawable_7f080210 = 2131231248;
    public static final int drawable_7f080211 = 2131231249;
    public static final int drawable_7f080212 = 2131231250;
    public static final int drawable_7f0802c6 = 2131231430;
    public static final int drawable_7f0802d2 = 2131231442;
    public static final int drawable_7f0802d3 = 2131231443;
    public static final int drawable_7f0802d4 = 2131231444;
    public static final int drawable_7f0802d5 = 2131231445;
    public static final int drawable_7f0802d7 = 2131231447;
    public static final int drawable_7f0802da = 2131231450;
    public static final int drawable_7f0802dc = 2131231452;
    public static final int drawable_7f0802dd = 2131231453;
    public static final int drawable_7f0802de = 2131231454;
    public static final int drawable_7f0802df = 2131231455;
    public static final int drawable_7f0802e0 = 2131231456;
    public static final int drawable_7f0802ed = 2131231469;
    /**
     * The longest gap-free stretch begins here: thirty-three constants, each one more than the
     * last, from 2131231475 through drawable_7f080313 at 2131231507.
     */
    public static final int drawable_7f0802f3 = 2131231475;
    public static final int drawable_7f0802f4 = 2131231476;
    public static final int drawable_7f0802f5 = 2131231477;
    public static final int drawable_7f0802f6 = 2131231478;
    public static final int drawable_7f0802f7 = 2131231479;
    public static final int drawable_7f0802f8 = 2131231480;
    public static final int drawable_7f0802f9 = 2131231481;
    public static final int drawable_7f0802fa = 2131231482;
    public static final int drawable_7f0802fb = 2131231483;
    public static final int drawable_7f0802fc = 2131231484;
    public static final int drawable_7f0802fd = 2131231485;
    public static final int drawable_7f0802fe = 2131231486;
    public static final int drawable_7f0802ff = 2131231487;
    public static final int drawable_7f080300 = 2131231488;
    public static final int drawable_7f080301 = 2131231489;
    public static final int drawable_7f080302 = 2131231490;
    public static final int drawable_7f080303 = 2131231491;
    public static final int drawable_7f080304 = 2131231492;
    public static final int drawable_7f080305 = 2131231493;
    public static final int drawable_7f080306 = 2131231494;
    public static final int drawable_7f080307 = 2131231495;
    public static final int drawable_7f080308 = 2131231496;
    public static final int drawable_7f080309 = 2131231497;
    public static final int drawable_7f08030a = 2131231498;
    public static final int drawable_7f08030b = 2131231499;
    public static final int drawable_7f08030c = 2131231500;
    public static final int drawable_7f08030d = 2131231501;
    public static final int drawable_7f08030e = 2131231502;
    public static final int drawable_7f08030f = 2131231503;
    public static final int drawable_7f080310 = 2131231504;
    public static final int drawable_7f080311 = 2131231505;
    public static final int drawable_7f080312 = 2131231506;
    public static final int drawable_7f080313 = 2131231507;
    /**
     * Adjacent names do not always differ by one from here on: 2131231508 and 2131231510 have no
     * constant, and further down other single values are skipped as well.
     */
    public static final int drawable_7f080315 = 2131231509;
    public static final int drawable_7f080317 = 2131231511;
    public static final int drawable_7f080318 = 2131231512;
    public static final int drawable_7f080319 = 2131231513;
    public static final int drawable_7f08031a = 2131231514;
    public static final int drawable_7f08031b = 2131231515;
    public static final int drawable_7f08031c = 2131231516;
    public static final int drawable_7f08031d = 2131231517;
    public static final int drawable_7f08031e = 2131231518;
    public static final int drawable_7f08031f = 2131231519;
    public static final int drawable_7f080320 = 2131231520;
    public static final int drawable_7f080321 = 2131231521;
    public static final int drawable_7f080322 = 2131231522;
    public static final int drawable_7f080323 = 2131231523;
    public static final int drawable_7f080324 = 2131231524;
    public static final int drawable_7f080325 = 2131231525;
    public static final int drawable_7f080326 = 2131231526;
    public static final int drawable_7f080327 = 2131231527;
    public static final int drawable_7f080328 = 2131231528;
    public static final int drawable_7f080329 = 2131231529;
    public static final int drawable_7f08032a = 2131231530;
    public static final int drawable_7f08032b = 2131231531;
    public static final int drawable_7f08032c = 2131231532;
    public static final int drawable_7f08032e = 2131231534;
    public static final int drawable_7f08032f = 2131231535;
    public static final int drawable_7f080331 = 2131231537;
    public static final int drawable_7f080333 = 2131231539;
    public static final int drawable_7f080334 = 2131231540;
    public static final int drawable_7f080335 = 2131231541;
    public static final int drawable_7f080337 = 2131231543;
    public static final int drawable_7f080338 = 2131231544;
    public static final int drawable_7f080339 = 2131231545;
    public static final int drawable_7f08033a = 2131231546;
    public static final int drawable_7f08033b = 2131231547;
    public static final int drawable_7f08033c = 2131231548;
    public static final int drawable_7f08033d = 2131231549;
    public static final int drawable_7f08033e = 2131231550;
    public static final int drawable_7f08033f = 2131231551;
    public static final int drawable_7f080340 = 2131231552;
    public static final int drawable_7f080341 = 2131231553;
    public static final int drawable_7f080342 = 2131231554;
    public static final int drawable_7f080343 = 2131231555;
    public static final int drawable_7f080344 = 2131231556;
    public static final int drawable_7f080345 = 2131231557;
    public static final int drawable_7f080346 = 2131231558;
    public static final int drawable_7f080347 = 2131231559;
    public static final int drawable_7f080348 = 2131231560;
    public static final int drawable_7f08034a = 2131231562;
    public static final int drawable_7f08034b = 2131231563;
    public static final int drawable_7f08034c = 2131231564;
    public static final int drawable_7f08034d = 2131231565;
    public static final int drawable_7f08034e = 2131231566;
    public static final int drawable_7f08034f = 2131231567;
    public static final int drawable_7f080350 = 2131231568;
    public static final int drawable_7f080351 = 2131231569;
    public static final int drawable_7f080352 = 2131231570;
    public static final int drawable_7f080353 = 2131231571;
    public static final int drawable_7f080354 = 2131231572;
    public static final int drawable_7f080355 = 2131231573;
    public static final int drawable_7f080356 = 2131231574;
    public static final int drawable_7f080357 = 2131231575;
    public static final int drawable_7f080358 = 2131231576;
    public static final int drawable_7f080359 = 2131231577;
    public static final int drawable_7f08035a = 2131231578;
    public static final int drawable_7f08035b = 2131231579;
    public static final int drawable_7f08035c = 2131231580;
    public static final int drawable_7f08035d = 2131231581;
    public static final int drawable_7f08035e = 2131231582;
    public static final int drawable_7f080360 = 2131231584;
    public static final int drawable_7f080361 = 2131231585;
    public static final int drawable_7f080362 = 2131231586;
    public static final int drawable_7f080363 = 2131231587;
    public static final int drawable_7f080364 = 2131231588;
    public static final int drawable_7f080365 = 2131231589;
    public static final int drawable_7f080367 = 2131231591;
    /**
     * This is the last group of literals. Single entries are separated by wider jumps, ending at
     * 2131231779.
     */
    public static final int drawable_7f08038d = 2131231629;
    public static final int drawable_7f08038e = 2131231630;
    public static final int drawable_7f08038f = 2131231631;
    public static final int drawable_7f080390 = 2131231632;
    public static final int drawable_7f080392 = 2131231634;
    public static final int drawable_7f080393 = 2131231635;
    public static final int drawable_7f080394 = 2131231636;
    public static final int drawable_7f080395 = 2131231637;
    public static final int drawable_7f080396 = 2131231638;
    public static final int drawable_7f0803a0 = 2131231648;
    public static final int drawable_7f0803fa = 2131231738;
    public static final int drawable_7f080421 = 2131231777;
    public static final int drawable_7f080423 = 2131231779;

    // view ids of the rewards screens
    public static final int accept_button = R.id.rewards_accept_button;

    /**
     * closeButton and confirmButton are standalone ids, separate from the per-dialog close and
     * action ids further down.
     */
    public static final int closeButton = R.id.rewards_close_button;

    public static final int confirmButton = R.id.rewards_confirm_button;

    /**
     * The confirm, info and notice dialogs each get an Action and Close pair named the same way:
     * confirmDialog, infoDialog and noticeDialog.
     */
    public static final int confirmDialogAction = R.id.rewards_confirm_dialog_action;

    public static final int confirmDialogClose = R.id.rewards_confirm_dialog_close;

    public static final int decline_button = R.id.rewards_decline_button;

    public static final int emptyStateText = R.id.rewards_empty_state_text;

    public static final int infoDialogAction = R.id.rewards_info_dialog_action;

    public static final int infoDialogClose = R.id.rewards_info_dialog_close;

    /**
     * Seventeen ids share the instantRewardToPurchase prefix, through
     * instantRewardToPurchaseUseLayout. Besides name, image, description and price, they cover the
     * buy button and its layout, the loading and progress views, stock, level, the exclusive
     * marker, the available-until field, and the affordable and unavailable notices.
     */
    public static final int instantRewardToPurchaseAffordableInfo = R.id.rewards_instant_reward_to_purchase_affordable_info;

    public static final int instantRewardToPurchaseAvailableUntil = R.id.rewards_instant_reward_to_purchase_available_until;

    public static final int instantRewardToPurchaseButton = R.id.rewards_instant_reward_to_purchase_button;

    public static final int instantRewardToPurchaseButtonLayout = R.id.rewards_instant_reward_to_purchase_button_layout;

    public static final int instantRewardToPurchaseContent = R.id.rewards_instant_reward_to_purchase_content;

    public static final int instantRewardToPurchaseDescription = R.id.rewards_instant_reward_to_purchase_description;

    public static final int instantRewardToPurchaseExclusive = R.id.rewards_instant_reward_to_purchase_exclusive;

    public static final int instantRewardToPurchaseImage = R.id.rewards_instant_reward_to_purchase_image;

    public static final int instantRewardToPurchaseLevel = R.id.rewards_instant_reward_to_purchase_level;

    public static final int instantRewardToPurchaseLoading = R.id.rewards_instant_reward_to_purchase_loading;

    public static final int instantRewardToPurchaseName = R.id.rewards_instant_reward_to_purchase_name;

    public static final int instantRewardToPurchasePrice = R.id.rewards_instant_reward_to_purchase_price;

    public static final int instantRewardToPurchasePriceLayout = R.id.rewards_instant_reward_to_purchase_price_layout;

    public static final int instantRewardToPurchaseProgress = R.id.rewards_instant_reward_to_purchase_progress;

    public static final int instantRewardToPurchaseStock = R.id.rewards_instant_reward_to_purchase_stock;

    public static final int instantRewardToPurchaseUnavailableInfo = R.id.rewards_instant_reward_to_purchase_unavailable_info;

    public static final int instantRewardToPurchaseUseLayout = R.id.rewards_instant_reward_to_purchase_use_layout;

    public static final int loadingProgressBar = R.id.rewards_loading_progress_bar;

    public static final int noticeDialogAction = R.id.rewards_notice_dialog_action;

    public static final int noticeDialogClose = R.id.rewards_notice_dialog_close;

    public static final int pointsValue = R.id.rewards_points_value;

    /**
     * The purchasedReward block holds ten ids through purchasedRewardUseLabel. They cover name,
     * image, description, text, limit and a loading view, plus a details button with its panel and
     * a use button with its label.
     */
    public static final int purchasedRewardDescription = R.id.rewards_purchased_reward_description;

    public static final int purchasedRewardDetailsButton = R.id.rewards_purchased_reward_details_button;

    public static final int purchasedRewardDetailsPanel = R.id.rewards_purchased_reward_details_panel;

    public static final int purchasedRewardImage = R.id.rewards_purchased_reward_image;

    public static final int purchasedRewardLimit = R.id.rewards_purchased_reward_limit;

    public static final int purchasedRewardLoading = R.id.rewards_purchased_reward_loading;

    public static final int purchasedRewardName = R.id.rewards_purchased_reward_name;

    public static final int purchasedRewardText = R.id.rewards_purchased_reward_text;

    public static final int purchasedRewardUseButton = R.id.rewards_purchased_reward_use_button;

    public static final int purchasedRewardUseLabel = R.id.rewards_purchased_reward_use_label;

    /**
     * Note the plural here: purchasedRewardsProgress and purchasedRewardsProgressView map to
     * rewards_purchased_rewards_ ids, not to the singular purchasedReward prefix used above.
     */
    public static final int purchasedRewardsProgress = R.id.rewards_purchased_rewards_progress;

    public static final int purchasedRewardsProgressView = R.id.rewards_purchased_rewards_progress_view;

    /**
     * The purchased tab has card, icon, text and title ids. The shop tab further down has only
     * card, icon and text, so code shared between the two has no title id for the shop tab.
     */
    public static final int purchasedTabCard = R.id.rewards_purchased_tab_card;

    public static final int purchasedTabIcon = R.id.rewards_purchased_tab_icon;

    public static final int purchasedTabText = R.id.rewards_purchased_tab_text;

    public static final int purchasedTabTitle = R.id.rewards_purchased_tab_title;

    public static final int rewardsAchievementsList = R.id.rewards_achievements_list;

    /**
     * Two parallel sets follow: rewardsActivities and rewardsActivitiesHistory. Each has Circle,
     * FirstItemContainer, Image, Label, Name and Value ids. Only the history set has Title, and
     * only the plain set has RecyclerView.
     */
    public static final int rewardsActivitiesCircle = R.id.rewards_activities_circle;

    public static final int rewardsActivitiesFirstItemContainer = R.id.rewards_activities_first_item_container;

    public static final int rewardsActivitiesHistoryCircle = R.id.rewards_activities_history_circle;

    public static final int rewardsActivitiesHistoryFirstItemContainer = R.id.rewards_activities_history_first_item_container;

    public static final int rewardsActivitiesHistoryImage = R.id.rewards_activities_history_image;

    public static final int rewardsActivitiesHistoryLabel = R.id.rewards_activities_history_label;

    public static final int rewardsActivitiesHistoryName = R.id.rewards_activities_history_name;

    public static final int rewardsActivitiesHistoryTitle = R.id.rewards_activities_history_title;

    public static final int rewardsActivitiesHistoryValue = R.id.rewards_activities_history_value;

    public static final int rewardsActivitiesImage = R.id.rewards_activities_image;

    public static final int rewardsActivitiesLabel = R.id.rewards_activities_label;

    public static final int rewardsActivitiesName = R.id.rewards_activities_name;

    public static final int rewardsActivitiesRecyclerView = R.id.rewards_activities_recycler_view;

    /**
     * The achievements and history tabs each have a container id plus Image and Text ids, named
     * the same way for both.
     */
    public static final int rewardsActivitiesTabAchievements = R.id.rewards_activities_tab_achievements;

    public static final int rewardsActivitiesTabAchievementsImage = R.id.rewards_activities_tab_achievements_image;

    public static final int rewardsActivitiesTabAchievementsText = R.id.rewards_activities_tab_achievements_text;

    public static final int rewardsActivitiesTabHistory = R.id.rewards_activities_tab_history;

    public static final int rewardsActivitiesTabHistoryImage = R.id.rewards_activities_tab_history_image;

    public static final int rewardsActivitiesTabHistoryText = R.id.rewards_activities_tab_history_text;

    /**
     * This scroll view is a different R.id entry from tabsScrollView, which maps to
     * rewards_tabs_scroll_view.
     */
    public static final int rewardsActivitiesTabsScrollView = R.id.rewards_activities_tabs_scroll_view;

    public static final int rewardsActivitiesValue = R.id.rewards_activities_value;

    /**
     * rewardsContent, rewardsErrorView, rewardsLoadingView and rewardsTermsAcceptance carry the
     * same names as the four RewardsScreenState values.
     */
    public static final int rewardsContent = R.id.rewards_content;

    public static final int rewardsErrorView = R.id.rewards_error_view;

    /**
     * Six ids share the rewards_info_ prefix, from background through view. The close and more ids
     * here are separate from infoDialogClose and infoDialogAction above.
     */
    public static final int rewardsInfoBackground = R.id.rewards_info_background;

    public static final int rewardsInfoClose = R.id.rewards_info_close;

    public static final int rewardsInfoContainer = R.id.rewards_info_container;

    public static final int rewardsInfoDetails = R.id.rewards_info_details;

    public static final int rewardsInfoMore = R.id.rewards_info_more;

    public static final int rewardsInfoView = R.id.rewards_info_view;

    public static final int rewardsLoadingView = R.id.rewards_loading_view;

    public static final int rewardsOptOut = R.id.rewards_opt_out;

    /**
     * Purchased reward items and plain reward items share Caption, Container, Detail, Image, Info,
     * Label and Price ids. The plain item alone adds PriceText.
     */
    public static final int rewardsPurchasedRewardItemCaption = R.id.rewards_purchased_reward_item_caption;

    public static final int rewardsPurchasedRewardItemContainer = R.id.rewards_purchased_reward_item_container;

    public static final int rewardsPurchasedRewardItemDetail = R.id.rewards_purchased_reward_item_detail;

    public static final int rewardsPurchasedRewardItemImage = R.id.rewards_purchased_reward_item_image;

    public static final int rewardsPurchasedRewardItemInfo = R.id.rewards_purchased_reward_item_info;

    public static final int rewardsPurchasedRewardItemLabel = R.id.rewards_purchased_reward_item_label;

    public static final int rewardsPurchasedRewardItemPrice = R.id.rewards_purchased_reward_item_price;

    public static final int rewardsRewardItemCaption = R.id.rewards_reward_item_caption;

    public static final int rewardsRewardItemContainer = R.id.rewards_reward_item_container;

    public static final int rewardsRewardItemDetail = R.id.rewards_reward_item_detail;

    public static final int rewardsRewardItemImage = R.id.rewards_reward_item_image;

    public static final int rewardsRewardItemInfo = R.id.rewards_reward_item_info;

    public static final int rewardsRewardItemLabel = R.id.rewards_reward_item_label;

    public static final int rewardsRewardItemPrice = R.id.rewards_reward_item_price;

    public static final int rewardsRewardItemPriceText = R.id.rewards_reward_item_price_text;

    /**
     * There are three top-level tab ids: history, overview and shop.
     */
    public static final int rewardsTabHistory = R.id.rewards_tab_history;

    public static final int rewardsTabOverview = R.id.rewards_tab_overview;

    public static final int rewardsTabShop = R.id.rewards_tab_shop;

    public static final int rewardsTermsAcceptance = R.id.rewards_terms_acceptance;

    public static final int rewardsTilesContainer = R.id.rewards_tiles_container;

    public static final int rewardsTilesIcon = R.id.rewards_tiles_icon;

    public static final int rewardsTilesName = R.id.rewards_tiles_name;

    public static final int rewardsTilesPoints = R.id.rewards_tiles_points;

    public static final int rewardsTutorialShade = R.id.rewards_tutorial_shade;

    /**
     * The six rewards_status ids keep their exact R.id names, unlike the camel-case aliases around
     * them.
     */
    public static final int rewards_status_error = R.id.rewards_status_error;

    public static final int rewards_status_leave_program = R.id.rewards_status_leave_program;

    public static final int rewards_status_loading = R.id.rewards_status_loading;

    public static final int rewards_status_membership = R.id.rewards_status_membership;

    public static final int rewards_status_not_a_member = R.id.rewards_status_not_a_member;

    public static final int rewards_status_open_rewards = R.id.rewards_status_open_rewards;

    public static final int shopTabCard = R.id.rewards_shop_tab_card;

    public static final int shopTabIcon = R.id.rewards_shop_tab_icon;

    public static final int shopTabText = R.id.rewards_shop_tab_text;

    public static final int tabsScrollView = R.id.rewards_tabs_scroll_view;

    /**
     * termsAccept and termsDecline are separate R.id entries from accept_button and decline_button
     * at the top of this block, so the two pairs can hold different values.
     */
    public static final int termsAccept = R.id.rewards_terms_accept;

    public static final int termsDecline = R.id.rewards_terms_decline;

    public static final int toolbar = R.id.rewards_toolbar;
}
