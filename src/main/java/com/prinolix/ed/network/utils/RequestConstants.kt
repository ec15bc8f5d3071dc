/*
 * Gathers compile-time string constants for the network layer. They include relative endpoint
 * paths for energy, accounts, purchases, content and progress. They also include parameter key
 * names, identifiers for separately named clients, and two absolute document addresses.
 */
package com.prinolix.ed.network.utils

import androidx.annotation.Keep

@Keep
internal object RequestConstants {
    /**
     * Some paths end with a slash and others do not. The exact text is what gets appended to a
     * base URL, so a trailing slash cannot be added or dropped freely.
     */
    const val STATUS_ALL_LIST: String = "api/energy/all-statuses/"
    const val STATUS_RECEIVED_STATUSES: String = "api/energy/all-user-statuses/"
    const val STATUS_USER_STATUS: String = "api/energy/user-status/"

    const val ENERGY_INFO_PATH = "api/energy/energy-info"
    const val BUY_VIP_PATH = "api/energy/buy-vip"
    const val ENERGY_ALERT = "api/energy/use-alert/"
    const val ENERGY_CHANGE_COINS = "api/energy/exchange-coins/"

    const val PROMOTION_CLAIM_PATH = "api/energy/claim-daily-reward"

    /**
     * Identifiers for distinct clients. Code that registers a client and code that asks for one
     * must use the same constant, because only the string value is matched.
     */
    const val AUTH_RETROFIT_CLIENT = "auth_retrofit_client"
    const val APP_INFO_RETROFIT_CLIENT = "BILLING_RETROFIT_CLIENT"
    const val TOKEN_AUTH_RETROFIT_CLIENT = "TOKEN_AUTH_RETROFIT_CLIENT"
    const val TOKEN_API_GATEWAY_CLIENT = "TOKEN_API_GATEWAY_CLIENT"
    const val TOKEN_ENERGY_RETROFIT_CLIENT = "TOKEN_ENERGY_RETROFIT_CLIENT"
    const val PLATFORM = "platform"

    // AUTH
    const val ANONYMOUS_LOGIN_PATH = "api/accounts/register/anonymous/"
    const val GOOGLE_LOGIN_PATH = "api/accounts/google/login/"
    const val APPLE_LOGIN_PATH = "api/accounts/apple/login/"

    const val SUBSCRIPTION_STATUS = "api/purchases/user-purchases-info/"
    const val BILLING_POST_PURCHASE = "api/purchases/google/verify/"
    const val APP_INFO = "api/purchases/app-info/"

    /**
     * These are key names, not paths. SCENE_ID's value mixes a hyphen and an underscore and has to
     * match the server's spelling exactly.
     */
    const val GAME_TYPE = "type"

    const val EPISODE_ID = "id_episode"
    const val CHAPTER_ID = "id_chapter"
    const val SCENE_ID = "sub-chapter_id"
    const val VALUE = "value"
    const val ICONS_SCALE = "icons_scale"
    const val LIST = "list"

    /**
     * Content endpoints mix API versions (v2, v3, and unversioned), so each path carries its own
     * version segment.
     */
    const val SCENE_CONTENT_PATH = "api/v2/scene"

    const val FINAL_QUIZ_PATH = "api/final-quiz"

    const val SAVE_DATA_PATH = "api/accounts/save-firebase-user-data/"

    const val DELETE_ACCOUNT_PATH = "api/accounts/delete/"
    const val LANGUAGE_PATH = "api/v2/language"
    const val LOCALIZATION_PATH = "api/v2/text"
    const val LCID = "lcid"
    /**
     * When resolved as a relative reference against a base URL, a leading slash replaces the
     * base's whole path. Paths without one are resolved relative to the base's last segment.
     */
    const val BACKGROUND_MUSIC_PATH = "/api/music"
    const val ARCADE_PATH = "/api/arcade-games"
    const val CHARACTER_PATH = "api/v2/characters"
    const val ARCADE_NOTIFICATION_PATH = "api/energy/report-arcade-result"
    const val SEASON_PATH = "api/v3/seasons"
    const val SEASON_ID = "season_id"

    const val ADS_REWARD_PATH = "/api/energy/energy-for-advertising"
    const val TOKEN_REFRESH_PATH = "api/accounts/token/refresh/"
    const val VERIFY_ACCOUNT_PATH = "api/accounts/token/verify/"
    const val PROGRESS_PATH = "api/progress/v3/"

    const val PROGRESS_WORDS_PATH = "api/progress/words/"

    /**
     * These are complete absolute addresses rather than relative paths, so they are not joined to
     * any base URL.
     */
    const val EULA_LINK = "https://company.example/en/api/eula"
    const val PP_LINK = "https://company.example/en/api/privacy-policy"
}
