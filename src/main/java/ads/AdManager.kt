package ads

// The shop keeps its rewarded-ad controller under this type and casts it back to
// RewardedAdManager when it shows the energy ad.
interface AdManager
