package com.lorlelio.driver3;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int description_empty = 2130903432;

    public static final int description_loading = 2130903433;

    public static final int empty_icon = 2130903475;

    public static final int hintText = 2130903601;

    public static final int icon = 2130903609;

    public static final int title = 2130904245;
  }

  public static final class color {
    private color() {
    }

    public static final int app_icon_bg = 2131034141;

    public static final int bg_grey_dialog = 2131034148;

    public static final int bg_grey_screen = 2131034149;

    public static final int bg_grey_screen_transparent = 2131034150;

    public static final int black_disabled = 2131034151;

    public static final int black_primary = 2131034152;

    public static final int black_secondary = 2131034153;

    public static final int chain_green = 2131034166;

    public static final int choice_car_background = 2131034167;

    public static final int choice_car_view = 2131034168;

    public static final int clickable_green = 2131034169;

    public static final int clickable_transparent = 2131034170;

    public static final int clickable_white = 2131034171;

    public static final int client_message = 2131034172;

    public static final int color_hint = 2131034173;

    public static final int dialog_button_refuse = 2131034223;

    public static final int dialog_fine_amount = 2131034224;

    public static final int disabalable_white = 2131034229;

    public static final int gray = 2131034234;

    public static final int gray_light = 2131034235;

    public static final int green = 2131034236;

    public static final int green_gray = 2131034237;

    public static final int green_light = 2131034238;

    public static final int grey_primary_50 = 2131034239;

    public static final int ic_splash_screen_background = 2131034242;

    public static final int inactive_btn_stroke = 2131034243;

    public static final int iway_green_dark = 2131034244;

    public static final int iway_green_light = 2131034245;

    public static final int iway_green_medium = 2131034246;

    public static final int iway_green_transparent = 2131034247;

    public static final int iway_grey_dark = 2131034248;

    public static final int iway_grey_light = 2131034249;

    public static final int iway_grey_medium = 2131034250;

    public static final int iway_grey_transparent = 2131034251;

    public static final int iway_white_dark = 2131034252;

    public static final int iway_white_light = 2131034253;

    public static final int iway_white_light_transparent = 2131034254;

    public static final int iway_white_medium = 2131034255;

    public static final int not_clickable_grey = 2131034907;

    public static final int order_status_accepted = 2131034911;

    public static final int order_status_canceled = 2131034912;

    public static final int order_status_confirmed = 2131034913;

    public static final int order_status_default = 2131034914;

    public static final int order_status_finished = 2131034915;

    public static final int order_status_finished_with_changes = 2131034916;

    public static final int order_status_going = 2131034917;

    public static final int order_status_in_trip = 2131034918;

    public static final int order_status_new = 2131034919;

    public static final int order_status_waiting = 2131034920;

    public static final int payment_status_canceled = 2131034921;

    public static final int payment_status_default = 2131034922;

    public static final int payment_status_paid = 2131034923;

    public static final int payment_status_pending = 2131034924;

    public static final int rating_value_color = 2131034933;

    public static final int red = 2131034934;

    public static final int route_polyline_day_traffic_off = 2131034937;

    public static final int route_polyline_day_traffic_on = 2131034938;

    public static final int route_polyline_night_traffic_off = 2131034939;

    public static final int route_polyline_night_traffic_on = 2131034940;

    public static final int self_assignment_line = 2131034945;

    public static final int status_bar_green = 2131034946;

    public static final int status_bar_grey = 2131034947;

    public static final int status_bar_purple = 2131034948;

    public static final int status_green = 2131034949;

    public static final int status_grey = 2131034950;

    public static final int status_purple = 2131034951;

    public static final int status_yellow = 2131034952;

    public static final int text_black = 2131034959;

    public static final int transparent = 2131034962;

    public static final int white = 2131034963;

    public static final int white_70_opacity = 2131034964;

    public static final int white_background = 2131034965;

    public static final int white_click_effect_1 = 2131034966;

    public static final int white_click_effect_2 = 2131034967;

    public static final int white_disabled = 2131034968;

    public static final int white_opacity = 2131034969;

    public static final int white_primary = 2131034970;

    public static final int white_primary_50 = 2131034971;

    public static final int white_primary_85 = 2131034972;

    public static final int white_secondary = 2131034973;

    public static final int yellow = 2131034974;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int activity_horizontal_margin = 2131099729;

    public static final int activity_vertical_margin = 2131099730;

    public static final int appbar_padding_top = 2131099731;

    public static final int default_screen_margin = 2131099746;

    public static final int fab_margin = 2131099797;

    public static final int grid_expected_size = 2131099801;

    public static final int icon_button_size = 2131099809;

    public static final int icon_image_size = 2131099810;

    public static final int list_item_spacing = 2131099814;

    public static final int list_item_spacing_half = 2131099815;

    public static final int route_polyline_width = 2131100447;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int app_icon_fg = 2131165308;

    public static final int archive_empty_w = 2131165309;

    public static final int ava_support = 2131165310;

    public static final int baby_sead = 2131165313;

    public static final int baby_sead_gray = 2131165314;

    public static final int background_button_border_16 = 2131165315;

    public static final int background_button_border_4 = 2131165316;

    public static final int background_button_border_green_16 = 2131165317;

    public static final int background_button_green = 2131165318;

    public static final int background_date_select = 2131165319;

    public static final int background_disable_button = 2131165320;

    public static final int background_toll_road = 2131165321;

    public static final int background_yellow = 2131165322;

    public static final int business = 2131165332;

    public static final int button_bg_green = 2131165333;

    public static final int button_bg_transparent = 2131165334;

    public static final int call_b = 2131165335;

    public static final int call_g = 2131165336;

    public static final int call_w = 2131165337;

    public static final int camera_shot_button = 2131165338;

    public static final int chat_bubble_1_blue = 2131165339;

    public static final int chat_bubble_2_purple = 2131165340;

    public static final int chat_bubble_3_red = 2131165341;

    public static final int chat_bubble_4_orange = 2131165342;

    public static final int chat_bubble_5_brown = 2131165343;

    public static final int chat_bubble_6_marine = 2131165344;

    public static final int chat_bubble_7_dark_blue = 2131165345;

    public static final int chat_bubble_8_silver = 2131165346;

    public static final int chat_bubble_9_support = 2131165347;

    public static final int chat_bubble_input = 2131165348;

    public static final int chat_bubble_my = 2131165349;

    public static final int chat_bubble_output = 2131165350;

    public static final int circle_avatar = 2131165351;

    public static final int circle_frame = 2131165352;

    public static final int click_effect_bg_circ = 2131165353;

    public static final int current_trip_w = 2131165373;

    public static final int dash_horizontal_view = 2131165374;

    public static final int dash_line = 2131165375;

    public static final int details_meetgreet_g = 2131165385;

    public static final int driverlogo_b = 2131165386;

    public static final int driverlogo_w = 2131165387;

    public static final int empty_box = 2131165388;

    public static final int green_cursor = 2131165607;

    public static final int history_w = 2131165608;

    public static final int ic_arrow_drop_down_24px = 2131165610;

    public static final int ic_attach_file_black_24dp = 2131165611;

    public static final int ic_attach_file_white_24dp = 2131165612;

    public static final int ic_baseline_done_all_96 = 2131165613;

    public static final int ic_chat_green = 2131165614;

    public static final int ic_chat_white = 2131165615;

    public static final int ic_close_white = 2131165618;

    public static final int ic_coin_wallet_gray = 2131165619;

    public static final int ic_coin_wallet_green = 2131165620;

    public static final int ic_done_green = 2131165621;

    public static final int ic_driverlogo_w = 2131165622;

    public static final int ic_event_white_24dp = 2131165623;

    public static final int ic_launcher_background = 2131165626;

    public static final int ic_launcher_foreground = 2131165627;

    public static final int ic_picture = 2131165635;

    public static final int ic_rating_star = 2131165636;

    public static final int ic_send_white_24dp = 2131165638;

    public static final int ic_settings_white_24dp = 2131165639;

    public static final int ic_share = 2131165640;

    public static final int ic_star = 2131165642;

    public static final int ic_support_green = 2131165643;

    public static final int ic_transfer_gray = 2131165644;

    public static final int ic_transfer_green = 2131165645;

    public static final int icon_allowed = 2131165646;

    public static final int icon_confirmation = 2131165647;

    public static final int icon_forbidden = 2131165648;

    public static final int icon_new_launcher = 2131165649;

    public static final int icon_notification = 2131165650;

    public static final int icon_notification2 = 2131165651;

    public static final int icon_notification_large = 2131165652;

    public static final int icon_support = 2131165653;

    public static final int info_icon = 2131165654;

    public static final int item_progress = 2131165655;

    public static final int iwaylogo_b = 2131165656;

    public static final int login_1_plan = 2131165657;

    public static final int login_2_notify = 2131165658;

    public static final int login_3_map = 2131165659;

    public static final int login_4_chat = 2131165660;

    public static final int login_5_about = 2131165661;

    public static final int map_finish = 2131165673;

    public static final int map_mylocation_g = 2131165674;

    public static final int map_position = 2131165675;

    public static final int map_position_b = 2131165676;

    public static final int meeting_a_sign = 2131165687;

    public static final int menu_b = 2131165688;

    public static final int nav_coin_wallet_clickable = 2131165726;

    public static final int nav_history_clickable = 2131165727;

    public static final int nav_history_g = 2131165728;

    public static final int nav_history_w = 2131165729;

    public static final int nav_list_clickable = 2131165730;

    public static final int nav_list_g = 2131165731;

    public static final int nav_list_w = 2131165732;

    public static final int nav_map_g = 2131165733;

    public static final int nav_map_w = 2131165734;

    public static final int nav_news_clickable = 2131165735;

    public static final int nav_news_g = 2131165736;

    public static final int nav_news_w = 2131165737;

    public static final int nav_wallet_clickable = 2131165738;

    public static final int nav_wallet_g = 2131165739;

    public static final int nav_wallet_w = 2131165740;

    public static final int no_internet_connection = 2131165742;

    public static final int notification_icon = 2131165750;

    public static final int passenger = 2131165756;

    public static final int pin_a = 2131165757;

    public static final int pin_a_night = 2131165758;

    public static final int pin_additional = 2131165759;

    public static final int pin_additional_night = 2131165760;

    public static final int pin_b = 2131165761;

    public static final int pin_b_night = 2131165762;

    public static final int pin_car1 = 2131165763;

    public static final int pin_car2 = 2131165764;

    public static final int play_market_label = 2131165765;

    public static final int rounded_28dp_black = 2131165766;

    public static final int rounded_28dp_green = 2131165767;

    public static final int rounded_28dp_grey = 2131165768;

    public static final int rounded_28dp_purple = 2131165769;

    public static final int rounded_28dp_white = 2131165770;

    public static final int rounded_28dp_yellow = 2131165771;

    public static final int rounded_2dp_white = 2131165772;

    public static final int shape = 2131165773;

    public static final int splash_screen = 2131165774;

    public static final int toll_road = 2131165776;

    public static final int toll_road_icon = 2131165777;

    public static final int trip_destination_w = 2131165780;

    public static final int trip_navigate_g = 2131165781;

    public static final int trip_person_w = 2131165782;

    public static final int trip_rent_w = 2131165783;

    public static final int trip_rent_white = 2131165784;

    public static final int trip_vip_y = 2131165785;

    public static final int trips_empty_w = 2131165786;

    public static final int vector_arrow_back_white = 2131165787;

    public static final int vector_arrow_right = 2131165788;

    public static final int vector_arrow_up = 2131165789;

    public static final int vector_attach_green = 2131165790;

    public static final int vector_attach_green24 = 2131165791;

    public static final int vector_building_green = 2131165792;

    public static final int vector_building_white = 2131165793;

    public static final int vector_camera_green = 2131165794;

    public static final int vector_car = 2131165795;

    public static final int vector_chat_green = 2131165796;

    public static final int vector_chat_message = 2131165797;

    public static final int vector_chat_message_red = 2131165798;

    public static final int vector_check_green = 2131165799;

    public static final int vector_check_grey = 2131165800;

    public static final int vector_client_1_blue = 2131165801;

    public static final int vector_client_2_purple = 2131165802;

    public static final int vector_client_3_red = 2131165803;

    public static final int vector_client_4_orange = 2131165804;

    public static final int vector_client_5_brown = 2131165805;

    public static final int vector_client_6_marine = 2131165806;

    public static final int vector_client_7_dark_blue = 2131165807;

    public static final int vector_client_8_silver = 2131165808;

    public static final int vector_detail_allowed = 2131165809;

    public static final int vector_detail_need_approval = 2131165810;

    public static final int vector_detail_not_allowed = 2131165811;

    public static final int vector_location_red = 2131165812;

    public static final int vector_map_marker_green = 2131165813;

    public static final int vector_map_marker_red = 2131165814;

    public static final int vector_minus = 2131165815;

    public static final int vector_moon_grey = 2131165816;

    public static final int vector_name_holder_green = 2131165817;

    public static final int vector_plane_down_green = 2131165818;

    public static final int vector_plane_down_white = 2131165819;

    public static final int vector_plane_up_green = 2131165820;

    public static final int vector_plane_up_white = 2131165821;

    public static final int vector_plus = 2131165822;

    public static final int vector_send_green = 2131165823;

    public static final int vector_sun_grey = 2131165824;

    public static final int vector_support_message = 2131165825;

    public static final int vector_support_message_red = 2131165826;

    public static final int vector_traffic_green = 2131165827;

    public static final int vector_traffic_grey = 2131165828;

    public static final int vector_train_green = 2131165829;

    public static final int vector_train_white = 2131165830;

    public static final int vip = 2131165831;
  }

  public static final class id {
    private id() {
    }

    public static final int about_version = 2131230734;

    public static final int accept = 2131230736;

    public static final int acceptButton = 2131230737;

    public static final int acceptProgressBar = 2131230738;

    public static final int acceptText = 2131230739;

    public static final int action_call_to_support = 2131230784;

    public static final int action_share_pdf = 2131230794;

    public static final int actionbar_menu_current_order = 2131230796;

    public static final int actionbar_menu_dispatcher = 2131230797;

    public static final int add_route_option_iv = 2131230801;

    public static final int add_route_option_layout = 2131230802;

    public static final int add_route_option_tv = 2131230803;

    public static final int add_route_permission_iv = 2131230804;

    public static final int add_route_permission_layout = 2131230805;

    public static final int add_route_permission_tv = 2131230806;

    public static final int additionalFieldsView = 2131230807;

    public static final int addressIcon = 2131230808;

    public static final int addressList = 2131230809;

    public static final int addressTitle = 2131230810;

    public static final int address_icon = 2131230811;

    public static final int address_subtitle = 2131230812;

    public static final int address_title = 2131230813;

    public static final int address_tv = 2131230814;

    public static final int amountPassenger = 2131230822;

    public static final int amountPassengerItem = 2131230823;

    public static final int amountTitle = 2131230824;

    public static final int amount_et = 2131230825;

    public static final int amount_title = 2131230826;

    public static final int amount_tv = 2131230827;

    public static final int appbar = 2131230833;

    public static final int attach_camera = 2131230837;

    public static final int attach_file = 2131230838;

    public static final int attachment_button = 2131230839;

    public static final int attachment_icon = 2131230840;

    public static final int attachment_iv = 2131230841;

    public static final int attachment_layout = 2131230842;

    public static final int avatar_iv = 2131230847;

    public static final int babyLayout = 2131230848;

    public static final int babySeadLayout = 2131230849;

    public static final int babySeadMax = 2131230850;

    public static final int babySeadText = 2131230851;

    public static final int babySeadTextItem = 2131230852;

    public static final int babySeadTitle = 2131230853;

    public static final int babySeat = 2131230854;

    public static final int babySeatView = 2131230855;

    public static final int backButton = 2131230856;

    public static final int bar_background = 2131230857;

    public static final int bar_value = 2131230858;

    public static final int big_image = 2131230864;

    public static final int booster = 2131230866;

    public static final int borderView = 2131230867;

    public static final int bottom_address_sheet = 2131230869;

    public static final int bottom_nav_archive = 2131230870;

    public static final int bottom_nav_list = 2131230871;

    public static final int bottom_navigation_view = 2131230872;

    public static final int bottom_sheet = 2131230873;

    public static final int businessButton = 2131230878;

    public static final int businessIcon = 2131230879;

    public static final int buttonDownloadPdf = 2131230880;

    public static final int buttonFlight = 2131230881;

    public static final int buttonGetRide = 2131230882;

    public static final int buttonMeetingPoint = 2131230883;

    public static final int buttonRegistration = 2131230885;

    public static final int button_cancel = 2131230886;

    public static final int button_layout = 2131230887;

    public static final int button_ok = 2131230888;

    public static final int button_reset = 2131230889;

    public static final int callSupportContainer = 2131230892;

    public static final int camera = 2131230893;

    public static final int cancel = 2131230894;

    public static final int cancelButton = 2131230895;

    public static final int cancelIcon = 2131230896;

    public static final int car_class_layout = 2131230899;

    public static final int car_class_tv = 2131230900;

    public static final int centre_position_button = 2131230907;

    public static final int chainAddress = 2131230910;

    public static final int chainLineStartTime = 2131230911;

    public static final int chat_button = 2131230913;

    public static final int chat_count = 2131230914;

    public static final int chat_icon = 2131230915;

    public static final int chat_layout = 2131230916;

    public static final int chat_mark = 2131230917;

    public static final int chat_not_active_placeholder = 2131230918;

    public static final int check_update = 2131230919;

    public static final int choiceCar = 2131230922;

    public static final int className = 2131230926;

    public static final int classNameItem = 2131230927;

    public static final int clear_cache_button = 2131230928;

    public static final int clientInfoLayout = 2131230930;

    public static final int coinWallet = 2131230935;

    public static final int color_status_view = 2131230937;

    public static final int container = 2131230941;

    public static final int contentContainer = 2131230943;

    public static final int contentFrame = 2131230944;

    public static final int content_frame = 2131230946;

    public static final int content_text = 2131230947;

    public static final int coordinator_layout = 2131230951;

    public static final int coordinator_phone = 2131230952;

    public static final int cost = 2131230954;

    public static final int countMiles = 2131230955;

    public static final int countMilesOne = 2131230956;

    public static final int countMoney = 2131230957;

    public static final int countRidesAndTime = 2131230958;

    public static final int countTrips = 2131230959;

    public static final int country_name_tv = 2131230961;

    public static final int custom_view_pager = 2131230966;

    public static final int data_action_cancel = 2131230969;

    public static final int data_layout = 2131230970;

    public static final int data_preview = 2131230971;

    public static final int date = 2131230972;

    public static final int dateText = 2131230973;

    public static final int declineButton = 2131230977;

    public static final int description = 2131230982;

    public static final int description_tv = 2131230983;

    public static final int destination_addresses_group = 2131230989;

    public static final int detailTvNoteClient = 2131230990;

    public static final int detailTvNoteManager = 2131230991;

    public static final int detail_button = 2131230992;

    public static final int detail_content_layout = 2131230993;

    public static final int detail_iv_nameplate = 2131230994;

    public static final int detail_time_and_date_view = 2131230995;

    public static final int detail_tv_clock_time = 2131230996;

    public static final int detail_tv_date = 2131230997;

    public static final int detail_tv_nameplate = 2131230998;

    public static final int detail_tv_time = 2131230999;

    public static final int distance = 2131231008;

    public static final int distanceLayout = 2131231009;

    public static final int drawer_layout = 2131231018;

    public static final int editTextCurrency = 2131231026;

    public static final int emptyListLayout = 2131231030;

    public static final int emptyListView = 2131231031;

    public static final int empty_image = 2131231032;

    public static final int empty_image_layout = 2131231033;

    public static final int end_date_layout = 2131231036;

    public static final int end_date_tv = 2131231037;

    public static final int error_layout = 2131231041;

    public static final int flag_layout = 2131231056;

    public static final int flag_view_iv = 2131231057;

    public static final int flightView = 2131231058;

    public static final int gallery = 2131231065;

    public static final int get_new_password = 2131231066;

    public static final int get_password_button = 2131231067;

    public static final int group_header_layout = 2131231075;

    public static final int group_header_tv = 2131231076;

    public static final int guideline = 2131231079;

    public static final int guideline2 = 2131231080;

    public static final int headerContainer = 2131231081;

    public static final int hintLogoContainer = 2131231084;

    public static final int hintText = 2131231085;

    public static final int icon = 2131231092;

    public static final int iconLogo = 2131231093;

    public static final int iconPayDone = 2131231094;

    public static final int icon_navigation = 2131231096;

    public static final int image = 2131231101;

    public static final int imageBaby = 2131231102;

    public static final int imageBabyItem = 2131231103;

    public static final int imageCallSupport = 2131231104;

    public static final int imageDone = 2131231105;

    public static final int imagePassenger = 2131231106;

    public static final int imagePassengerItem = 2131231107;

    public static final int imagePeople = 2131231108;

    public static final int imageStar = 2131231109;

    public static final int image_container = 2131231110;

    public static final int image_preview = 2131231111;

    public static final int infantSeat = 2131231116;

    public static final int inputLayout = 2131231118;

    public static final int inputMoney = 2131231119;

    public static final int is_read = 2131231123;

    public static final int itemChainLine = 2131231125;

    public static final int itemChainList = 2131231126;

    public static final int itemDate = 2131231127;

    public static final int item_about = 2131231128;

    public static final int item_layout = 2131231129;

    public static final int item_logout = 2131231130;

    public static final int item_map = 2131231131;

    public static final int item_order_archive = 2131231132;

    public static final int item_order_list = 2131231133;

    public static final int item_phone = 2131231134;

    public static final int item_settings = 2131231135;

    public static final int iv_delivered = 2131231137;

    public static final int layout = 2131231141;

    public static final int layoutButtons = 2131231142;

    public static final int layoutRegistration = 2131231143;

    public static final int left_drawer = 2131231146;

    public static final int lineViewBottom = 2131231151;

    public static final int lineViewBottomDotted = 2131231152;

    public static final int lineViewTop = 2131231153;

    public static final int lineViewTopDotted = 2131231154;

    public static final int link_tv = 2131231156;

    public static final int listSeparator = 2131231158;

    public static final int listSeparatorTollRoad = 2131231159;

    public static final int list_view = 2131231161;

    public static final int loadProgressBar = 2131231162;

    public static final int loadProgressBarLayout = 2131231163;

    public static final int load_trips = 2131231164;

    public static final int localTimeText = 2131231165;

    public static final int login_1_plan = 2131231166;

    public static final int login_2_notify = 2131231167;

    public static final int login_3_map = 2131231168;

    public static final int login_4_chat = 2131231169;

    public static final int login_5_about = 2131231170;

    public static final int login_alert = 2131231171;

    public static final int login_alert_description = 2131231172;

    public static final int login_et2 = 2131231173;

    public static final int login_title = 2131231174;

    public static final int login_tv = 2131231175;

    public static final int logo = 2131231176;

    public static final int main_content = 2131231178;

    public static final int main_layout = 2131231179;

    public static final int main_view = 2131231180;

    public static final int map_container = 2131231181;

    public static final int map_view = 2131231182;

    public static final int meetingSign = 2131231209;

    public static final int meetingSignItem = 2131231210;

    public static final int meeting_loading = 2131231211;

    public static final int meeting_toolbar = 2131231212;

    public static final int meeting_web_view = 2131231213;

    public static final int message_body = 2131231215;

    public static final int message_list = 2131231216;

    public static final int message_tv = 2131231217;

    public static final int minus_button = 2131231220;

    public static final int mode_button = 2131231221;

    public static final int moneyContainer = 2131231222;

    public static final int name_tv = 2131231254;

    public static final int nameplateView = 2131231255;

    public static final int nameplateViewSeparator = 2131231256;

    public static final int nameplate_layout = 2131231257;

    public static final int nameplate_logo = 2131231258;

    public static final int nameplate_text = 2131231259;

    public static final int new_address_layout = 2131231270;

    public static final int nextRidesButton = 2131231271;

    public static final int nextStatusButton = 2131231272;

    public static final int oneCost = 2131231284;

    public static final int openWebView = 2131231285;

    public static final int order_layout = 2131231300;

    public static final int origin_address_view = 2131231301;

    public static final int parentView = 2131231310;

    public static final int parent_view = 2131231312;

    public static final int passengerHistoryList = 2131231313;

    public static final int passengerList = 2131231314;

    public static final int passengers_count_view = 2131231315;

    public static final int passengers_list = 2131231316;

    public static final int passengers_note = 2131231317;

    public static final int passengers_title_view = 2131231318;

    public static final int password_alert = 2131231319;

    public static final int password_alert_description = 2131231320;

    public static final int password_et = 2131231321;

    public static final int password_time_tv = 2131231322;

    public static final int password_title = 2131231323;

    public static final int payButton = 2131231327;

    public static final int paymentConfirmed = 2131231328;

    public static final int periodContainer = 2131231331;

    public static final int periodDayFilterButton = 2131231332;

    public static final int periodFrom = 2131231333;

    public static final int periodTo = 2131231334;

    public static final int permissionLocation = 2131231335;

    public static final int permissionText = 2131231336;

    public static final int permissionTitle = 2131231337;

    public static final int person_name = 2131231338;

    public static final int phone_icon = 2131231339;

    public static final int phone_tv = 2131231340;

    public static final int plus_button = 2131231342;

    public static final int preview = 2131231347;

    public static final int progress = 2131231348;

    public static final int progressBar = 2131231349;

    public static final int progressCount = 2131231350;

    public static final int progress_bar = 2131231351;

    public static final int progress_bar2 = 2131231352;

    public static final int progress_chat = 2131231353;

    public static final int ratingContainer = 2131231357;

    public static final int ratingContent = 2131231358;

    public static final int ratingValue = 2131231359;

    public static final int recyclerView = 2131231362;

    public static final int refresh_button = 2131231363;

    public static final int refuseButton = 2131231364;

    public static final int refuseText = 2131231365;

    public static final int registrationSuccessfullyButton = 2131231366;

    public static final int rentTimeOne = 2131231367;

    public static final int rent_icon = 2131231368;

    public static final int rent_title = 2131231369;

    public static final int root_layout = 2131231376;

    public static final int saveButton = 2131231380;

    public static final int scrollFilter = 2131231387;

    public static final int scroll_view = 2131231391;

    public static final int seat = 2131231403;

    public static final int selfAssignmentItem = 2131231407;

    public static final int selfAssignmentRecycler = 2131231408;

    public static final int send_button = 2131231409;

    public static final int send_icon = 2131231410;

    public static final int send_progress = 2131231411;

    public static final int sevenDayFilterButton = 2131231412;

    public static final int shapeImage = 2131231413;

    public static final int share = 2131231414;

    public static final int sheet_button = 2131231417;

    public static final int show_saved_passwords = 2131231422;

    public static final int sign_in_button = 2131231423;

    public static final int slugContainer = 2131231428;

    public static final int splash_iv = 2131231436;

    public static final int startTime = 2131231449;

    public static final int start_date_layout = 2131231452;

    public static final int start_date_tv = 2131231453;

    public static final int state_description = 2131231454;

    public static final int statementOfPrivacy = 2131231455;

    public static final int successfulLayout = 2131231463;

    public static final int successfulText = 2131231464;

    public static final int support = 2131231465;

    public static final int support_layout = 2131231467;

    public static final int support_phone = 2131231468;

    public static final int support_phone_tv = 2131231469;

    public static final int swipeRefreshLayout = 2131231470;

    public static final int swipe_refresh_layout = 2131231471;

    public static final int switchView = 2131231472;

    public static final int tab_chat = 2131231474;

    public static final int tab_detail = 2131231475;

    public static final int tab_map = 2131231476;

    public static final int tabs = 2131231477;

    public static final int text = 2131231492;

    public static final int textCallSupport = 2131231494;

    public static final int textCancelled = 2131231495;

    public static final int textCurrency = 2131231496;

    public static final int textExpected = 2131231498;

    public static final int textLoading = 2131231499;

    public static final int textMessage = 2131231500;

    public static final int textMoney = 2131231501;

    public static final int textPaymentValue = 2131231502;

    public static final int textTheme = 2131231506;

    public static final int textTitle = 2131231507;

    public static final int textView = 2131231509;

    public static final int text_field = 2131231510;

    public static final int thirtyDayFilterButton = 2131231522;

    public static final int timeOneTrip = 2131231524;

    public static final int time_n_date_view = 2131231525;

    public static final int time_tv = 2131231526;

    public static final int time_view = 2131231527;

    public static final int title = 2131231528;

    public static final int title_tv = 2131231531;

    public static final int toastLayout = 2131231532;

    public static final int todayFilterButton = 2131231533;

    public static final int tollRoad = 2131231535;

    public static final int tollRoadIcon = 2131231536;

    public static final int tollRoadText = 2131231537;

    public static final int tollRoadTitle = 2131231538;

    public static final int toolRoad = 2131231539;

    public static final int toolRoadItem = 2131231540;

    public static final int toolbar = 2131231541;

    public static final int total_all_tv = 2131231544;

    public static final int total_layout = 2131231545;

    public static final int total_paid_tv = 2131231546;

    public static final int total_pending_tv = 2131231547;

    public static final int touch_image_view = 2131231548;

    public static final int traffic_button = 2131231550;

    public static final int tv_block_info_message = 2131231559;

    public static final int tv_block_theme = 2131231560;

    public static final int tv_cancel = 2131231561;

    public static final int tv_drawable = 2131231562;

    public static final int tv_new = 2131231563;

    public static final int tv_remind = 2131231564;

    public static final int tv_update = 2131231565;

    public static final int underLine = 2131231567;

    public static final int updateButton = 2131231571;

    public static final int upload_progress = 2131231572;

    public static final int upload_progress_text = 2131231573;

    public static final int version = 2131231575;

    public static final int viewLeftMenu = 2131231577;

    public static final int viewPdf = 2131231578;

    public static final int vip = 2131231585;

    public static final int vipItem = 2131231586;

    public static final int vip_view = 2131231587;

    public static final int waiting_iv = 2131231590;

    public static final int waiting_layout = 2131231591;

    public static final int waiting_tv = 2131231592;

    public static final int welcome_tv = 2131231594;

    public static final int yourFee = 2131231606;

    public static final int zoom_layout = 2131231607;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_about = 2131427356;

    public static final int activity_chat = 2131427357;

    public static final int activity_detail_chat_map = 2131427358;

    public static final int activity_login = 2131427359;

    public static final int activity_main = 2131427360;

    public static final int activity_meeting_point = 2131427361;

    public static final int activity_nameplate = 2131427362;

    public static final int activity_new_detail = 2131427363;

    public static final int activity_order_detail = 2131427364;

    public static final int activity_payment_detail = 2131427365;

    public static final int activity_payment_list_settings = 2131427366;

    public static final int activity_photo_view = 2131427367;

    public static final int activity_settings = 2131427368;

    public static final int activity_splash = 2131427369;

    public static final int activity_support_chat = 2131427370;

    public static final int activity_view_pdf = 2131427371;

    public static final int bad_item_chat_client_message = 2131427375;

    public static final int bottom_sheet = 2131427377;

    public static final int cancelable_dialog_not = 2131427378;

    public static final int cancelable_dialog_yes = 2131427379;

    public static final int client_message_both = 2131427380;

    public static final int client_message_only_photo = 2131427381;

    public static final int client_message_only_text = 2131427382;

    public static final int custom_additional_fields_view = 2131427383;

    public static final int custom_flight_view = 2131427385;

    public static final int custom_view_detail_time_and_date = 2131427386;

    public static final int custom_view_nameplate = 2131427387;

    public static final int custom_view_new_address = 2131427388;

    public static final int custom_view_new_address2 = 2131427389;

    public static final int custom_view_new_rent = 2131427390;

    public static final int custom_view_passenger = 2131427391;

    public static final int dialog_blocked_driver = 2131427407;

    public static final int dialog_choice = 2131427408;

    public static final int dialog_input_money = 2131427409;

    public static final int dialog_phone = 2131427410;

    public static final int force_update_not = 2131427411;

    public static final int fragment_chains = 2131427412;

    public static final int fragment_chat = 2131427413;

    public static final int fragment_close_chain = 2131427414;

    public static final int fragment_detail = 2131427415;

    public static final int fragment_map = 2131427416;

    public static final int fragment_map_v2 = 2131427417;

    public static final int fragment_map_ya = 2131427418;

    public static final int fragment_new_list = 2131427419;

    public static final int fragment_order_archive = 2131427420;

    public static final int fragment_order_list = 2131427421;

    public static final int fragment_payment_list = 2131427422;

    public static final int fragment_self_assignment = 2131427423;

    public static final int frame_empty_list = 2131427424;

    public static final int frame_progress = 2131427425;

    public static final int info_fragment = 2131427426;

    public static final int input_money_text_field = 2131427427;

    public static final int item_archive_order = 2131427428;

    public static final int item_baby_seat = 2131427429;

    public static final int item_chain_address = 2131427430;

    public static final int item_chain_line = 2131427431;

    public static final int item_chain_list = 2131427432;

    public static final int item_chat_time = 2131427433;

    public static final int item_custom_toast = 2131427434;

    public static final int item_header_archive_trip = 2131427435;

    public static final int item_loading = 2131427436;

    public static final int item_main_menu = 2131427437;

    public static final int item_new_list = 2131427438;

    public static final int item_order_detail_address = 2131427439;

    public static final int item_order_detail_passenger = 2131427440;

    public static final int item_order_list = 2131427441;

    public static final int item_order_list_destination = 2131427442;

    public static final int item_payment_list = 2131427443;

    public static final int item_toll_road = 2131427444;

    public static final int message_date = 2131427464;

    public static final int my_message_both = 2131427497;

    public static final int my_message_only_photo = 2131427498;

    public static final int my_message_only_text = 2131427499;

    public static final int permissions_fragment = 2131427515;

    public static final int self_assignment_date = 2131427519;

    public static final int self_assignment_empty_list = 2131427520;

    public static final int self_assignment_item = 2131427521;

    public static final int self_assignment_line = 2131427522;

    public static final int smart_lock_dialog = 2131427523;

    public static final int support_message_both = 2131427524;

    public static final int support_message_only_photo = 2131427525;

    public static final int support_message_only_text = 2131427526;

    public static final int toolbar_general = 2131427528;

    public static final int vh_navigation_icons = 2131427529;

    public static final int view_date_select = 2131427530;

    public static final int view_horizontal_separator_line = 2131427531;

    public static final int view_left_menu = 2131427532;

    public static final int view_loader_items = 2131427533;
  }

  public static final class menu {
    private menu() {
    }

    public static final int chat_attachment_menu = 2131558400;

    public static final int main_actionbar_menu = 2131558401;

    public static final int main_bottom_navigation_menu = 2131558402;

    public static final int menu_detail_chat_map = 2131558403;

    public static final int menu_login = 2131558404;

    public static final int menu_share_pdf = 2131558405;

    public static final int order_detail_actionbar_menu = 2131558406;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;

    public static final int ic_splash_screen = 2131623939;

    public static final int ic_splash_screen_foreground = 2131623940;

    public static final int ic_splash_screen_round = 2131623941;

    public static final int ic_super_launcher = 2131623942;

    public static final int ic_super_launcher_round = 2131623943;
  }

  public static final class plurals {
    private plurals() {
    }

    public static final int HOURS = 2131689472;

    public static final int HOURS_AGO = 2131689473;

    public static final int MINUTES = 2131689474;

    public static final int MINUTES_AGO = 2131689475;

    public static final int chain_baby_text_booster = 2131689476;

    public static final int chain_baby_text_inflate_seat = 2131689477;

    public static final int chain_baby_text_seat = 2131689478;

    public static final int hours = 2131689479;

    public static final int minutes = 2131689480;

    public static final int plurals_days = 2131689482;

    public static final int plurals_hours = 2131689483;

    public static final int plurals_hours_ago = 2131689484;

    public static final int plurals_minutes = 2131689485;

    public static final int plurals_minutes_ago = 2131689486;

    public static final int ride = 2131689487;

    public static final int rides_in_wallet = 2131689488;

    public static final int seconds = 2131689489;

    public static final int text_adults_amount = 2131689490;

    public static final int text_children_amount = 2131689491;

    public static final int trip_lease = 2131689492;

    public static final int trip_lease_minute = 2131689493;

    public static final int trip_passengers = 2131689494;
  }

  public static final class raw {
    private raw() {
    }

    public static final int country_codes = 2131755008;

    public static final int day_mode = 2131755009;

    public static final int nameplate = 2131755011;

    public static final int night_mode = 2131755012;

    public static final int notification_sound = 2131755013;
  }

  public static final class string {
    private string() {
    }

    public static final int JUST_NOW = 2131820544;

    public static final int YESTERDAY = 2131820545;

    public static final int _7_800_555_12_12 = 2131820546;

    public static final int about_about_text = 2131820574;

    public static final int about_title = 2131820575;

    public static final int about_version = 2131820576;

    public static final int accept = 2131820577;

    public static final int accept_selected = 2131820578;

    public static final int accept_unavailable = 2131820579;

    public static final int action_call_to_support = 2131820580;

    public static final int action_write_to_support = 2131820581;

    public static final int actionbar_menu_current_order = 2131820582;

    public static final int actionbar_menu_dispatcher = 2131820583;

    public static final int additional_waiting_rent_allowed = 2131820584;

    public static final int additional_waiting_rent_forbidden = 2131820585;

    public static final int additional_waiting_rent_upon_confirmation = 2131820586;

    public static final int ago = 2131820587;

    public static final int agoraAppId = 2131820588;

    public static final int api_err_connection_lost = 2131820590;

    public static final int api_err_password_limit = 2131820591;

    public static final int api_err_user_not_found = 2131820592;

    public static final int api_err_wrong_login_or_password = 2131820593;

    public static final int api_nav_path_not_found = 2131820594;

    public static final int api_no_current_trip = 2131820595;

    public static final int api_no_news = 2131820596;

    public static final int api_no_payment = 2131820597;

    public static final int api_no_payments = 2131820598;

    public static final int api_no_trip = 2131820599;

    public static final int api_no_trips = 2131820600;

    public static final int api_pagination_error = 2131820601;

    public static final int api_password_remind_limit = 2131820602;

    public static final int api_trip_status_incorrect_order_of_change = 2131820603;

    public static final int api_trip_status_set_assigned_limit_48_hours = 2131820604;

    public static final int api_trip_status_set_complete_all_active_trips = 2131820605;

    public static final int api_trip_status_set_finished_limit_before_it_begin = 2131820606;

    public static final int api_trip_status_set_in_trip_limit_1_hours = 2131820607;

    public static final int api_trip_status_set_waiting_limit_2_hours = 2131820608;

    public static final int api_try_again = 2131820609;

    public static final int api_unknown_error = 2131820610;

    public static final int api_wrong_device = 2131820611;

    public static final int api_wrong_password = 2131820612;

    public static final int app_name = 2131820613;

    public static final int app_should_be_updated = 2131820614;

    public static final int applozic_app_id = 2131820616;

    public static final int archive = 2131820617;

    public static final int attach_camera = 2131820618;

    public static final int attach_file = 2131820619;

    public static final int attach_location = 2131820620;

    public static final int baby_text_booster = 2131820621;

    public static final int baby_text_infant_seat = 2131820622;

    public static final int baby_text_seat = 2131820623;

    public static final int baby_text_title = 2131820624;

    public static final int block_theme_not = 2131820625;

    public static final int block_theme_yes = 2131820626;

    public static final int bottom_nav_list = 2131820627;

    public static final int bottom_nav_map = 2131820628;

    public static final int bottom_nav_news = 2131820629;

    public static final int bottom_nav_payments = 2131820630;

    public static final int button_cancel_ride = 2131820637;

    public static final int button_close_refuse_ride = 2131820638;

    public static final int button_get_ride = 2131820639;

    public static final int button_refuse_chain = 2131820640;

    public static final int button_refuse_ride = 2131820641;

    public static final int button_refuse_ride_title = 2131820642;

    public static final int button_refuse_ride_title_dialog = 2131820643;

    public static final int button_registration = 2131820644;

    public static final int button_set_the_cost = 2131820645;

    public static final int button_status_assigned_v2 = 2131820646;

    public static final int button_status_confirmed_v2 = 2131820647;

    public static final int button_status_in_trip_v2 = 2131820648;

    public static final int button_status_new_v2 = 2131820649;

    public static final int button_status_new_v2_refuse = 2131820650;

    public static final int button_status_waiting_v2 = 2131820651;

    public static final int button_you_sure_penalty_title = 2131820652;

    public static final int button_you_sure_title = 2131820653;

    public static final int chain_line_local = 2131820654;

    public static final int change_itinerary_not_require_approval = 2131820655;

    public static final int change_itinerary_prohibited = 2131820656;

    public static final int change_itinerary_require_approval = 2131820657;

    public static final int chat_attachment_menu_camera = 2131820661;

    public static final int chat_attachment_menu_cancel = 2131820662;

    public static final int chat_attachment_menu_gallery = 2131820663;

    public static final int chat_available_30_minutes = 2131820664;

    public static final int chat_available_one_day = 2131820665;

    public static final int chat_channel_description = 2131820666;

    public static final int chat_channel_name = 2131820667;

    public static final int chat_connection_error = 2131820668;

    public static final int chat_file_fail = 2131820669;

    public static final int chat_file_format_fail = 2131820670;

    public static final int chat_group_name = 2131820671;

    public static final int chat_not_available_for_client = 2131820672;

    public static final int check_internet_message = 2131820673;

    public static final int check_update_button = 2131820674;

    public static final int choise_car_title = 2131820675;

    public static final int class_service_CUV = 2131820676;

    public static final int class_service_SUV = 2131820677;

    public static final int class_service_bus = 2131820678;

    public static final int class_service_bus_35 = 2131820679;

    public static final int class_service_bus_44 = 2131820680;

    public static final int class_service_bus_50 = 2131820681;

    public static final int class_service_bus_53 = 2131820682;

    public static final int class_service_bus_72 = 2131820683;

    public static final int class_service_business = 2131820684;

    public static final int class_service_business_tr = 2131820685;

    public static final int class_service_comfort = 2131820686;

    public static final int class_service_comfort_tr = 2131820687;

    public static final int class_service_delivery = 2131820688;

    public static final int class_service_economy = 2131820689;

    public static final int class_service_first = 2131820690;

    public static final int class_service_minibus = 2131820691;

    public static final int class_service_minibus_14 = 2131820692;

    public static final int class_service_minibus_16 = 2131820693;

    public static final int class_service_minibus_18 = 2131820694;

    public static final int class_service_minibus_24 = 2131820695;

    public static final int class_service_minibus_6 = 2131820696;

    public static final int class_service_minibus_8 = 2131820697;

    public static final int class_service_minivan = 2131820698;

    public static final int class_service_minivan_11 = 2131820699;

    public static final int class_service_minivan_5 = 2131820700;

    public static final int class_service_minivan_6 = 2131820701;

    public static final int class_service_minivan_8 = 2131820702;

    public static final int class_service_other = 2131820703;

    public static final int class_service_standard = 2131820704;

    public static final int class_service_standard_tr = 2131820705;

    public static final int class_service_tesla = 2131820706;

    public static final int clear_cache_button = 2131820707;

    public static final int clear_cache_done = 2131820708;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820710;

    public static final int comfort_taxi = 2131820711;

    public static final int day_friday = 2131820730;

    public static final int day_monday = 2131820731;

    public static final int day_saturday = 2131820732;

    public static final int day_sunday = 2131820733;

    public static final int day_thursday = 2131820734;

    public static final int day_tuesday = 2131820735;

    public static final int day_wednesday = 2131820736;

    public static final int default_mqtt_server_url = 2131820737;

    public static final int default_server_url = 2131820738;

    public static final int default_web_client_id = 2131820739;

    public static final int delayed_flight = 2131820740;

    public static final int dialog_bottom_allow = 2131820741;

    public static final int dialog_cancel = 2131820742;

    public static final int dialog_chain_cancellation_not_available_message = 2131820743;

    public static final int dialog_chain_successfully_canceled = 2131820744;

    public static final int dialog_chat_support = 2131820745;

    public static final int dialog_check_location = 2131820746;

    public static final int dialog_confirm = 2131820747;

    public static final int dialog_gps_button_on = 2131820748;

    public static final int dialog_gps_title = 2131820749;

    public static final int dialog_gps_warning = 2131820750;

    public static final int dialog_group_trip_cancellation_this_time_message = 2131820751;

    public static final int dialog_input_money_title = 2131820752;

    public static final int dialog_internet_button_on = 2131820753;

    public static final int dialog_internet_warning = 2131820754;

    public static final int dialog_logout_message = 2131820755;

    public static final int dialog_logout_title = 2131820756;

    public static final int dialog_need_gps = 2131820757;

    public static final int dialog_no = 2131820758;

    public static final int dialog_notification_button_on = 2131820759;

    public static final int dialog_notification_title = 2131820760;

    public static final int dialog_notification_warning = 2131820761;

    public static final int dialog_ok = 2131820762;

    public static final int dialog_phone_coordinator = 2131820763;

    public static final int dialog_phone_support = 2131820764;

    public static final int dialog_phone_title = 2131820765;

    public static final int dialog_quit_message = 2131820766;

    public static final int dialog_quit_title = 2131820767;

    public static final int dialog_refuse_chain_no_penalty = 2131820768;

    public static final int dialog_refuse_chain_penalty = 2131820769;

    public static final int dialog_refuse_ride_no_penalty = 2131820770;

    public static final int dialog_refuse_ride_penalty = 2131820771;

    public static final int dialog_refuse_ride_penalty_title = 2131820772;

    public static final int dialog_remind_later = 2131820773;

    public static final int dialog_reset = 2131820774;

    public static final int dialog_ride_successfully_canceled = 2131820775;

    public static final int dialog_show = 2131820776;

    public static final int dialog_trip_alert_1101_text = 2131820777;

    public static final int dialog_trip_alert_1101_title = 2131820778;

    public static final int dialog_trip_alert_1104_title = 2131820779;

    public static final int dialog_trip_alert_1105_text = 2131820780;

    public static final int dialog_trip_alert_1217_title = 2131820781;

    public static final int dialog_trip_cancellation_not_available_message = 2131820782;

    public static final int dialog_trip_cancellation_not_available_ok = 2131820783;

    public static final int dialog_trip_cancellation_not_available_title = 2131820784;

    public static final int dialog_trip_cancellation_this_time_message = 2131820785;

    public static final int dialog_trip_status_title = 2131820786;

    public static final int dialog_turn_on = 2131820787;

    public static final int dialog_update = 2131820788;

    public static final int dialog_yes = 2131820789;

    public static final int dispatcher_phone = 2131820790;

    public static final int error_no_correct_phone_number = 2131820793;

    public static final int error_update = 2131820794;

    public static final int expected_income = 2131820795;

    public static final int expected_income_text = 2131820796;

    public static final int extra_rent_hours_allowed = 2131820798;

    public static final int extra_rent_hours_forbidden = 2131820799;

    public static final int extra_rent_hours_upon_confirmation = 2131820800;

    public static final int fast_trip_alert_404_text = 2131820803;

    public static final int fast_trip_alert_404_title = 2131820804;

    public static final int fcm_sender_id = 2131820806;

    public static final int firebase_database_url = 2131820807;

    public static final int flight = 2131820808;

    public static final int flights = 2131820809;

    public static final int flights_schedule = 2131820810;

    public static final int gcm_defaultSenderId = 2131820811;

    public static final int geofence_not_available = 2131820812;

    public static final int geofence_too_many_geofences = 2131820813;

    public static final int geofence_too_many_pending_intents = 2131820814;

    public static final int geofence_transition_entered = 2131820815;

    public static final int geofence_transition_exited = 2131820816;

    public static final int geofence_transition_invalid_type = 2131820817;

    public static final int geofence_transition_notification_text = 2131820818;

    public static final int get_new_password = 2131820819;

    public static final int google_api_key = 2131820820;

    public static final int google_app_id = 2131820821;

    public static final int google_crash_reporting_api_key = 2131820822;

    public static final int google_maps_key = 2131820823;

    public static final int google_play = 2131820824;

    public static final int google_storage_bucket = 2131820825;

    public static final int gps_disabled = 2131820826;

    public static final int hours = 2131820828;

    public static final int in = 2131820830;

    public static final int info_text_1 = 2131820831;

    public static final int info_text_2 = 2131820832;

    public static final int info_text_3 = 2131820833;

    public static final int info_text_title_1 = 2131820834;

    public static final int info_text_title_2 = 2131820835;

    public static final int info_title = 2131820836;

    public static final int internet_warning = 2131820837;

    public static final int is_typing = 2131820838;

    public static final int itinerary_receipt = 2131820840;

    public static final int iway = 2131820841;

    public static final int late = 2131820842;

    public static final int later = 2131820843;

    public static final int load_trips = 2131820844;

    public static final int loading_your_ride_list = 2131820845;

    public static final int locationLorlelio = 2131820846;

    public static final int location_off_description = 2131820847;

    public static final int location_off_title = 2131820848;

    public static final int login_1_plan = 2131820849;

    public static final int login_2_notify = 2131820850;

    public static final int login_3_map = 2131820851;

    public static final int login_4_chat = 2131820852;

    public static final int login_5_about = 2131820853;

    public static final int login_scr_get_password = 2131820854;

    public static final int login_scr_login_hint = 2131820855;

    public static final int login_scr_password_hint = 2131820856;

    public static final int login_scr_sign_in = 2131820857;

    public static final int login_scr_successful_new_password = 2131820858;

    public static final int main_menu_about = 2131820875;

    public static final int main_menu_alerts = 2131820876;

    public static final int main_menu_archive = 2131820877;

    public static final int main_menu_dispatcher = 2131820878;

    public static final int main_menu_logout = 2131820879;

    public static final int main_menu_map = 2131820880;

    public static final int main_menu_news = 2131820881;

    public static final int main_menu_orders = 2131820882;

    public static final int main_menu_payments = 2131820883;

    public static final int main_menu_settings = 2131820884;

    public static final int make_a_track = 2131820885;

    public static final int meet_with_greeting_sign = 2131820908;

    public static final int meeting_point = 2131820909;

    public static final int minutes = 2131820910;

    public static final int new_chat_message_default = 2131820973;

    public static final int new_chat_message_title = 2131820974;

    public static final int new_update_available_message = 2131820975;

    public static final int new_update_available_title = 2131820976;

    public static final int new_version_available = 2131820977;

    public static final int next_rides = 2131820978;

    public static final int no_internet_connection = 2131820979;

    public static final int no_matching_rides = 2131820980;

    public static final int no_matching_rides_text = 2131820981;

    public static final int no_rides = 2131820982;

    public static final int no_rides_for = 2131820983;

    public static final int not_need_update = 2131820984;

    public static final int not_phone_app = 2131820985;

    public static final int not_require_additional_address = 2131820986;

    public static final int nothing = 2131820987;

    public static final int notification_alert_trip_title = 2131820988;

    public static final int notification_incoming_message_title = 2131820989;

    public static final int notification_incoming_messages_title = 2131820990;

    public static final int notification_incoming_trip_title = 2131820991;

    public static final int notification_incoming_trips_title = 2131820992;

    public static final int notification_main_service_description = 2131820993;

    public static final int notification_main_service_title = 2131820994;

    public static final int notification_new_trip_title = 2131820995;

    public static final int notification_ok = 2131820996;

    public static final int now = 2131820997;

    public static final int open_setting_camera = 2131820998;

    public static final int open_setting_location = 2131820999;

    public static final int open_setting_read_external_storage = 2131821000;

    public static final int order_archive_empty = 2131821001;

    public static final int order_archive_loading = 2131821002;

    public static final int order_detail_arrival_to_title = 2131821003;

    public static final int order_detail_departure_from = 2131821004;

    public static final int order_detail_nameplate_title = 2131821005;

    public static final int order_list_empty = 2131821006;

    public static final int order_list_loading = 2131821007;

    public static final int password_time_tv = 2131821008;

    public static final int payment_detail_amount_hint = 2131821014;

    public static final int payment_detail_amount_title = 2131821015;

    public static final int payment_detail_default_description = 2131821016;

    public static final int payment_detail_link = 2131821017;

    public static final int payment_detail_save_button = 2131821018;

    public static final int payment_detail_trip_link = 2131821019;

    public static final int payment_list_default_currency = 2131821020;

    public static final int payment_list_settings_date_warning = 2131821021;

    public static final int payment_list_settings_end_date_title = 2131821022;

    public static final int payment_list_settings_period_title = 2131821023;

    public static final int payment_list_settings_start_date_title = 2131821024;

    public static final int payment_list_total_all_trips = 2131821025;

    public static final int payment_list_total_paid_trips = 2131821026;

    public static final int payment_list_total_pending_trips = 2131821027;

    public static final int period = 2131821028;

    public static final int period_from = 2131821029;

    public static final int permissions_dialog_text = 2131821030;

    public static final int permissions_dialog_title = 2131821031;

    public static final int permissions_location = 2131821032;

    public static final int permissions_text_1 = 2131821033;

    public static final int permissions_text_2 = 2131821034;

    public static final int permissions_text_3 = 2131821035;

    public static final int permissions_text_4 = 2131821036;

    public static final int permissions_text_5 = 2131821037;

    public static final int permissions_text_6 = 2131821038;

    public static final int permissions_text_7 = 2131821039;

    public static final int permissions_title = 2131821040;

    public static final int plus = 2131821041;

    public static final int project_id = 2131821042;

    public static final int rationale_camera = 2131821043;

    public static final int rationale_location = 2131821044;

    public static final int rationale_read_external_storage = 2131821045;

    public static final int refresh = 2131821046;

    public static final int refuse_chain_text = 2131821047;

    public static final int refuse_ride_text = 2131821048;

    public static final int registration_successfully_button = 2131821049;

    public static final int registration_successfully_title = 2131821050;

    public static final int require_additional_address = 2131821051;

    public static final int ride_paid = 2131821052;

    public static final int rides = 2131821053;

    public static final int save = 2131821054;

    public static final int say_something = 2131821055;

    public static final int searching_for_rides = 2131821058;

    public static final int self_assignment_alert_400_text = 2131821061;

    public static final int self_assignment_alert_400_title = 2131821062;

    public static final int self_assignment_alert_no_car = 2131821063;

    public static final int self_assignment_count_trips = 2131821064;

    public static final int self_assignment_distance = 2131821065;

    public static final int self_assignment_miles = 2131821066;

    public static final int self_assignment_title = 2131821067;

    public static final int server_url = 2131821068;

    public static final int settings_autosearch = 2131821069;

    public static final int settings_chauffeur_service = 2131821070;

    public static final int settings_child_seat = 2131821071;

    public static final int settings_trips_from_airport = 2131821072;

    public static final int settings_trips_to_airport = 2131821073;

    public static final int seven_days = 2131821074;

    public static final int share_route_sheet = 2131821075;

    public static final int show_meeting_point = 2131821076;

    public static final int show_saved_passwords = 2131821077;

    public static final int sign_in_with_phone = 2131821080;

    public static final int slug_message = 2131821081;

    public static final int smartlock_caution = 2131821082;

    public static final int snackbar_wrong_offset = 2131821083;

    public static final int standard_taxi = 2131821084;

    public static final int statement_of_privacy = 2131821085;

    public static final int status_update = 2131821087;

    public static final int tab_chat = 2131821088;

    public static final int tab_detail = 2131821089;

    public static final int tab_map = 2131821090;

    public static final int take_a_decline = 2131821091;

    public static final int take_a_ride = 2131821092;

    public static final int take_a_rides = 2131821093;

    public static final int take_a_time = 2131821094;

    public static final int take_a_trip = 2131821095;

    public static final int take_a_trips = 2131821096;

    public static final int taxi_comfort = 2131821097;

    public static final int taxi_standard = 2131821098;

    public static final int thirty_day = 2131821099;

    public static final int title_activity_detail_chat_map = 2131821100;

    public static final int title_close_chain = 2131821101;

    public static final int to = 2131821102;

    public static final int toast_instead = 2131821103;

    public static final int today = 2131821104;

    public static final int toll_road_text = 2131821105;

    public static final int toll_road_title = 2131821106;

    public static final int tomorrow = 2131821107;

    public static final int toolbar_title_chat = 2131821108;

    public static final int toolbar_title_default = 2131821109;

    public static final int toolbar_title_gallery = 2131821110;

    public static final int toolbar_title_map = 2131821111;

    public static final int toolbar_title_new_detail = 2131821112;

    public static final int toolbar_title_new_list = 2131821113;

    public static final int toolbar_title_order_archive = 2131821114;

    public static final int toolbar_title_order_detail = 2131821115;

    public static final int toolbar_title_order_list = 2131821116;

    public static final int toolbar_title_payment_detail = 2131821117;

    public static final int toolbar_title_payment_list = 2131821118;

    public static final int toolbar_title_payment_settings = 2131821119;

    public static final int toolbar_title_settings = 2131821120;

    public static final int trip_action_accept = 2131821121;

    public static final int trip_action_finish = 2131821122;

    public static final int trip_action_going = 2131821123;

    public static final int trip_action_start_trip = 2131821124;

    public static final int trip_action_waiting = 2131821125;

    public static final int trip_cancelled = 2131821126;

    public static final int trip_channel_name = 2131821127;

    public static final int trip_channel_name2 = 2131821128;

    public static final int trip_dialog_accept = 2131821129;

    public static final int trip_dialog_default = 2131821130;

    public static final int trip_dialog_finish = 2131821131;

    public static final int trip_dialog_going = 2131821132;

    public static final int trip_dialog_start_trip = 2131821133;

    public static final int trip_dialog_title_cancel = 2131821134;

    public static final int trip_dialog_title_changed = 2131821135;

    public static final int trip_dialog_title_new = 2131821136;

    public static final int trip_dialog_waiting = 2131821137;

    public static final int trip_passengers = 2131821138;

    public static final int trip_status_accepted = 2131821139;

    public static final int trip_status_assigned_v2 = 2131821140;

    public static final int trip_status_canceled = 2131821141;

    public static final int trip_status_canceled_v2 = 2131821142;

    public static final int trip_status_confirmed = 2131821143;

    public static final int trip_status_confirmed_v2 = 2131821144;

    public static final int trip_status_default = 2131821145;

    public static final int trip_status_default_v2 = 2131821146;

    public static final int trip_status_finished = 2131821147;

    public static final int trip_status_finished_v2 = 2131821148;

    public static final int trip_status_finished_with_changes = 2131821149;

    public static final int trip_status_finished_with_changes_v2 = 2131821150;

    public static final int trip_status_going = 2131821151;

    public static final int trip_status_in_trip = 2131821152;

    public static final int trip_status_in_trip_v2 = 2131821153;

    public static final int trip_status_new = 2131821154;

    public static final int trip_status_new_v2 = 2131821155;

    public static final int trip_status_waiting = 2131821156;

    public static final int trip_status_waiting_v2 = 2131821157;

    public static final int trips_not_viewed_group_title = 2131821158;

    public static final int unknown_geofence_error = 2131821159;

    public static final int unknown_geofence_transition = 2131821160;

    public static final int update = 2131821161;

    public static final int update_info = 2131821162;

    public static final int update_now = 2131821163;

    public static final int updating = 2131821164;

    public static final int updating_chat_messages = 2131821165;

    public static final int updating_self_assignment = 2131821166;

    public static final int version = 2131821167;

    public static final int wait_not_require_approval = 2131821168;

    public static final int wait_prohibited = 2131821169;

    public static final int wait_require_approval = 2131821170;

    public static final int waiting_for_payment = 2131821171;

    public static final int welcome_message = 2131821172;

    public static final int what_is_news = 2131821173;

    public static final int yesterday = 2131821174;

    public static final int your_fee_text = 2131821175;

    public static final int сost = 2131821176;
  }

  public static final class style {
    private style() {
    }

    public static final int AppTheme = 2131886091;

    public static final int AppTheme_AppBarOverlay = 2131886092;

    public static final int AppTheme_NoActionBar = 2131886093;

    public static final int AppTheme_PopupOverlay = 2131886094;

    public static final int BorderButton = 2131886371;

    public static final int BorderButtonSmall = 2131886372;

    public static final int ButtonFilter = 2131886373;

    public static final int DialogRefuse = 2131886377;

    public static final int DialogStyle = 2131886378;

    public static final int FilterDefaultButton = 2131886379;

    public static final int FilterSelectButton = 2131886380;

    public static final int MainMenuItemStyle = 2131886381;

    public static final int MyRadioButton = 2131886402;

    public static final int RoundedIconButton = 2131886417;

    public static final int RoundedIconButtonGreen = 2131886418;

    public static final int SplashTheme = 2131886498;

    public static final int StyledTilEditText = 2131886499;

    public static final int StyledTilEditTextTheme = 2131886500;

    public static final int ThemeDialog = 2131886728;

    public static final int ToolbarStyle = 2131886843;

    public static final int itemProgress = 2131887232;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] EmptyListView = { 2130903432, 2130903433, 2130903475 };

    public static final int EmptyListView_description_empty = 0;

    public static final int EmptyListView_description_loading = 1;

    public static final int EmptyListView_empty_icon = 2;

    public static final int[] MainMenuItemView = { 2130903609, 2130904245 };

    public static final int MainMenuItemView_icon = 0;

    public static final int MainMenuItemView_title = 1;

    public static final int[] SelectDateView = { 2130903601 };

    public static final int SelectDateView_hintText = 0;
  }

  public static final class xml {
    private xml() {
    }

    public static final int network_security_config = 2132017153;

    public static final int provider_paths = 2132017154;
  }
}
