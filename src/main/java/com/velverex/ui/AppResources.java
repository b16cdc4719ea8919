/*
 * Holds integer resource IDs as static final fields in two nested groups. StringResources values
 * are passed to getString and AlertDialog.Builder by SettingsActivity. SettingsResources values
 * are returned by SettingsConfig as preference layouts for addPreferencesFromResource. Most fields
 * get their value in the declaration, which makes them compile-time constants that the compiler
 * copies into every class reading them. A set of blank finals in each group is instead assigned in
 * a static initializer, so those are read from this class at run time once it has been
 * initialized. Nothing is computed: each value is a literal.
 */
package com.velverex.ui;

/**
 * Only a namespace: it declares no fields or methods of its own, just the two nested holders.
 */
public final class AppResources {

    /**
     * Values are used as string resource IDs: SettingsActivity turns the three
     * key_button_goto_developer, key_button_goto_more and key_button_set_wallpaper fields into
     * preference keys via getString, and passes the three not_suit_ fields to AlertDialog.Builder.
     * Fields follow no order, so look one up by name rather than by position.
     */
    public static final class StringResources {
        public static final int response_to_touch = 2131624149;
        public static final int exit = 2131624059;
        public static final int time_day_night = 2131624175;
        public static final int location_positive = 2131624111;
        public static final int cancel = 2131623981;
        public static final int app_name = 2131623974;
        public static final int status_bar_notification_info_overflow = 2131624169;
        public static final int default_weather = 2131624057;
        public static final int weather_humidity = 2131624183;
        public static final int action_interval = 2131623966;
        public static final int weather_source = 2131624191;
        public static final int key_button_dev_missed_call = 2131624076;
        public static final int accept = 2131623965;
        public static final int key_time = 2131624102;
        /**
         * Blank final, assigned in the static block below; since it is not a compile-time constant
         * it cannot be used as a switch case label, and readers see its value only after this
         * class is initialized.
         */
        public static final int key_button_dev_remove_check_update;
        /**
         * Resolved with getString to the key of the set-wallpaper entry, which SettingsActivity
         * wires to the ad and live wallpaper intent and removes once the configured wallpaper is
         * active; its value comes from the static block.
         */
        public static final int key_button_set_wallpaper;
        public static final int action_low_battery = 2131623968;
        public static final int ago = 2131623973;
        public static final int key_button_goto_weather = 2131624088;
        public static final int key_button_dev_listen_music = 2131624074;
        public static final int search_menu_title = 2131624150;
        public static final int confirm_exit = 2131624041;
        public static final int key_low_battery_percentage = 2131624096;
        /**
         * Another blank final set in the static block; moving the value onto this line would turn
         * it into a constant that other classes copy at compile time.
         */
        public static final int key_button_dev_remove_whats_new;
        public static final int time_day_start = 2131624176;
        public static final int key_listen_music = 2131624095;
        /**
         * Declared without a value; the static block supplies it.
         */
        public static final int key_button_more_app;
        public static final int loading = 2131624108;
        /**
         * Assigned in the static block, not here.
         */
        public static final int key_button_dev_preview;
        public static final int close = 2131623986;
        public static final int weather_not_available = 2131624188;
        public static final int location_msg = 2131624109;
        public static final int key_button_goto_time = 2131624087;
        public static final int key_button_view_weather = 2131624093;
        public static final int permission_unread_gmail = 2131624138;
        public static final int settings_settings = 2131624162;
        public static final int abc_action_bar_up_description = 2131623937;
        public static final int default_missed_call = 2131624049;
        public static final int default_listen_music = 2131624047;
        public static final int store_picture_message = 2131624170;
        public static final int key_button_dev_unread_gmail = 2131624080;
        public static final int default_low_battery_percentage = 2131624048;
        public static final int permission_missed_call = 2131624137;
        public static final int default_day_start = 2131624046;
        /**
         * Blank final whose value is given in the static block.
         */
        public static final int key_button_rate;
        public static final int action_missed_call = 2131623969;
        public static final int key_button_goto_action = 2131624083;
        /**
         * Key of the entry whose click calls launchScene(98); SettingsActivity removes that entry
         * whenever config.isDeveloperMode() returns false. Value assigned in the static block.
         */
        public static final int key_button_goto_developer;
        public static final int key_button_goto_scene = 2131624086;
        public static final int action_listen_music = 2131623967;
        public static final int settings_scene = 2131624160;
        public static final int default_action_refresh = 2131624045;
        public static final int key_button_dev_low_battery = 2131624075;
        public static final int migrate_text = 2131624113;
        public static final int weather_temperature = 2131624194;
        public static final int rate_negative = 2131624144;
        /**
         * Label of the not-suitable dialog button whose handler does nothing, so pressing it just
         * closes the dialog; assigned in the static block.
         */
        public static final int not_suit_positive;
        public static final int weather_city = 2131624181;
        public static final int set = 2131624151;
        public static final int update_title = 2131624179;
        public static final int moving_speed = 2131624115;
        public static final int default_time = 2131624053;
        public static final int settings_more_app = 2131624158;
        public static final int location_negative = 2131624110;
        public static final int set_wallpaper_negative = 2131624153;
        public static final int settings_rate = 2131624159;
        public static final int key_weather = 2131624106;
        public static final int rate_why = 2131624148;
        public static final int action_unread_sms = 2131623972;
        public static final int rate_question = 2131624146;
        public static final int weather_min_temperature = 2131624187;
        /**
         * Blank final given its value in the static block.
         */
        public static final int key_moving_speed;
        public static final int weather_max_temperature = 2131624186;
        public static final int action_unread_k9mail = 2131623971;
        public static final int ok = 2131624130;
        /**
         * Key of the entry whose click calls launchScene(99), storing 99 in the bundle sent to the
         * scene class; value set in the static block.
         */
        public static final int key_button_goto_more;
        public static final int key_missed_call = 2131624097;
        /**
         * Set in the static block rather than inline.
         */
        public static final int key_response_to_touch;
        public static final int key_day_start = 2131624094;
        /**
         * Message of the dialog SettingsActivity shows instead of the wallpaper flow when the
         * config supports wallpaper and DeviceInfo reports a tablet; assigned in the static block.
         */
        public static final int not_suit_msg;
        public static final int abc_action_bar_home_description = 2131623936;
        public static final int weather_last_update = 2131624185;
        public static final int rate_thanks = 2131624147;
        public static final int abc_action_menu_overflow_description = 2131623938;
        /**
         * Label of the dialog button that still calls getLiveWallpaperIntent, skipping the
         * full-screen ad that the direct click path shows; assigned in the static block.
         */
        public static final int not_suit_negative;
        public static final int key_unread_gmail = 2131624103;
        public static final int abc_action_mode_done = 2131623939;
        public static final int set_wallpaper_positive = 2131624154;
        public static final int weather_refresh = 2131624189;
        public static final int key_unread_k9mail = 2131624104;
        public static final int wallet_buy_button_place_holder = 2131624180;
        public static final int key_night_start = 2131624099;
        public static final int abc_activitychooserview_choose_application = 2131623941;
        public static final int time_night_start = 2131624177;
        public static final int key_action_refresh = 2131624073;
        public static final int key_button_dev_unread_k9mail = 2131624081;
        public static final int feedback_subject = 2131624065;
        public static final int weather_info = 2131624184;
        public static final int default_unread_gmail = 2131624054;
        public static final int key_unread_sms = 2131624105;
        public static final int settings_more = 2131624157;
        public static final int default_night_start = 2131624051;
        public static final int key_settings = 2131624101;
        public static final int feedback_chooser_title = 2131624063;
        public static final int key_weather_refresh = 2131624107;
        public static final int permission_unread_k9mail = 2131624139;
        public static final int default_unread_k9mail = 2131624055;
        public static final int press_again_to_exit = 2131624143;
        public static final int weather_refresh_now = 2131624190;
        public static final int settings_time = 2131624164;
        public static final int permission_live_weather = 2131624136;
        /**
         * Blank final; see the static block for its value.
         */
        public static final int default_response_to_touch;
        public static final int key_button_dev_unread_sms = 2131624082;
        public static final int abc_activity_chooser_view_see_all = 2131623940;
        public static final int just_now = 2131624072;
        /**
         * Value supplied by the static block.
         */
        public static final int key_button_share;
        public static final int settings_weather = 2131624165;
        public static final int default_unread_sms = 2131624056;
        public static final int settings_extras = 2131624155;
        public static final int settings_tell_friends = 2131624163;
        public static final int settings_live_action = 2131624156;
        /**
         * Blank final assigned in the static block below.
         */
        public static final int default_moving_speed;
        public static final int abc_capital_off = 2131623942;
        public static final int abc_capital_on = 2131623943;
        public static final int abc_font_family_body_1_material = 2131623944;
        public static final int abc_font_family_body_2_material = 2131623945;
        public static final int abc_font_family_button_material = 2131623946;
        public static final int abc_font_family_caption_material = 2131623947;
        public static final int abc_font_family_display_1_material = 2131623948;
        public static final int abc_font_family_display_2_material = 2131623949;
        public static final int abc_font_family_display_3_material = 2131623950;
        public static final int abc_font_family_display_4_material = 2131623951;
        public static final int abc_font_family_headline_material = 2131623952;
        public static final int abc_font_family_menu_material = 2131623953;
        public static final int abc_font_family_subhead_material = 2131623954;
        public static final int abc_font_family_title_material = 2131623955;
        public static final int abc_search_hint = 2131623956;
        public static final int abc_searchview_description_clear = 2131623957;
        public static final int abc_searchview_description_query = 2131623958;
        public static final int abc_searchview_description_search = 2131623959;
        public static final int abc_searchview_description_submit = 2131623960;
        public static final int abc_searchview_description_voice = 2131623961;
        public static final int abc_shareactionprovider_share_with = 2131623962;
        public static final int abc_shareactionprovider_share_with_application = 2131623963;
        public static final int abc_toolbar_collapse_description = 2131623964;
        public static final int action_unread_gmail = 2131623970;
        public static final int app_type_app = 2131623975;
        public static final int app_type_book = 2131623976;
        public static final int app_type_game = 2131623977;
        public static final int app_type_live_wallpaper = 2131623978;
        public static final int appbar_scrolling_view_behavior = 2131623979;
        public static final int bottom_sheet_behavior = 2131623980;
        public static final int cast_notification_connected_message = 2131623982;
        public static final int cast_notification_connecting_message = 2131623983;
        public static final int cast_notification_disconnect = 2131623984;
        public static final int character_counter_pattern = 2131623985;
        public static final int com_facebook_device_auth_instructions = 2131623987;
        public static final int com_facebook_image_download_unknown_error = 2131623988;
        public static final int com_facebook_internet_permission_error_message = 2131623989;
        public static final int com_facebook_internet_permission_error_title = 2131623990;
        public static final int com_facebook_like_button_liked = 2131623991;
        public static final int com_facebook_like_button_not_liked = 2131623992;
        public static final int com_facebook_loading = 2131623993;
        public static final int com_facebook_loginview_cancel_action = 2131623994;
        public static final int com_facebook_loginview_log_in_button = 2131623995;
        public static final int com_facebook_loginview_log_in_button_continue = 2131623996;
        public static final int com_facebook_loginview_log_in_button_long = 2131623997;
        public static final int com_facebook_loginview_log_out_action = 2131623998;
        public static final int com_facebook_loginview_log_out_button = 2131623999;
        public static final int com_facebook_loginview_logged_in_as = 2131624000;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131624001;
        public static final int com_facebook_send_button_text = 2131624002;
        public static final int com_facebook_share_button_text = 2131624003;
        public static final int com_facebook_smart_device_instructions = 2131624004;
        public static final int com_facebook_smart_device_instructions_or = 2131624005;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131624006;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131624007;
        public static final int com_facebook_smart_login_confirmation_title = 2131624008;
        public static final int com_facebook_tooltip_default = 2131624009;
        public static final int common_google_play_services_api_unavailable_text = 2131624010;
        public static final int common_google_play_services_enable_button = 2131624011;
        public static final int common_google_play_services_enable_text = 2131624012;
        public static final int common_google_play_services_enable_title = 2131624013;
        public static final int common_google_play_services_install_button = 2131624014;
        public static final int common_google_play_services_install_text_phone = 2131624015;
        public static final int common_google_play_services_install_text_tablet = 2131624016;
        public static final int common_google_play_services_install_title = 2131624017;
        public static final int common_google_play_services_invalid_account_text = 2131624018;
        public static final int common_google_play_services_invalid_account_title = 2131624019;
        public static final int common_google_play_services_network_error_text = 2131624020;
        public static final int common_google_play_services_network_error_title = 2131624021;
        public static final int common_google_play_services_notification_ticker = 2131624022;
        public static final int common_google_play_services_resolution_required_text = 2131624023;
        public static final int common_google_play_services_resolution_required_title = 2131624024;
        public static final int common_google_play_services_restricted_profile_text = 2131624025;
        public static final int common_google_play_services_restricted_profile_title = 2131624026;
        public static final int common_google_play_services_sign_in_failed_text = 2131624027;
        public static final int common_google_play_services_sign_in_failed_title = 2131624028;
        public static final int common_google_play_services_unknown_issue = 2131624029;
        public static final int common_google_play_services_unsupported_text = 2131624030;
        public static final int common_google_play_services_unsupported_title = 2131624031;
        public static final int common_google_play_services_update_button = 2131624032;
        public static final int common_google_play_services_update_text = 2131624033;
        public static final int common_google_play_services_update_title = 2131624034;
        public static final int common_google_play_services_updating_text = 2131624035;
        public static final int common_google_play_services_updating_title = 2131624036;
        public static final int common_google_play_services_wear_update_text = 2131624037;
        public static final int common_open_on_phone = 2131624038;
        public static final int common_signin_button_text = 2131624039;
        public static final int common_signin_button_text_long = 2131624040;
        public static final int create_calendar_message = 2131624042;
        public static final int create_calendar_title = 2131624043;
        public static final int decline = 2131624044;
        public static final int default_weather_refresh = 2131624058;
        public static final int facebook_sharer_title = 2131624060;
        public static final int feedback_android_version = 2131624061;
        public static final int feedback_app_version = 2131624062;
        public static final int feedback_device = 2131624064;
        public static final int ga_trackingId = 2131624066;
        public static final int gcm_defaultSenderId = 2131624067;
        public static final int gmc_sender_id = 2131624068;
        public static final int google_api_key = 2131624069;
        public static final int google_app_id = 2131624070;
        public static final int google_crash_reporting_api_key = 2131624071;
        public static final int messenger_send_button_text = 2131624112;
        public static final int migrate_title = 2131624114;
        public static final int mr_media_route_button_content_description = 2131624116;
        public static final int mr_media_route_chooser_searching = 2131624117;
        public static final int mr_media_route_chooser_title = 2131624118;
        public static final int mr_media_route_controller_disconnect = 2131624119;
        public static final int mr_media_route_controller_no_info_available = 2131624120;
        public static final int mr_media_route_controller_pause = 2131624121;
        public static final int mr_media_route_controller_play = 2131624122;
        public static final int mr_media_route_controller_settings_description = 2131624123;
        public static final int mr_media_route_controller_stop = 2131624124;
        public static final int mr_system_route_name = 2131624125;
        public static final int mr_user_route_category_name = 2131624126;
        public static final int password_toggle_content_description = 2131624131;
        public static final int path_password_eye = 2131624132;
        public static final int path_password_eye_mask_strike_through = 2131624133;
        public static final int path_password_eye_mask_visible = 2131624134;
        public static final int path_password_strike_through = 2131624135;
        public static final int permission_unread_sms = 2131624140;
        public static final int place_autocomplete_clear_button = 2131624141;
        public static final int place_autocomplete_search_hint = 2131624142;
        public static final int rate_positive = 2131624145;
        public static final int set_wallpaper_msg = 2131624152;
        public static final int settings_set_wallpaper = 2131624161;
        public static final int share_chooser_title = 2131624166;
        public static final int share_content = 2131624167;
        public static final int start_activity_exception = 2131624168;
        public static final int store_picture_title = 2131624171;
        public static final int tagmanager_preview_dialog_button = 2131624172;
        public static final int tagmanager_preview_dialog_message = 2131624173;
        public static final int tagmanager_preview_dialog_title = 2131624174;
        public static final int update_text = 2131624178;
        public static final int weather_country = 2131624182;
        public static final int weather_temp_c = 2131624192;
        public static final int weather_temp_f = 2131624193;
        public static final int whats_new_title = 2131624196;

        static {
            // Assigns every blank final declared above; the language requires each to be set
            // exactly once here, or the class does not compile. Because these are not constants,
            // changing a value here reaches callers without recompiling them, unlike the fields
            // initialized inline, whose values are copied into callers at compile time.
            default_moving_speed = 2131624050;
            default_response_to_touch = 2131624052;
            key_button_set_wallpaper = 2131624091;
            key_button_share = 2131624092;
            key_button_dev_preview = 2131624077;
            key_moving_speed = 2131624098;
            key_button_dev_remove_check_update = 2131624078;
            key_button_dev_remove_whats_new = 2131624079;
            key_button_rate = 2131624090;
            key_button_more_app = 2131624089;
            key_button_goto_developer = 2131624084;
            key_button_goto_more = 2131624085;
            key_response_to_touch = 2131624100;
            not_suit_negative = 2131624128;
            not_suit_positive = 2131624129;
            not_suit_msg = 2131624127;
        }
    }

    /**
     * Layout IDs for preference screens: the three SettingsConfig layout getters return
     * settings_main, settings_developer and settings_more by default, and setupPreferences
     * inflates the main one with addPreferencesFromResource.
     */
    public static final class SettingsResources {
        public static final int scene_settings_weather = 2131820551;
        public static final int scene_settings_developer = 2131820548;
        public static final int global_tracker = 2131820544;
        /**
         * Default returned by SettingsConfig.getMoreLayout; assigned in the static block.
         */
        public static final int settings_more;
        public static final int scene_settings_main = 2131820549;
        public static final int scene_settings_action = 2131820547;
        /**
         * Blank final set below; not among the three layouts SettingsConfig returns by default.
         */
        public static final int longimage_settings_main;
        /**
         * Default of SettingsConfig.getMainLayout, so this is what
         * SettingsActivity.setupPreferences inflates unless a subclass overrides that getter;
         * value set in the static block.
         */
        public static final int settings_main;
        public static final int scene_settings_time = 2131820550;
        /**
         * Default returned by SettingsConfig.getDeveloperLayout; assigned in the static block.
         */
        public static final int settings_developer;

        static {
            // Gives the four blank finals above their values; because they are not constants,
            // SettingsConfig reads them when its layout getters run, which first triggers
            // initialization of this nested class.
            settings_developer = 2131820552;
            settings_more = 2131820554;
            settings_main = 2131820553;
            longimage_settings_main = 2131820546;
        }
    }
}
