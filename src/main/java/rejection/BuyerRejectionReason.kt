/*
 * Lists the reasons a buyer gives for rejecting, each with a numeric code and a text label.
 */
package rejection

enum class BuyerRejectionReason(val code: Int, val label: String) : ValueLabel {
    DONT_TRUST_SELLER(0, "don't trust seller"),
    DONT_TRUST_LANVIRIA(1, "don't trust Shopwell"),
    NOT_INTERESTED(2, "want to buy another item"),
    TOO_EXPENSIVE(3, "delivery is too expensive"),
    COULDNT_COMPLETE(4, "couldn't complete the purchase");

    /**
     * Returns the label itself, so code that reads ValueLabel gets the same text as label.
     */
    override val value: String
        get() {
            return label
        }
}
