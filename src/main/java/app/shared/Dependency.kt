/*
 * Holds one dependency link: a work spec id and a prerequisite id.
 */
package app.shared

class Dependency(
    val workSpecId: String,
    val prerequisiteId: String
)
