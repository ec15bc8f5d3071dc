package app.navigation2;

import app.text3.AppUtils;

@p40.j_2
public final class SettingsTermsRoute extends NavigationArgs {
	public static final SettingsTermsRouteCompanion Companion = new SettingsTermsRouteCompanion();
	public final int dataType;

	public SettingsTermsRoute() {
		// dataType defaults to -1 when built without arguments.
		this.dataType = -1;
	}

	// Deserialization constructor; the mask marks which fields were present.
	public SettingsTermsRoute(final int mask, final int dataType, String s) {
		super(mask, s);
		// Bit 0x2 marks dataType; the parent constructor receives the whole mask first.
		if (0x2 == (mask & 0x2)) {
			this.dataType = dataType;
			return;
		}
		la.g_2.z0(mask, 0x2, SettingsTermsArgsSerializer.descriptor);
		throw null;
	}

	public final boolean equals(final Object o) {
		// Only dataType is compared; inherited fields affect neither equality nor hash.
		return this == o || (o instanceof SettingsTermsRoute) && this.dataType == ((SettingsTermsRoute) o).dataType;
	}

	public final int hashCode() {
		return Integer.hashCode(this.dataType);
	}

	public final String toString() {
		return AppUtils.appendIntString(new StringBuilder("SettingsTermsArgs(dataType="), this.dataType, ")");
	}
}
