package navigation

import app.navigation2.NavDestination
import app.navigation2.WorkbookDestination

/** The workbook route; DEFAULT is the workbook destination, opened with WorkbookArgs. */
object WorkbookRoute {
    val DEFAULT: NavDestination = WorkbookDestination
}
