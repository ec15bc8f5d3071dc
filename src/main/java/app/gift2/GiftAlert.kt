/*
 * Holds one gift alert: an id, an optional amount and a used flag.
 */
package app.gift2

data class GiftAlert(val amount: Int?, val id: Int, val used: Boolean?) {


}
