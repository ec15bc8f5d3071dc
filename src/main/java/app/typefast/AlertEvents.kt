package app.typefast

import alert.StandardAlert

/**
 * An event on TypeFastViewModel's channel asking for an alert; collectEvents queues [standardAlert]
 * on the app's alert host.
 */
class AlertEvents(val standardAlert: StandardAlert)
