/*
 * Holds project-wide constants as implicit public static final fields of an interface: string
 * keys, numeric type, request and result codes, and time spans. Nothing here executes; other
 * classes read the values directly. Durations mix units, some in milliseconds and some in seconds,
 * so check the unit of each one before use.
 */
package com.lorlelio.driver3.interfaces;

/**
 * Interface that stores constants for the whole project
 */

public interface Constants {


    //to print logs
    String LOG_TAG = "ALARM_SERVICE2";
    String MESSAGE = "block_info_message";
    String THEME = "block_theme";
    String TRIP_NUMBER = "TRIP_NUMBER";
    //place types
    int PLACE_TYPE_IN_THE_CITY_1 = 1;
    /**
     * The numeric suffix of each name repeats its value, so the codes run from 1 to 10 without
     * gaps.
     */
    int PLACE_TYPE_AIRPORT_2 = 2;
    int PLACE_TYPE_RAILWAY_STATION_3 = 3;
    int PLACE_TYPE_NEAR_THE_CITY_4 = 4;
    int PLACE_TYPE_LOCALITY_5 = 5;
    int PLACE_TYPE_OTHER_6 = 6;
    int PLACE_TYPE_WITHIN_MKAD_7 = 7;
    int PLACE_TYPE_WITHIN_KAD_8 = 8;
    int PLACE_TYPE_CITY_CENTER_9 = 9;
    int PLACE_TYPE_HOTEL_10 = 10;
    // chat id prefixes
    String CHAT_PREFIX = "t_";
    String CLIENT_PREFIX = "c_";
    String DRIVER_PREFIX = "d_";
    String CHAT_TRIP_ID = "CHAT_TRIP_ID";
    /**
     * Chat message codes follow sender times 100 plus content times 10. In the hundreds digit, 1
     * is this user, 2 the client and 3 support. In the tens digit, 1 is text only, 2 photo only
     * and 3 both. For example, 320 is a support photo.
     */
    int CLIENT_MESSAGE_ONLY_TEXT = 210;
    int MY_MESSAGE_ONLY_TEXT = 110;
    int SUPPORT_MESSAGE_ONLY_TEXT = 310;
    int CLIENT_MESSAGE_ONLY_PHOTO = 220;
    int MY_MESSAGE_ONLY_PHOTO = 120;
    int SUPPORT_MESSAGE_ONLY_PHOTO = 320;
    /**
     * message types with photo and text
     **/
    int CLIENT_MESSAGE_BOTH = 230;
    int MY_MESSAGE_BOTH = 130;
    int SUPPORT_MESSAGE_BOTH = 330;
    /**
     * message type for date and time entries
     **/
    int CLIENT_MESSAGE_DATE_TIME = -1;
    String DRIVER_LOCATION_UPDATE_INTERVAL = "driver_location_update_interval";
    String DRIVER_LOCATION_QUERY_LIMIT = "driver_location_query_limit";
    String DRIVER_TIMER_SEND_SMS_IN_SECONDS = "driver_timer_send_sms_in_seconds";
    String DRIVER_PUSH_STATUS_ENABLED = "driver_push_status_enabled";
    /////////////////////////////             driver messages          //////////////////////////////////////////
    String RU_ERROR_APP_NOTIFICATION = "driver_ru_error_app_notification";
    String EN_ERROR_APP_NOTIFICATION = "driver_en_error_app_notification";
    String DRIVER_BLOCKED_MESSAGE_RU = "driver_blocked_message_ru";
    String DRIVER_BLOCKED_MESSAGE_EN = "driver_blocked_message_en";
    String DRIVER_BLOCKED_THEME_RU = "driver_blocked_theme_ru";
    String DRIVER_BLOCKED_THEME_EN = "driver_blocked_theme_en";
    String DRIVER_TEMPORARY_BLOCKED_MESSAGE_RU = "driver_temporary_blocked_message_ru";
    String DRIVER_TEMPORARY_BLOCKED_MESSAGE_EN = "driver_temporary_blocked_message_en";
    String DRIVER_TEMPORARY_BLOCKED_THEME_RU = "driver_temporary_blocked_theme_ru";
    String DRIVER_TEMPORARY_BLOCKED_THEME_EN = "driver_temporary_blocked_theme_en";
    String UNBLOCK_MESSAGE_RU = "unblock_message_ru";
    String UNBLOCK_MESSAGE_EN = "unblock_message_en";
    String BLOCK_MESSAGE_RU = "block_message_ru";
    String BLOCK_MESSAGE_EN = "block_message_en";
    String BLOCK_THEME_RU = "block_theme_ru";
    String BLOCK_THEME_EN = "block_theme_en";

    int INTENT_REQUEST_CODE = 112615;
    String INTENT_TAG_ALERT_TRIP = "ALERT_TRIP";
    String INTENT_TAG_ALERT_MESSAGE = "ALERT_MESSAGE";
    String INTENT_TAG_OBSERVER = "ASSIGNED_TRIPS_OBSERVER";
    /**
     * package names of external apps
     **/
    String YANDEX_NAVIGATOR_PACKAGE_NAME = "ru.yandex.yandexnavi";
    String YANDEX_MAPS_PACKAGE_NAME = "ru.yandex.yandexmaps";
    String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    String SYGIC_MAP_PACKAGE_NAME = "com.sygic.aura";
    String HERE_MAP_PACKAGE_NAME = "com.here.app.maps";
    String TELEGRAM_PACKAGE_NAME = "org.telegram.messenger";

    String ROUTE_TO_CHAT = "ROUTE_TO_CHAT";
    String ROUTE_TO_SUPPORT_CHAT = "ROUTE_TO_SUPPORT_CHAT";

    String SPLITTER = "SPLITTER";
    String VERSION_CODE_KEY = "latest_app_version";
    String VERSION_CODE_KEY_TEST = "latest_app_version_test";

    /**
     * Computed in int arithmetic before widening to long; 12*60*60*1000 is 43,200,000, well under
     * the int limit, so nothing overflows. These three are in milliseconds.
     */
    long TWELVE_HOURS = 12 * 60 * 60 * 1000;
    long FOUR_HOURS = 4 * 60 * 60 * 1000;
    long EIGHT_HOURS = 8 * 60 * 60 * 1000;
    /**
     * HOUR and MINUTE are in seconds (3600 and 60), unlike ONE_HOUR, which is 3,600,000
     * milliseconds.
     */
    long HOUR = 60 * 60;
    long MINUTE = 60;
    long ONE_HOUR = 60 * 60 * 1000;
    /**
     * In milliseconds, 7,200,000 is two hours; ALERT_PERIOD is 60,000 and TIME_LENGTH_ALERT is
     * 600,000, so ten periods fit in one alert length.
     */
    long TIME_TO_START_ALERT = 2 * 60 * 60 * 1000;
    long ALERT_PERIOD = 60 * 1000;
    long TIME_LENGTH_ALERT = 10 * 60 * 1000;

    /**
     * Both deprecated names hold identical text, so a lookup under either one hits the same key.
     */
    @Deprecated
    String PREFERENCE_TIME_WAITING = "time_preference";
    @Deprecated
    String PREFERENCE_TIME_IN_TRIP = "time_preference";

    String COUNT_OF_AUTH_REFRESH = "driver_count_of_auth_refresh_attempts";

    int HTTP_CODE_NOT_FOUND_DEVICE = 1215;

    String TRIP_BUNDLE = "ALARM_SERVICE_BUNDLE";
    String TRIP_ID = "TRIP_ID";
    String CUSTOM_INTENT = "com.lorlelio.driver3.service.action.ALARM";
    String CURRENT_TRIP_EXTRA = "CurrentTripKey";
    String IMAGE_LOAD_URL = "image_load_url";


    /**
     * These codes 1 to 3 overlap the PLACE_TYPE and ZOOM values, so a value can only be read
     * correctly alongside the field it came from.
     */
    int TYPE_ARBITRARY = 1;
    int TYPE_POINT_ENTRY = 2;
    int TYPE_POINT_WAY_OUT = 3;

    String GEOFENCY_LOG = "log";

    @Deprecated
    String GEOFENCY_AIRPORT = "geofency_airport";
    /**
     * Each GEOFENCY default stays undeprecated even though its key is deprecated, so code can
     * still use the fallback value.
     */
    int GEOFENCY_AIRPORT_DEFAULT = 1000;


    @Deprecated
    String GEOFENCY_RAILWAY = "geofency_railway";
    int GEOFENCY_RAILWAY_DEFAULT = 500;


    @Deprecated
    String GEOFENCY_OTHER = "geofency_other";
    int GEOFENCY_OTHER_DEFAULT = 200;


    @Deprecated
    String GEOFENCY_INTERVAL = "geofency_interval";
    int GEOFENCY_INTERVAL_DEFAULT = 5;


    String REMOTE_UPDATE_LIST_TIME = "driver_list_autoupdate_timer";

    String REMOTE_UPDATE_DETAIL_TIME = "driver_detail_autoupdate_timer";
    int ZOOM_IN = 1;
    int ZOOM_OUT = 2;

    /**
     * MAX_UPDATE_TIME has the same value as HOUR, 3600, and RECOMMENDED_UPDATE_TIME, 300, sits
     * between the bounds.
     */
    long MIN_UPDATE_TIME = 5;
    long RECOMMENDED_UPDATE_TIME = 300;
    long MAX_UPDATE_TIME = 3600;
    int HTTP_BAD_TOKEN = 401;
    int HTTP_STATUS_WRONG_LOGIN = 404;
    /**
     * The codes 702, 801, 802 and the 1215 of HTTP_CODE_NOT_FOUND_DEVICE fall outside the standard
     * 100 to 599 HTTP status range, unlike 200, 401 and 404.
     */
    int HTTP_CODE_USER_NOT_FOUND = 702;
    int HTTP_CODE_WRONG_LIMIT_MINUTE = 801;
    int HTTP_CODE_WRONG_LIMIT_HOUR = 802;
    int HTTP_STATUS_SUCCESSFUL = 200;
    int TEN_SECONDS = 10 * 1000;

    String FCM_MESSAGE_ID = "fcm_message_id";
    String FCM_TRIP_ID = "pushwoosh_trip_id";
    String FCM_TRIP_CANCELED_ID = "pushwoosh_trip_canceled_id";
    String FCM_FLAG = "pushwoosh_flag";
    String FCM_CHAT = "fcm_chat";
    String FCM_PROMPT_SUBMISSION = "fcm_prompt_submission";
    String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    String LOCAL_MESSAGE_UUID = "local_message_uuid";

    String UNBLOCK_VERSION_CODE = "unblock_latest_app_version";
    String UNBLOCK_VERSION_CODE_TEST = "unblock_latest_app_version_test";

    String CANCELABLE = "cancelable";

    int[] RELEVANT_TRIP_STATUSES = {6, 7, 8};

    int REQUEST_IMAGE_FROM_CAMERA = 1;
    int REQUEST_FILE = 3;

    int REQUEST_CODE_START = 10000;

    /**
     * Evaluates to 20000, keeping it clear of the small request codes 1 and 3 above.
     */
    int REQUEST_CODE_SIGNIN_BUTTON = REQUEST_CODE_START + 10000;

}
