/*
 * Three ordered banner positions; DeliveryBuyerBannerView keeps its state as one of their
 * ordinals.
 */
package lanviria.delivery.create.view

enum class BannerPosition {
    FIRST, SECOND, THIRD;

}
