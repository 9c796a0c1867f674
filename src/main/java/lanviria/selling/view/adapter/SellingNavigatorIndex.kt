/*
 * Numbers the four selling steps by pager page, and fromPosition maps any unknown page, such as 7
 * or -1, to CAMERA.
 */
package lanviria.selling.view.adapter

enum class SellingNavigatorIndex(val position:Int) {
    CAMERA(0),
    PRICE(1),
    CATEGORY(2),
    SUMMARY(3);

    companion object {
        fun fromPosition(position: Int): SellingNavigatorIndex = when (position) {
            0 -> CAMERA
            1 -> PRICE
            2 -> CATEGORY
            3 -> SUMMARY
            else -> CAMERA
        }
    }
}
