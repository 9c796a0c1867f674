/*
 * Lists the wizard's four pages in order, each with an integer code.
 */
package app.wizard

enum class ListingSection(val code: Int) {
    CAMERA(0), PRICE(1), CATEGORY(2), SUMMARY(3)
}
