package ads

// Opens the ads privacy options form from the shop's privacy link.
interface PrivacyOptionsManager {
    fun showPrivacyOptions()
}
