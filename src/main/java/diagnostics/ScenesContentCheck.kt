/*
 * Holds the languages a scene content check goes through, in list order.
 */
package diagnostics

data class ScenesContentCheck(val languages: List<String>) :
    ContentCheck()
