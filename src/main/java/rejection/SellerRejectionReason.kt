/*
 * Lists the reasons a seller gives for rejecting, each with a numeric code and a text label.
 */
package rejection

enum class SellerRejectionReason(val code: Int, val label: String) : ValueLabel {
    DONT_TRUST_BUYER(0, "don't trust buyer"),
    DONT_TRUST_LANVIRIA(1, "don't trust Shopwell"),
    DON_WANT_TO_SELL(2, "no longer want to sell"),
    CONFIRM_LATER(3, "want to confirm later"),
    COULDNT_CONFIRM(4, "couldn't confirm the delivery");

    /**
     * Returns the label itself, so code that reads ValueLabel gets the same text as label.
     */
    override val value: String
        get() {
            return label
        }
}
