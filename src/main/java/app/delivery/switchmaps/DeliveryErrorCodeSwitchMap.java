/*
 * Builds, once at class initialization, a lookup table that turns each listed DeliveryErrorCode
 * constant into a case number from 1 to 21. Code can then branch on an error code by indexing the
 * int array with the constant's ordinal(). The table is sized by the enum's constant count, so
 * every ordinal is a valid index, and any constant not assigned below keeps the default 0. The
 * same static block also fills a second array, keyed by fixed DeliveryStatus positions, which
 * stays local to the block.
 */
package app.delivery.switchmaps;

import delivery.data.DeliveryStatus;
import lanviria.delivery.data.remote.DeliveryErrorCode;

public final class DeliveryErrorCodeSwitchMap {

  /**
   * Indexed by DeliveryErrorCode.ordinal(); for example, DELIVERY_ORDER_ALREADY_SET gives 5 and
   * STRIPE_CANT_PERFORM_PAYMENT gives 21.
   */
  public static final int[] deliveryStatusMap;

  static {
    // Filled but never read.
    int[] statusOrdinals = new int[DeliveryStatus.values().length];
    // Fixed positions 0 to 8 are written, so DeliveryStatus must have at least nine constants or
    // class initialization throws ArrayIndexOutOfBoundsException.
    statusOrdinals[0] = 1;
    statusOrdinals[1] = 2;
    statusOrdinals[2] = 3;
    statusOrdinals[3] = 4;
    statusOrdinals[4] = 5;
    statusOrdinals[5] = 6;
    // Positions 7 and 8 are numbered before 6, so index 6 ends up with 9 rather than 7; numbers
    // follow the order of these lines, not the indices.
    statusOrdinals[7] = 7;
    statusOrdinals[8] = 8;
    statusOrdinals[6] = 9;

    // Numbers run 1 to 21 in the order of these lines and do not depend on the constants'
    // ordinals, so reordering the enum keeps each constant's number.
    deliveryStatusMap = new int[DeliveryErrorCode.values().length];
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_SELLER_INVALID_LOCATION.ordinal()] = 1;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_BUYER_INVALID_LOCATION.ordinal()] = 2;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LISTING_INVALID_LOCATION.ordinal()] = 3;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_BUYER_AND_LISTING_INVALID_LOCATION.ordinal()] = 4;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_ALREADY_SET.ordinal()] = 5;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_INVALID_CREATE_ORDER_SERVER_REQUEST.ordinal()] = 6;
    deliveryStatusMap[DeliveryErrorCode.LISTING_NOT_FOUND.ordinal()] = 7;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_NOT_FOUND.ordinal()] = 8;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_INVALID_STATE_CHANGE.ordinal()] = 9;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_NOT_BUYER_OR_SELLER.ordinal()] = 10;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_CANNOT_CREATE_ORDER.ordinal()] = 11;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_INVALID_CANCEL_ORDER_SERVER_REQUEST.ordinal()] = 12;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_CANNOT_CANCEL_ORDER.ordinal()] = 13;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_ORDER_NOT_FOUND.ordinal()] = 14;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_INVALID_ESTIMATE_PRICE_SERVER_REQUEST.ordinal()] = 15;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_WITHOUT_PACKAGES.ordinal()] = 16;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_CLOSED.ordinal()] = 17;
    deliveryStatusMap[DeliveryErrorCode.DELIVERY_ORDER_LOGGI_NULL_ADDRESS.ordinal()] = 18;
    deliveryStatusMap[DeliveryErrorCode.INVALID_DELIVERY.ordinal()] = 19;
    deliveryStatusMap[DeliveryErrorCode.INVALID_PAYMENT.ordinal()] = 20;
    deliveryStatusMap[DeliveryErrorCode.STRIPE_CANT_PERFORM_PAYMENT.ordinal()] = 21;
  }
}
