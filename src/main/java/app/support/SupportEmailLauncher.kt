/*
 * Builds a feedback e-mail intent whose body holds the user's message, the subject and labelled
 * device details. Labels come from the StringTable. Values come from the stored preference, Build
 * fields and the app name resource. ViewStateHelpers joins them into one text, which trimIndent
 * then tidies.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.quiz.ui.AppUtils
import app.sync.UserPreferenceAction
import com.prinolix.ed.R
import localization.LocalizationKey
import localization.StringTable
import unnamed.ViewStateHelpers

class SupportEmailLauncher(
    @JvmField val context: Context,
    private val deviceInfoProvider: UserPreferenceAction,
    @JvmField val localizationService: StringTable
) {

    /**
     * subject is used both as the mail subject and as a line under the separator in the body.
     */
    fun buildFeedbackIntent(subject: String, message: String): Intent {
        // Builds a support e-mail intent with device info
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
            putExtra(Intent.EXTRA_SUBJECT, subject)

            val language = localizationService.getString(LocalizationKey.language)
            val languageVal = deviceInfoProvider.getStoredValue().toString()
            val model = localizationService.getString(LocalizationKey.model)
            val modelVal = Build.MODEL
            val systemVersion = localizationService.getString(LocalizationKey.system_version)
            val systemVersionVal = Build.VERSION.RELEASE
            val application = localizationService.getString(LocalizationKey.application)
            val applicationVal = AppUtils.getLocalizedString(R.string.app_name, context)
            val version = localizationService.getString(LocalizationKey.version)
            val build = localizationService.getString(LocalizationKey.build)

            // Non-blank lines share a sixteen-space indent that trimIndent removes, unless message
            // has lines indented less. The whitespace-only lines become blank gaps before the
            // separator.
            val builder = ViewStateHelpers.startBuilder5("\n                ", message, "\n         \n         \n         \n         \n         \n             \n                \n                ------------------------------------\n                ", subject, "\n                ")
            ViewStateHelpers.appendFour(builder, language, ": ", languageVal, "\n                ")
            ViewStateHelpers.appendFour(builder, model, ": ", modelVal, "\n                ")
            ViewStateHelpers.appendFour(builder, systemVersion, ": ", systemVersionVal, "\n                ")
            ViewStateHelpers.appendFour(builder, application, ": ", applicationVal, "\n                ")
            // Version and build are fixed text here, not read from the installed package.
            val emailBody = builder.append(version).append(": 1.6.4\n                ").append(build).append(": 408\n            ").toString()
            // trimIndent also drops the blank first and last lines.
            putExtra(Intent.EXTRA_TEXT, emailBody.trimIndent())

            // A mailto: selector limits the offered apps to mail handlers, while ACTION_SEND still
            // carries the extras.
            selector = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
            }
        }
        return intent
    }
}
