package sessionstate

import app.premium.FreePrivilegeStatus
import app.session.SessionProvider
import scene.FindActiveSceneId
import scenestats.SceneStatisticsHolder

/**
 * Reads the player's place in the current session; [kind] records which graph entry built it and
 * [source] is what it reads. Kind 0 (createSessionStateReader) holds the adventure's active-scene
 * finder; the home reader (createHomeSessionStateReader, 1) and the profile's (2) hold the session.
 * A member read on a reader over the other source throws ClassCastException.
 */
class SessionStateReader(@JvmField val source: Any?, @JvmField val kind: Int) : SceneStatisticsHolder {

    /** The id of the scene the player is on now, or null when no scene is open. */
    fun currentSceneId(): Int? = (source as FindActiveSceneId).findActiveSceneId()

    /** Whether the session's privileges unlock the adventure (any status but the free one). */
    fun isUnlocked(): Boolean = (source as SessionProvider).getState() != FreePrivilegeStatus
}
