/*
 * Workbook route: "workbook_destination/{workbook_args}", carrying one string argument.
 */
package app.navigation2

public object WorkbookDestination : NavDestination(
    "workbook_destination", "workbook_args"
)
