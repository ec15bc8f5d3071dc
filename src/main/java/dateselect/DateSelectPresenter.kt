package dateselect

import alert2.DateSelect
import presenter.BasePresenter

/**
 * The presenter of the birth-date (age gate) alert on the foreground host's stack.
 */
class DateSelectPresenter(val alert: DateSelect) : BasePresenter(alert)
