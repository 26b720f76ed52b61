/*
 * Maps 710 names to distinct int constants, all held in the nested class Id and written as
 * ResourceIds.Id.NAME; the outer class adds no members of its own. The values form one unbroken
 * run from 2131296256 to 2131296965. Each name gets the run's start plus its zero-based position
 * in declaration order. That order is the case-sensitive, char-code order of the names. Nothing is
 * computed at run time and no state changes, because every field is a compile-time constant whose
 * number is copied into the classes that use it.
 */
package tv.talnetra.b2c;

/**
 * ResourceIds declares no fields, methods or constructors, and being final it cannot be
 * subclassed. Its only role is to give Id a qualified name, so a reference reads
 * ResourceIds.Id.ALT. Java resolves a nested type through its enclosing class, so renaming or
 * moving either class changes the name every user must write, though the int values themselves
 * stay the same.
 */
public final class ResourceIds {

    /**
     * Id is static, so its constants need no instance of ResourceIds. Each field is public static
     * final int with a literal initializer, which makes it a constant variable in Java: javac
     * copies the number into every class that refers to it instead of reading the field at run
     * time. Editing a value here reaches other classes only once they are recompiled. The fields
     * can also serve as case labels in a switch, and since no two values are equal, any mix of
     * them can share one switch without a duplicate-label error.
     */
    public static final class Id {
        /**
         * ALT holds the base of the run, 2131296256, at position 0. Every later field equals that
         * base plus its position. For example, about_container sits at position 18 and holds
         * 2131296274, and zoom sits at position 709 and holds 2131296965. With 710 fields spread
         * over exactly 709 steps, the run has no gaps and no repeats.
         */
        public static final int ALT = 2131296256;
        /**
         * The first 18 fields, ALT through Value, are the names that start with a capital letter.
         * They come before about_container because the order compares char codes, and every
         * capital letter (65 to 90) is lower than every lowercase letter (97 to 122).
         */
        public static final int Both = 2131296257;
        public static final int Butt = 2131296258;
        public static final int CCW = 2131296259;
        public static final int CTRL = 2131296260;
        public static final int CW = 2131296261;
        /**
         * End, None, Percent, Start and Text each have a lowercase twin further down: end, none,
         * percent, start and text. Java names are case-sensitive, so each pair is two fields with
         * two values. End holds 2131296262 while end holds 2131296483, so writing one spelling in
         * place of the other compiles cleanly yet yields a different number.
         */
        public static final int End = 2131296262;
        public static final int FUNCTION = 2131296263;
        public static final int META = 2131296264;
        /**
         * None (2131296265) and none (2131296729) differ by 464 because 463 other names sort
         * between them. In each of the five case pairs the lowercase twin lands later, since its
         * first char code is higher.
         */
        public static final int None = 2131296265;
        public static final int Percent = 2131296266;
        public static final int Round = 2131296267;
        public static final int SHIFT = 2131296268;
        /**
         * SYM sorts before Square even though a dictionary would put it after. The second
         * characters are 'Y' (89) and 'q' (113), and the comparison uses those codes. SYM holds
         * 2131296269 and Square holds 2131296270, with SHIFT one lower because 'H' is below 'Y'.
         */
        public static final int SYM = 2131296269;
        public static final int Square = 2131296270;
        public static final int Start = 2131296271;
        public static final int Text = 2131296272;
        public static final int Value = 2131296273;
        /**
         * about_container opens the lowercase names at position 18, so its value is 2131296256 +
         * 18 = 2131296274. From here to the end every name begins with a lowercase letter, and the
         * values keep rising by exactly one per field.
         */
        public static final int about_container = 2131296274;
        /**
         * action0 comes before action_add because, after the shared prefix "action", the next
         * chars are '0' (48) and '_' (95). A name that is a prefix of another also comes first:
         * action_bar at 2131296278 precedes action_bar_activity_content at 2131296279.
         */
        public static final int action0 = 2131296275;
        public static final int action_add = 2131296276;
        public static final int action_ask_question = 2131296277;
        public static final int action_bar = 2131296278;
        public static final int action_bar_activity_content = 2131296279;
        public static final int action_bar_container = 2131296280;
        public static final int action_bar_root = 2131296281;
        public static final int action_bar_spinner = 2131296282;
        public static final int action_bar_subtitle = 2131296283;
        public static final int action_bar_title = 2131296284;
        public static final int action_change_email = 2131296285;
        public static final int action_change_password = 2131296286;
        public static final int action_change_quality = 2131296287;
        public static final int action_clear_user = 2131296288;
        public static final int action_competition_restore = 2131296289;
        public static final int action_container = 2131296290;
        public static final int action_context_bar = 2131296291;
        public static final int action_delete = 2131296292;
        public static final int action_divider = 2131296293;
        public static final int action_done = 2131296294;
        public static final int action_download_all = 2131296295;
        public static final int action_edit = 2131296296;
        public static final int action_filter = 2131296297;
        public static final int action_image = 2131296298;
        public static final int action_info = 2131296299;
        public static final int action_log_out = 2131296300;
        public static final int action_menu_divider = 2131296301;
        public static final int action_menu_presenter = 2131296302;
        public static final int action_mode_bar = 2131296303;
        public static final int action_mode_bar_stub = 2131296304;
        public static final int action_mode_close_button = 2131296305;
        public static final int action_navigate = 2131296306;
        public static final int action_open_schedule = 2131296307;
        public static final int action_pricing = 2131296308;
        public static final int action_rename = 2131296309;
        public static final int action_search = 2131296310;
        public static final int action_settings = 2131296311;
        public static final int action_share = 2131296312;
        public static final int action_text = 2131296313;
        public static final int action_update = 2131296314;
        public static final int actions = 2131296315;
        public static final int activity_chooser_view_content = 2131296316;
        /**
         * adView (2131296317) precedes ad_background_image_view (2131296318) because 'V' (86) is
         * lower than '_' (95). A case-blind ordering would compare 'v' (118) with '_' and put
         * adView after all the ad_ names, so such an ordering would not reproduce these values.
         */
        public static final int adView = 2131296317;
        public static final int ad_background_image_view = 2131296318;
        public static final int ad_container = 2131296319;
        public static final int ad_image_view = 2131296320;
        public static final int ad_in_progress_label = 2131296321;
        public static final int ad_label = 2131296322;
        public static final int ad_skip_button = 2131296323;
        public static final int ad_skip_text = 2131296324;
        public static final int add = 2131296325;
        public static final int adjust_height = 2131296326;
        public static final int adjust_width = 2131296327;
        public static final int alertTitle = 2131296328;
        public static final int all = 2131296329;
        public static final int always = 2131296330;
        public static final int appbar_layout = 2131296331;
        public static final int appbar_progress_circle = 2131296332;
        public static final int article_date = 2131296333;
        public static final int article_description = 2131296334;
        public static final int article_image = 2131296335;
        public static final int article_name = 2131296336;
        public static final int async = 2131296337;
        public static final int audio_list_view = 2131296338;
        public static final int auto = 2131296339;
        public static final int background_image_view = 2131296340;
        public static final int background_place_holder_image_view = 2131296341;
        public static final int barrier = 2131296342;
        public static final int beginning = 2131296343;
        public static final int blocking = 2131296344;
        public static final int blurred_background_image_view = 2131296345;
        public static final int bottom = 2131296346;
        /**
         * bottom_3_month_line and bottom_6_month_line come before bottom_divider_line and
         * bottom_month_line because digits (48 to 57) are lower than lowercase letters. The bare
         * name bottom, at 2131296346, precedes them all as their common prefix.
         */
        public static final int bottom_3_month_line = 2131296347;
        public static final int bottom_6_month_line = 2131296348;
        public static final int bottom_divider_line = 2131296349;
        public static final int bottom_header_line = 2131296350;
        public static final int bottom_month_line = 2131296351;
        public static final int bottom_table_line = 2131296352;
        public static final int browser_actions_header_text = 2131296353;
        public static final int browser_actions_menu_item_icon = 2131296354;
        public static final int browser_actions_menu_item_text = 2131296355;
        public static final int browser_actions_menu_items = 2131296356;
        public static final int browser_actions_menu_view = 2131296357;
        public static final int btn_download = 2131296358;
        public static final int btn_download_container = 2131296359;
        public static final int btn_download_done = 2131296360;
        public static final int btn_favorite = 2131296361;
        public static final int btn_favorite_container = 2131296362;
        public static final int btn_favorite_done = 2131296363;
        public static final int btn_go_pricing = 2131296364;
        public static final int btn_name_collection = 2131296365;
        public static final int btn_participate = 2131296366;
        public static final int btn_participate2 = 2131296367;
        public static final int btn_paused = 2131296368;
        public static final int btn_play = 2131296369;
        public static final int btn_redirect_programs = 2131296370;
        public static final int btn_restore = 2131296371;
        public static final int btn_retry = 2131296372;
        public static final int btn_send_answers = 2131296373;
        public static final int btn_skip = 2131296374;
        public static final int button = 2131296375;
        public static final int buttonPanel = 2131296376;
        /**
         * button_0 through button_3 hold four consecutive values, 2131296377 to 2131296380, so
         * button_0 + k equals button_k for k from 0 to 3. That holds only because no other name
         * sorts between them. Under the base-plus-position rule, a name such as button_1a would
         * take the slot after button_1 and move button_2 and button_3 up by one.
         */
        public static final int button_0 = 2131296377;
        public static final int button_1 = 2131296378;
        public static final int button_2 = 2131296379;
        public static final int button_3 = 2131296380;
        public static final int button_change_email = 2131296381;
        public static final int button_change_password = 2131296382;
        public static final int button_log_in = 2131296383;
        public static final int button_play_pause_toggle = 2131296384;
        public static final int button_pricing = 2131296385;
        public static final int button_restore_password = 2131296386;
        public static final int button_sign_up = 2131296387;
        public static final int button_update = 2131296388;
        public static final int cancel_action = 2131296389;
        /**
         * castMiniController, at 2131296390, sits ahead of the cast_button_type_ names because 'M'
         * (77) is lower than '_' (95). The nine cast_button_type_ names then follow as one
         * contiguous run, from 2131296391 to 2131296399, ordered by the text after their shared
         * prefix.
         */
        public static final int castMiniController = 2131296390;
        public static final int cast_button_type_closed_caption = 2131296391;
        public static final int cast_button_type_custom = 2131296392;
        public static final int cast_button_type_empty = 2131296393;
        public static final int cast_button_type_forward_30_seconds = 2131296394;
        public static final int cast_button_type_mute_toggle = 2131296395;
        public static final int cast_button_type_play_pause_toggle = 2131296396;
        public static final int cast_button_type_rewind_30_seconds = 2131296397;
        public static final int cast_button_type_skip_next = 2131296398;
        public static final int cast_button_type_skip_previous = 2131296399;
        public static final int cast_featurehighlight_help_text_body_view = 2131296400;
        public static final int cast_featurehighlight_help_text_header_view = 2131296401;
        public static final int cast_featurehighlight_view = 2131296402;
        public static final int cast_notification_id = 2131296403;
        public static final int cell_price = 2131296404;
        public static final int cell_subscribed = 2131296405;
        public static final int center = 2131296406;
        public static final int center_horizontal = 2131296407;
        public static final int center_vertical = 2131296408;
        public static final int chains = 2131296409;
        public static final int checkbox = 2131296410;
        public static final int chronometer = 2131296411;
        /**
         * circle_image1 to circle_image4 hold 2131296412 to 2131296415, one apart, so
         * circle_image1 + 3 gives circle_image4. The same spacing holds for
         * container_top_circle_icon through container_top_circle_icon4, except that the first of
         * those has no digit suffix.
         */
        public static final int circle_image1 = 2131296412;
        public static final int circle_image2 = 2131296413;
        public static final int circle_image3 = 2131296414;
        public static final int circle_image4 = 2131296415;
        public static final int clip_horizontal = 2131296416;
        public static final int clip_vertical = 2131296417;
        public static final int closing_line = 2131296418;
        public static final int collapseActionView = 2131296419;
        public static final int color = 2131296420;
        public static final int competition_notifications_container = 2131296421;
        public static final int competition_notifications_switch = 2131296422;
        public static final int contact_btn = 2131296423;
        public static final int container = 2131296424;
        public static final int container_all = 2131296425;
        public static final int container_current = 2131296426;
        public static final int container_last_slide = 2131296427;
        public static final int container_top_circle_icon = 2131296428;
        public static final int container_top_circle_icon2 = 2131296429;
        public static final int container_top_circle_icon3 = 2131296430;
        public static final int container_top_circle_icon4 = 2131296431;
        public static final int content = 2131296432;
        public static final int contentPanel = 2131296433;
        public static final int content_description = 2131296434;
        public static final int content_description2 = 2131296435;
        public static final int content_description3 = 2131296436;
        public static final int content_image = 2131296437;
        public static final int content_layout = 2131296438;
        public static final int content_title = 2131296439;
        public static final int content_view = 2131296440;
        public static final int controllers = 2131296441;
        public static final int coordinator = 2131296442;
        public static final int current_subscription = 2131296443;
        public static final int custom = 2131296444;
        public static final int customPanel = 2131296445;
        public static final int dark = 2131296446;
        public static final int dataBinding = 2131296447;
        public static final int days_left = 2131296448;
        public static final int days_left_label = 2131296449;
        public static final int decor = 2131296450;
        public static final int decor2 = 2131296451;
        public static final int decor_content_parent = 2131296452;
        public static final int default_activity_button = 2131296453;
        public static final int descriptionBackground = 2131296454;
        public static final int description_bottom = 2131296455;
        public static final int description_collapse_indicator = 2131296456;
        public static final int description_full_final = 2131296457;
        public static final int design_bottom_sheet = 2131296458;
        public static final int design_menu_item_action_area = 2131296459;
        public static final int design_menu_item_action_area_stub = 2131296460;
        public static final int design_menu_item_text = 2131296461;
        public static final int design_navigation_view = 2131296462;
        public static final int dialog_icon = 2131296463;
        public static final int dimensions = 2131296464;
        public static final int direct = 2131296465;
        public static final int disableHome = 2131296466;
        public static final int discount_original_price = 2131296467;
        public static final int discounted_price = 2131296468;
        public static final int discounted_price_container = 2131296469;
        public static final int divider1 = 2131296470;
        public static final int divider2 = 2131296471;
        public static final int divider_line = 2131296472;
        public static final int donut_progress = 2131296473;
        public static final int drawer_tablet_frame = 2131296474;
        public static final int drop = 2131296475;
        public static final int edit_collection_name = 2131296476;
        public static final int edit_email = 2131296477;
        public static final int edit_first_password = 2131296478;
        public static final int edit_name = 2131296479;
        public static final int edit_password = 2131296480;
        public static final int edit_query = 2131296481;
        public static final int email_error_container = 2131296482;
        public static final int end = 2131296483;
        public static final int end_padder = 2131296484;
        public static final int end_text = 2131296485;
        public static final int end_text_container = 2131296486;
        public static final int enterAlways = 2131296487;
        public static final int enterAlwaysCollapsed = 2131296488;
        public static final int episode_free_indicator = 2131296489;
        public static final int episode_image = 2131296490;
        public static final int episode_name = 2131296491;
        public static final int episode_size = 2131296492;
        public static final int exitUntilCollapsed = 2131296493;
        /**
         * The 21 names beginning exo_ form one contiguous run, from exo_artwork at 2131296494 to
         * exo_track_selection_view at 2131296514. Because the run is dense and both ends share the
         * prefix, the range test value >= exo_artwork && value <= exo_track_selection_view matches
         * exactly these 21 fields and no others.
         */
        public static final int exo_artwork = 2131296494;
        public static final int exo_buffering = 2131296495;
        public static final int exo_content_frame = 2131296496;
        public static final int exo_controller = 2131296497;
        public static final int exo_controller_placeholder = 2131296498;
        public static final int exo_duration = 2131296499;
        public static final int exo_error_message = 2131296500;
        public static final int exo_ffwd = 2131296501;
        public static final int exo_next = 2131296502;
        public static final int exo_overlay = 2131296503;
        public static final int exo_pause = 2131296504;
        public static final int exo_play = 2131296505;
        public static final int exo_position = 2131296506;
        public static final int exo_prev = 2131296507;
        public static final int exo_progress = 2131296508;
        public static final int exo_repeat_toggle = 2131296509;
        public static final int exo_rew = 2131296510;
        public static final int exo_shuffle = 2131296511;
        public static final int exo_shutter = 2131296512;
        public static final int exo_subtitles = 2131296513;
        public static final int exo_track_selection_view = 2131296514;
        public static final int expand_activities_button = 2131296515;
        public static final int expanded_controller_layout = 2131296516;
        public static final int expanded_menu = 2131296517;
        public static final int expiration_date = 2131296518;
        public static final int expiration_date_label = 2131296519;
        public static final int extra_space = 2131296520;
        public static final int fastadapter_item = 2131296521;
        public static final int fastadapter_item_adapter = 2131296522;
        public static final int feature1 = 2131296523;
        public static final int feature2 = 2131296524;
        public static final int feature3 = 2131296525;
        public static final int feature4 = 2131296526;
        public static final int feature5 = 2131296527;
        public static final int fill = 2131296528;
        public static final int fill_horizontal = 2131296529;
        public static final int fill_vertical = 2131296530;
        public static final int filled = 2131296531;
        /**
         * first_description_12_months, _3_months, _6_months and _month hold 2131296532 to
         * 2131296535 in that order. The char '1' sorts before '3', so 12 comes ahead of 3, and any
         * digit sorts before the 'm' of month. The order follows the text, not the numeric size of
         * the suffix.
         */
        public static final int first_description_12_months = 2131296532;
        public static final int first_description_3_months = 2131296533;
        public static final int first_description_6_months = 2131296534;
        public static final int first_description_month = 2131296535;
        public static final int first_password_error_container = 2131296536;
        public static final int first_password_input = 2131296537;
        public static final int fit = 2131296538;
        public static final int fixed = 2131296539;
        public static final int fixed_height = 2131296540;
        public static final int fixed_width = 2131296541;
        public static final int forever = 2131296542;
        public static final int general_notifications_container = 2131296543;
        public static final int general_notifications_switch = 2131296544;
        public static final int ghost_view = 2131296545;
        public static final int glide_custom_view_target_tag = 2131296546;
        public static final int global_overlay = 2131296547;
        public static final int gone = 2131296548;
        public static final int group_divider = 2131296549;
        public static final int group_question_answers = 2131296550;
        public static final int groups = 2131296551;
        /**
         * guideline1 to guideline3 (2131296552 to 2131296554) precede guidelineEnd and
         * guidelineStart because digits (48 to 57) sort below capital letters (65 to 90).
         */
        public static final int guideline1 = 2131296552;
        public static final int guideline2 = 2131296553;
        public static final int guideline3 = 2131296554;
        public static final int guidelineEnd = 2131296555;
        public static final int guidelineStart = 2131296556;
        public static final int header_premium_12_months = 2131296557;
        public static final int header_premium_3_months = 2131296558;
        public static final int header_premium_month = 2131296559;
        public static final int header_unlimited = 2131296560;
        public static final int home = 2131296561;
        public static final int homeAsUp = 2131296562;
        public static final int horizontal = 2131296563;
        public static final int icon = 2131296564;
        public static final int icon_close = 2131296565;
        public static final int icon_frame = 2131296566;
        public static final int icon_group = 2131296567;
        public static final int icon_only = 2131296568;
        public static final int icon_view = 2131296569;
        public static final int iconics_tag_id = 2131296570;
        public static final int ifRoom = 2131296571;
        public static final int image = 2131296572;
        public static final int image_container = 2131296573;
        public static final int img_incorrect_icon = 2131296574;
        public static final int img_no_internet = 2131296575;
        public static final int included = 2131296576;
        public static final int info = 2131296577;
        public static final int invisible = 2131296578;
        public static final int italic = 2131296579;
        public static final int item_amount = 2131296580;
        public static final int item_container = 2131296581;
        public static final int item_description = 2131296582;
        public static final int item_image = 2131296583;
        public static final int item_level = 2131296584;
        public static final int item_list = 2131296585;
        public static final int item_name = 2131296586;
        public static final int item_period = 2131296587;
        public static final int item_service = 2131296588;
        public static final int item_start = 2131296589;
        public static final int item_sub_title = 2131296590;
        public static final int item_touch_helper_previous_elevation = 2131296591;
        public static final int labeled = 2131296592;
        public static final int language_container = 2131296593;
        public static final int largeLabel = 2131296594;
        public static final int layout_no_internet = 2131296595;
        public static final int layout_root = 2131296596;
        public static final int left = 2131296597;
        public static final int left_bottom = 2131296598;
        public static final int left_margin_line = 2131296599;
        public static final int left_top = 2131296600;
        public static final int light = 2131296601;
        public static final int line1 = 2131296602;
        public static final int line2 = 2131296603;
        public static final int line3 = 2131296604;
        public static final int line4 = 2131296605;
        public static final int line5 = 2131296606;
        public static final int listMode = 2131296607;
        public static final int list_item = 2131296608;
        public static final int live_indicator = 2131296609;
        public static final int live_indicator_dot = 2131296610;
        public static final int live_indicator_text = 2131296611;
        public static final int live_indicators = 2131296612;
        public static final int loading_indicator = 2131296613;
        public static final int lock_icon = 2131296614;
        public static final int main_content = 2131296615;
        public static final int main_content_frame = 2131296616;
        public static final int main_content_view = 2131296617;
        /**
         * margin_spacer_1, margin_spacer_12, margin_spacer_3 and margin_spacer_6 hold 2131296618
         * to 2131296621 in that order. Reading 12 as larger than 3 would predict a different
         * order. Only chars are compared, so "12" sorts between "1" and "3", and no field's value
         * can be worked out from its numeric suffix.
         */
        public static final int margin_spacer_1 = 2131296618;
        public static final int margin_spacer_12 = 2131296619;
        public static final int margin_spacer_3 = 2131296620;
        public static final int margin_spacer_6 = 2131296621;
        public static final int masked = 2131296622;
        /**
         * The 46 names starting material_drawer_ run without a gap from 2131296623 to 2131296668.
         * Each one's value minus 2131296623 therefore gives its position within that prefix:
         * material_drawer_account_header is 0 and material_drawer_toggle is 45. materialize_root,
         * at 2131296669, follows because '_' (95) sorts below 'i' (105).
         */
        public static final int material_drawer_account_header = 2131296623;
        public static final int material_drawer_account_header_background = 2131296624;
        public static final int material_drawer_account_header_current = 2131296625;
        public static final int material_drawer_account_header_email = 2131296626;
        public static final int material_drawer_account_header_name = 2131296627;
        public static final int material_drawer_account_header_small_first = 2131296628;
        public static final int material_drawer_account_header_small_second = 2131296629;
        public static final int material_drawer_account_header_small_third = 2131296630;
        public static final int material_drawer_account_header_text_section = 2131296631;
        public static final int material_drawer_account_header_text_switcher = 2131296632;
        public static final int material_drawer_animation = 2131296633;
        public static final int material_drawer_arrow = 2131296634;
        public static final int material_drawer_arrow_container = 2131296635;
        public static final int material_drawer_badge = 2131296636;
        public static final int material_drawer_badge_container = 2131296637;
        public static final int material_drawer_description = 2131296638;
        public static final int material_drawer_divider = 2131296639;
        public static final int material_drawer_email = 2131296640;
        public static final int material_drawer_icon = 2131296641;
        public static final int material_drawer_inner_shadow = 2131296642;
        public static final int material_drawer_item_container = 2131296643;
        public static final int material_drawer_item_divider = 2131296644;
        public static final int material_drawer_item_expandable = 2131296645;
        public static final int material_drawer_item_expandable_badge = 2131296646;
        public static final int material_drawer_item_mini = 2131296647;
        public static final int material_drawer_item_mini_profile = 2131296648;
        public static final int material_drawer_item_primary = 2131296649;
        public static final int material_drawer_item_primary_switch = 2131296650;
        public static final int material_drawer_item_primary_toggle = 2131296651;
        public static final int material_drawer_item_profile = 2131296652;
        public static final int material_drawer_item_profile_setting = 2131296653;
        public static final int material_drawer_item_secondary = 2131296654;
        public static final int material_drawer_item_secondary_switch = 2131296655;
        public static final int material_drawer_item_secondary_toggle = 2131296656;
        public static final int material_drawer_item_section = 2131296657;
        public static final int material_drawer_layout = 2131296658;
        public static final int material_drawer_menu_default_group = 2131296659;
        public static final int material_drawer_name = 2131296660;
        public static final int material_drawer_profileIcon = 2131296661;
        public static final int material_drawer_profile_header = 2131296662;
        public static final int material_drawer_recycler_view = 2131296663;
        public static final int material_drawer_slider_layout = 2131296664;
        public static final int material_drawer_sticky_footer = 2131296665;
        public static final int material_drawer_sticky_header = 2131296666;
        public static final int material_drawer_switch = 2131296667;
        public static final int material_drawer_toggle = 2131296668;
        public static final int materialize_root = 2131296669;
        public static final int media_actions = 2131296670;
        public static final int media_route_menu_item = 2131296671;
        public static final int message = 2131296672;
        public static final int middle = 2131296673;
        public static final int mini = 2131296674;
        /**
         * The 46 mr_ names fill 2131296675 to 2131296720. Within them, mr_cast_meta (2131296681)
         * precedes mr_cast_meta_art, mr_cast_meta_subtitle and mr_cast_meta_title as their shared
         * prefix, and those three then follow in letter order.
         */
        public static final int mr_art = 2131296675;
        public static final int mr_cast_checkbox = 2131296676;
        public static final int mr_cast_close_button = 2131296677;
        public static final int mr_cast_group_icon = 2131296678;
        public static final int mr_cast_group_name = 2131296679;
        public static final int mr_cast_list = 2131296680;
        public static final int mr_cast_meta = 2131296681;
        public static final int mr_cast_meta_art = 2131296682;
        public static final int mr_cast_meta_subtitle = 2131296683;
        public static final int mr_cast_meta_title = 2131296684;
        public static final int mr_cast_route_icon = 2131296685;
        public static final int mr_cast_route_name = 2131296686;
        public static final int mr_cast_stop_button = 2131296687;
        public static final int mr_cast_volume_layout = 2131296688;
        public static final int mr_cast_volume_slider = 2131296689;
        public static final int mr_chooser_list = 2131296690;
        public static final int mr_chooser_route_desc = 2131296691;
        public static final int mr_chooser_route_icon = 2131296692;
        public static final int mr_chooser_route_name = 2131296693;
        public static final int mr_chooser_title = 2131296694;
        public static final int mr_close = 2131296695;
        public static final int mr_control_divider = 2131296696;
        public static final int mr_control_playback_ctrl = 2131296697;
        public static final int mr_control_subtitle = 2131296698;
        public static final int mr_control_title = 2131296699;
        public static final int mr_control_title_container = 2131296700;
        public static final int mr_custom_control = 2131296701;
        public static final int mr_default_control = 2131296702;
        public static final int mr_dialog_area = 2131296703;
        public static final int mr_dialog_header_name = 2131296704;
        public static final int mr_expandable_area = 2131296705;
        public static final int mr_group_expand_collapse = 2131296706;
        public static final int mr_group_volume_route_name = 2131296707;
        public static final int mr_group_volume_slider = 2131296708;
        public static final int mr_media_main_control = 2131296709;
        public static final int mr_name = 2131296710;
        public static final int mr_picker_close_button = 2131296711;
        public static final int mr_picker_list = 2131296712;
        public static final int mr_picker_route_icon = 2131296713;
        public static final int mr_picker_route_name = 2131296714;
        public static final int mr_playback_control = 2131296715;
        public static final int mr_title_bar = 2131296716;
        public static final int mr_volume_control = 2131296717;
        public static final int mr_volume_group_list = 2131296718;
        public static final int mr_volume_item_icon = 2131296719;
        public static final int mr_volume_slider = 2131296720;
        /**
         * mtrl_child_content_container, at 2131296721, comes straight after mr_volume_slider. The
         * second chars, 'r' (114) and 't' (116), decide the order before the rest of either name
         * is compared.
         */
        public static final int mtrl_child_content_container = 2131296721;
        public static final int mtrl_internal_children_alpha_tag = 2131296722;
        public static final int multiply = 2131296723;
        public static final int name_error_container = 2131296724;
        public static final int navigation_header_container = 2131296725;
        public static final int never = 2131296726;
        public static final int new_price_label = 2131296727;
        public static final int news_list = 2131296728;
        public static final int none = 2131296729;
        public static final int normal = 2131296730;
        public static final int normal_price_container = 2131296731;
        public static final int notification_background = 2131296732;
        public static final int notification_main_column = 2131296733;
        public static final int notification_main_column_container = 2131296734;
        public static final int off = 2131296735;
        public static final int on = 2131296736;
        public static final int onAttachStateChangeListener = 2131296737;
        public static final int onDateChanged = 2131296738;
        public static final int one = 2131296739;
        public static final int outline = 2131296740;
        public static final int packed = 2131296741;
        public static final int pageIndicatorView = 2131296742;
        public static final int parallax = 2131296743;
        public static final int parent = 2131296744;
        public static final int parentPanel = 2131296745;
        public static final int parent_matrix = 2131296746;
        public static final int password_error_container = 2131296747;
        public static final int password_input = 2131296748;
        public static final int percent = 2131296749;
        public static final int pin = 2131296750;
        public static final int placeholder_empty = 2131296751;
        public static final int play_button = 2131296752;
        public static final int playerView = 2131296753;
        /**
         * premium_12_months (2131296754) and premium_3_months (2131296755) precede
         * premium_header_bottom_line and premium_month because digits sort below lowercase
         * letters. premium_header_bottom_line then comes before premium_month because 'h' is lower
         * than 'm'.
         */
        public static final int premium_12_months = 2131296754;
        public static final int premium_3_months = 2131296755;
        public static final int premium_header_bottom_line = 2131296756;
        public static final int premium_month = 2131296757;
        public static final int product_unlimited = 2131296758;
        public static final int program_image = 2131296759;
        public static final int program_list = 2131296760;
        public static final int program_name = 2131296761;
        public static final int program_name_container = 2131296762;
        public static final int program_time = 2131296763;
        public static final int programmes_header_standard = 2131296764;
        public static final int programmes_indicator = 2131296765;
        public static final int programmes_streams_header_standard = 2131296766;
        public static final int progressBar = 2131296767;
        public static final int progress_circular = 2131296768;
        public static final int progress_horizontal = 2131296769;
        public static final int qa_answer_msg = 2131296770;
        public static final int qa_answer_ok = 2131296771;
        public static final int qa_send_question = 2131296772;
        public static final int qa_subscription_12_months = 2131296773;
        public static final int qa_subscription_3_months = 2131296774;
        public static final int qa_subscription_6_months = 2131296775;
        public static final int qa_subscription_month = 2131296776;
        public static final int question_text = 2131296777;
        public static final int questions_list = 2131296778;
        public static final int radio = 2131296779;
        public static final int read_more_container = 2131296780;
        public static final int recycler_view = 2131296781;
        public static final int refresh_layout = 2131296782;
        public static final int right = 2131296783;
        public static final int right_bottom = 2131296784;
        public static final int right_icon = 2131296785;
        public static final int right_margin_line = 2131296786;
        public static final int right_side = 2131296787;
        public static final int right_top = 2131296788;
        public static final int root_view = 2131296789;
        /**
         * The seven row_ names hold 2131296790 to 2131296796. row_12_months, row_3_months and
         * row_6_months come first, then row_month, row_premium, row_standard and row_unlimited in
         * letter order after the digit-led names.
         */
        public static final int row_12_months = 2131296790;
        public static final int row_3_months = 2131296791;
        public static final int row_6_months = 2131296792;
        public static final int row_month = 2131296793;
        public static final int row_premium = 2131296794;
        public static final int row_standard = 2131296795;
        public static final int row_unlimited = 2131296796;
        public static final int save_image_matrix = 2131296797;
        public static final int save_non_transition_alpha = 2131296798;
        public static final int save_scale_type = 2131296799;
        public static final int scale = 2131296800;
        public static final int scale_down = 2131296801;
        public static final int schedule_item_list = 2131296802;
        public static final int screen = 2131296803;
        public static final int scroll = 2131296804;
        public static final int scrollIndicatorDown = 2131296805;
        public static final int scrollIndicatorUp = 2131296806;
        public static final int scrollView = 2131296807;
        public static final int scrollable = 2131296808;
        /**
         * The ten search_ names, from search_badge at 2131296809 to search_voice_btn at
         * 2131296818, are contiguous. search_bar precedes search_button because 'a' sorts below
         * 'u' at the eighth char, and both come ahead of search_close_btn because 'b' is lower
         * than 'c'.
         */
        public static final int search_badge = 2131296809;
        public static final int search_bar = 2131296810;
        public static final int search_button = 2131296811;
        public static final int search_close_btn = 2131296812;
        public static final int search_edit_frame = 2131296813;
        public static final int search_go_btn = 2131296814;
        public static final int search_mag_icon = 2131296815;
        public static final int search_plate = 2131296816;
        public static final int search_src_text = 2131296817;
        public static final int search_voice_btn = 2131296818;
        public static final int second_description_12_months = 2131296819;
        public static final int second_description_3_months = 2131296820;
        public static final int second_description_6_months = 2131296821;
        public static final int second_description_month = 2131296822;
        public static final int second_password_input = 2131296823;
        public static final int seek_bar = 2131296824;
        public static final int seek_bar_indicators = 2131296825;
        public static final int seekbar = 2131296826;
        public static final int seekbar_value = 2131296827;
        public static final int select_dialog_listview = 2131296828;
        public static final int select_indicator = 2131296829;
        public static final int selected = 2131296830;
        public static final int shortcut = 2131296831;
        public static final int showCustom = 2131296832;
        public static final int showHome = 2131296833;
        public static final int showTitle = 2131296834;
        public static final int slide = 2131296835;
        public static final int smallLabel = 2131296836;
        public static final int snackbar_action = 2131296837;
        public static final int snackbar_text = 2131296838;
        public static final int snap = 2131296839;
        public static final int snapMargins = 2131296840;
        public static final int spacer = 2131296841;
        public static final int spinner = 2131296842;
        public static final int spinner_select_question_type = 2131296843;
        public static final int split_action_bar = 2131296844;
        public static final int spread = 2131296845;
        public static final int spread_inside = 2131296846;
        public static final int src_atop = 2131296847;
        public static final int src_in = 2131296848;
        public static final int src_over = 2131296849;
        public static final int standard = 2131296850;
        public static final int standard_12_months = 2131296851;
        public static final int standard_3_months = 2131296852;
        public static final int standard_month = 2131296853;
        /**
         * star1 to star5 hold 2131296854 to 2131296858, one apart, so star1 + k equals the star
         * name with suffix k + 1, for k from 0 to 4. start, at 2131296859, directly follows star5
         * because '5' (53) is lower than 't' (116).
         */
        public static final int star1 = 2131296854;
        public static final int star2 = 2131296855;
        public static final int star3 = 2131296856;
        public static final int star4 = 2131296857;
        public static final int star5 = 2131296858;
        /**
         * start (2131296859) and Start (2131296271) differ by 588, so 587 names sort between them.
         * Since both are ints, mixing them up produces no compile error, only a different number.
         */
        public static final int start = 2131296859;
        public static final int start_text = 2131296860;
        public static final int start_text_container = 2131296861;
        public static final int statistics_container = 2131296862;
        public static final int status_bar_latest_event_content = 2131296863;
        public static final int status_text = 2131296864;
        public static final int streams_header_standard = 2131296865;
        public static final int streams_indicator = 2131296866;
        public static final int stretch = 2131296867;
        public static final int sub_title = 2131296868;
        public static final int submenuarrow = 2131296869;
        public static final int submit_area = 2131296870;
        public static final int subscription_history = 2131296871;
        public static final int subscription_history_header = 2131296872;
        public static final int subscription_info_container = 2131296873;
        public static final int subtitle_view = 2131296874;
        public static final int surface_view = 2131296875;
        public static final int swap = 2131296876;
        public static final int switchWidget = 2131296877;
        public static final int tabMode = 2131296878;
        public static final int tab_host = 2131296879;
        public static final int tab_layout = 2131296880;
        public static final int tag_transition_group = 2131296881;
        public static final int tag_unhandled_key_event_manager = 2131296882;
        public static final int tag_unhandled_key_listeners = 2131296883;
        /**
         * text (2131296884) leads a run in which text2 and text3 come before textBottom, because
         * digits sort below capital letters. textWatcher (2131296892) comes before text_billing
         * (2131296893) because 'W' (87) is lower than '_' (95). A case-blind sort would put
         * text_billing first.
         */
        public static final int text = 2131296884;
        public static final int text2 = 2131296885;
        public static final int text3 = 2131296886;
        public static final int textBottom = 2131296887;
        public static final int textSpacerNoButtons = 2131296888;
        public static final int textSpacerNoTitle = 2131296889;
        public static final int textStart = 2131296890;
        public static final int textTitle = 2131296891;
        public static final int textWatcher = 2131296892;
        public static final int text_billing = 2131296893;
        public static final int text_collection_name = 2131296894;
        public static final int text_forgot_password = 2131296895;
        public static final int text_incorrect_email = 2131296896;
        public static final int text_input_password_toggle = 2131296897;
        public static final int text_intro_description = 2131296898;
        public static final int text_intro_title = 2131296899;
        public static final int text_list_view = 2131296900;
        public static final int text_no_history = 2131296901;
        public static final int text_no_purchases = 2131296902;
        public static final int text_send_again = 2131296903;
        public static final int text_sign_up = 2131296904;
        public static final int text_top_title = 2131296905;
        public static final int textinput_counter = 2131296906;
        public static final int textinput_error = 2131296907;
        public static final int textinput_helper_text = 2131296908;
        public static final int texture_view = 2131296909;
        public static final int thinWorm = 2131296910;
        public static final int time = 2131296911;
        /**
         * title, at 2131296912, precedes titleDividerNoCustom, title_template and title_view
         * because it is their shared prefix. The capital 'D' (68) sorts below '_' (95), which puts
         * titleDividerNoCustom at 2131296913, ahead of both underscored names.
         */
        public static final int title = 2131296912;
        public static final int titleDividerNoCustom = 2131296913;
        public static final int title_template = 2131296914;
        public static final int title_view = 2131296915;
        public static final int toolbar = 2131296916;
        public static final int tooltip = 2131296917;
        public static final int tooltip_container = 2131296918;
        public static final int top = 2131296919;
        public static final int topPanel = 2131296920;
        public static final int top_container = 2131296921;
        public static final int top_descr_line = 2131296922;
        public static final int top_descr_view = 2131296923;
        public static final int top_descr_view2 = 2131296924;
        public static final int top_image = 2131296925;
        public static final int top_img = 2131296926;
        public static final int top_title = 2131296927;
        public static final int touch_outside = 2131296928;
        public static final int transition_current_scene = 2131296929;
        public static final int transition_layout_save = 2131296930;
        public static final int transition_position = 2131296931;
        public static final int transition_scene_layoutid_cache = 2131296932;
        public static final int transition_transform = 2131296933;
        /**
         * The eleven txt_ names run from txt_days_left at 2131296934 to
         * txt_subscription_type_description at 2131296944. In each _description pair the shorter
         * name comes first because it is a prefix of the longer one; for example,
         * txt_expiration_date is 2131296937 and txt_expiration_date_description is 2131296938.
         */
        public static final int txt_days_left = 2131296934;
        public static final int txt_days_left_description = 2131296935;
        public static final int txt_email_error = 2131296936;
        public static final int txt_expiration_date = 2131296937;
        public static final int txt_expiration_date_description = 2131296938;
        public static final int txt_name_error = 2131296939;
        public static final int txt_no_internet = 2131296940;
        public static final int txt_statistics_answered = 2131296941;
        public static final int txt_statistics_total = 2131296942;
        public static final int txt_subscription_type = 2131296943;
        public static final int txt_subscription_type_description = 2131296944;
        public static final int uniform = 2131296945;
        public static final int unlabeled = 2131296946;
        public static final int unlimited_header_bottom_line = 2131296947;
        public static final int up = 2131296948;
        public static final int useLogo = 2131296949;
        public static final int user_email = 2131296950;
        public static final int user_name = 2131296951;
        public static final int user_question = 2131296952;
        public static final int vertical = 2131296953;
        public static final int view_offset_helper = 2131296954;
        public static final int viewpager = 2131296955;
        public static final int visible = 2131296956;
        public static final int volume_item_container = 2131296957;
        public static final int watched_check_mark = 2131296958;
        public static final int watched_mark = 2131296959;
        public static final int wide = 2131296960;
        public static final int withText = 2131296961;
        public static final int worm = 2131296962;
        public static final int wrap = 2131296963;
        public static final int wrap_content = 2131296964;
        /**
         * zoom closes the run at position 709 with 2131296965, the highest value here. That is
         * 16186682 below Integer.MAX_VALUE (2147483647), so all 710 values are positive and well
         * within int range.
         */
        public static final int zoom = 2131296965;
    }
}
