/*
 * Contract for types that expose a read-only integer id.
 */
package answers

interface Identifiable {
   val id: Int
}
