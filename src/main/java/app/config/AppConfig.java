/*
 * A mutable holder for one settings object, which is null until something assigns it.
 */
package app.config;

import rewards.DailyRewardPromotionCacheData;

public final class AppConfig {
    public DailyRewardPromotionCacheData settings;
}
