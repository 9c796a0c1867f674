/*
 * Builds two ordinal-indexed tables for LegacyDeliveryStatus, once at class initialization, each
 * giving every listed constant a case number from 1 to 8. The two tables number the same constants
 * in different orders, so a number from one table must not be read against the other. A local
 * array keyed by fixed DeliveryStatus positions is filled in the same block.
 */
package app.delivery.switchmaps;

import delivery.data.DeliveryStatus;
import lanviria.delivery.data.remote.LegacyDeliveryStatus;

public final class LegacyDeliveryStatusSwitchMaps {

  public static final int[] legacyDeliveryStatusMap;

  public static final int[] deliveryStatusMap;

  static {
    legacyDeliveryStatusMap = new int[LegacyDeliveryStatus.values().length];
    legacyDeliveryStatusMap[LegacyDeliveryStatus.unconfirmed.ordinal()] = 1;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.confirmed.ordinal()] = 2;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.processing.ordinal()] = 3;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.cancelled.ordinal()] = 4;
    // Here failed takes 5 and the later constants shift up, so delivered is 6, whereas
    // deliveryStatusMap gives it 5.
    legacyDeliveryStatusMap[LegacyDeliveryStatus.failed.ordinal()] = 5;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.delivered.ordinal()] = 6;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.delivering.ordinal()] = 7;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.waiting_payment.ordinal()] = 8;

    // Filled but never read.
    int[] statusOrdinals = new int[DeliveryStatus.values().length];
    statusOrdinals[0] = 1;
    statusOrdinals[1] = 2;
    statusOrdinals[2] = 3;
    statusOrdinals[3] = 4;
    // Positions 8 and 7 are numbered before 4, so index 4 gets 7; the positions require at least
    // nine DeliveryStatus constants.
    statusOrdinals[8] = 5;
    statusOrdinals[7] = 6;
    statusOrdinals[4] = 7;
    statusOrdinals[5] = 8;
    statusOrdinals[6] = 9;

    // Keyed by LegacyDeliveryStatus despite its name; failed comes last here and gives 8.
    deliveryStatusMap = new int[LegacyDeliveryStatus.values().length];
    deliveryStatusMap[LegacyDeliveryStatus.unconfirmed.ordinal()] = 1;
    deliveryStatusMap[LegacyDeliveryStatus.confirmed.ordinal()] = 2;
    deliveryStatusMap[LegacyDeliveryStatus.processing.ordinal()] = 3;
    deliveryStatusMap[LegacyDeliveryStatus.cancelled.ordinal()] = 4;
    deliveryStatusMap[LegacyDeliveryStatus.delivered.ordinal()] = 5;
    deliveryStatusMap[LegacyDeliveryStatus.delivering.ordinal()] = 6;
    deliveryStatusMap[LegacyDeliveryStatus.waiting_payment.ordinal()] = 7;
    deliveryStatusMap[LegacyDeliveryStatus.failed.ordinal()] = 8;
  }
}
