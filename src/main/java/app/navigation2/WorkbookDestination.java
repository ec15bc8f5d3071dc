package app.navigation2;

public final class WorkbookDestination extends NavDestination {
	public static final WorkbookDestination INSTANCE = new WorkbookDestination();

	public WorkbookDestination() {
		// Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
		super("workbook_destination", "workbook_args");
	}
}
