/*
 * Pairs an integer bank code with its display name.
 */
package lanviria.delivery.confirm.banking.data.remote

data class Bank(
  val code: Int,
  val name: String
)
