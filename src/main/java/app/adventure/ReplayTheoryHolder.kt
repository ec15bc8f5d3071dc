/*
 * Only holds a ReplayViewModel reference, exposed as a public property.
 */
package app.adventure

import app.replay.ReplayViewModel

class ReplayTheoryHolder(
    val tmpReplayTheoryServiceImpl: ReplayViewModel
)
