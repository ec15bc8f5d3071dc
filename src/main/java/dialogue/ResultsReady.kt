package dialogue

import app.frame.OnNextSupertypeRequired

/** The dialogue has ended; one score per recorded frame, in the order they were recorded. The
 *  scene around the dialogue reads the same event as OnNextSupertypeRequired. */
typealias ResultsReady = OnNextSupertypeRequired
