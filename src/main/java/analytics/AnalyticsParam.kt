/*
 * Names the parameter keys that analytics events can carry, one constant per key, in alphabetical
 * order of constant name; each key is that name in lower-case snake case.
 */
package analytics

/** Parameters of an [AnalyticsEvent]; [paramName] is the Firebase parameter key. */
enum class AnalyticsParam(val paramName: String) {
    ChapterId("chapter_id"),
    CoinsCount("coins_count"),
    ComboCount("combo_count"),
    Count("count"),
    Day("day"),
    Enabled("enabled"),
    ErrorCode("error_code"),
    ErrorMessage("error_message"),
    FrameId("frame_id"),
    GameSubtype("game_subtype"),
    GameType("game_type"),
    LangCode("lang_code"),
    MistakesCount("mistakes_count"),
    PackageName("package_name"),
    PracticeType("practice_type"),
    ProductId("product_id"),
    QueueName("queue_name"),
    SceneId("scene_id"),
    Score("score"),
    ScreenName("screen_name"),
    SeasonId("season_id"),
    StatusId("status_id"),
    /**
     * For example, TypeFastPlace gives type_fast_place: each capital letter after the first starts
     * a new word after an underscore.
     */
    TypeFastPlace("type_fast_place"),
    TypeFastRound("type_fast_round"),
    UserType("user_type"),
    ViewCounts("view_counts");
}
