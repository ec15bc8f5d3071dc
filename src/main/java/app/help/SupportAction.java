/*
 * Starts one of two support flows through the SupportEmailLauncher's context: kind 0 builds a
 * feedback e-mail intent from two localized strings and shows it in a chooser, and other kinds
 * view a fixed EULA web page.
 */
package app.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.support.SupportEmailLauncher;
import localization.LocalizationKey;
import localization.StringTable;

public final class SupportAction {
	public final int kind;
	public final SupportEmailLauncher host;

	public SupportAction(SupportEmailLauncher host, int kind) {
		this.kind = kind;
		if (kind == 1) {
			this.host = host;
		} else {
			this.host = host;
		}
	}

	// Kind 0 opens a chooser for the feedback e-mail; any other kind opens the EULA page.
	public final void perform() {
		Intent intent;
		int kind = this.kind;
		SupportEmailLauncher launcher = this.host;
		switch (kind) {
			default: {
				intent = new Intent("android.intent.action.VIEW");
				// 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity run from a
				// context that is not an Activity.
				intent.setFlags(0x10000000);
				intent.setData(Uri.parse("https://app.example/en/eula/"));
				launcher.context.startActivity(intent);
				return;
			}
			case 0: 
		}
		StringTable strings = launcher.localizationService;
		// Any exception from the lookups, from building the intent or from starting the chooser is
		// caught, and the call returns with nothing shown.
		try {
			Context context = launcher.context;
			String string = strings.getString(LocalizationKey.feedback_title);
			LocalizationKey localizationKey = LocalizationKey.feedback_description;
			intent = launcher.buildFeedbackIntent(string, strings.getString(localizationKey));
			intent = Intent.createChooser(intent, strings.getString(localizationKey));
			intent.setFlags(0x10000000);
			context.startActivity(intent);
			return;
		}
		catch (Exception e) {
			return;
		}
	}
}
