/*
 * Lists four tabs, and each tab's ordinal follows the declaration order.
 */
package app.navigation

enum class MainTab {
  HOME,
  LISTINGS,
  INBOX,
  FAVORITES,
}
