package sessionstate

import app.session.SessionProvider

/** Acts on the session's privileges; [kind] selects which action (the home screen has 0, 1 and 2). */
class SessionStateWriter(val session: SessionProvider, val kind: Int)
