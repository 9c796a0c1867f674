/*
 * Holds three lookup tables, built once when the class is first initialized, that turn enum
 * constants into case numbers by ordinal. One table covers LegacyDeliveryStatus with values 1 to
 * 8, and two cover DeliveryStatusDto with values 1 to 9. A caller indexes a table with a
 * constant's ordinal() and branches on the number, where 0 means the constant was not listed. The
 * static block also fills two local arrays that carry matching numbers.
 */
package app.delivery.switchmaps;

import delivery.data.DeliveryStatus;
import lanviria.delivery.data.remote.DeliveryStatusDto;
import lanviria.delivery.data.remote.LegacyDeliveryStatus;

public final class DeliveryStatusSwitchMaps {

  /**
   * Sized from LegacyDeliveryStatus.values(), so any ordinal of that enum is in range; for
   * example, waiting_payment gives 7 and failed gives 8.
   */
  public static final int[] legacyDeliveryStatusMap;

  /**
   * Keyed by DeliveryStatusDto ordinals despite its name, and sized from that enum; UNKNOWN gives
   * 9.
   */
  public static final int[] deliveryStatusMap;

  /**
   * Holds, in a separate array, the same number for each DeliveryStatusDto constant as
   * deliveryStatusMap.
   */
  public static final int[] deliveryStatusDtoMap;

  static {
    // Filled but never read.
    int[] legacyStatusOrdinals = new int[LegacyDeliveryStatus.values().length];
    legacyStatusOrdinals[LegacyDeliveryStatus.unconfirmed.ordinal()] = 1;
    legacyStatusOrdinals[LegacyDeliveryStatus.confirmed.ordinal()] = 2;
    legacyStatusOrdinals[LegacyDeliveryStatus.processing.ordinal()] = 3;
    legacyStatusOrdinals[LegacyDeliveryStatus.cancelled.ordinal()] = 4;
    legacyStatusOrdinals[LegacyDeliveryStatus.delivered.ordinal()] = 5;
    legacyStatusOrdinals[LegacyDeliveryStatus.delivering.ordinal()] = 6;
    legacyStatusOrdinals[LegacyDeliveryStatus.waiting_payment.ordinal()] = 7;
    legacyStatusOrdinals[LegacyDeliveryStatus.failed.ordinal()] = 8;

    legacyDeliveryStatusMap = new int[LegacyDeliveryStatus.values().length];
    legacyDeliveryStatusMap[LegacyDeliveryStatus.unconfirmed.ordinal()] = 1;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.confirmed.ordinal()] = 2;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.processing.ordinal()] = 3;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.cancelled.ordinal()] = 4;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.delivered.ordinal()] = 5;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.delivering.ordinal()] = 6;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.waiting_payment.ordinal()] = 7;
    legacyDeliveryStatusMap[LegacyDeliveryStatus.failed.ordinal()] = 8;

    // Filled but never read.
    int[] statusOrdinals = new int[DeliveryStatus.values().length];
    // Writes fixed positions 0 to 8, so DeliveryStatus needs at least nine constants or
    // initialization fails with ArrayIndexOutOfBoundsException.
    statusOrdinals[0] = 1;
    statusOrdinals[1] = 2;
    statusOrdinals[2] = 3;
    statusOrdinals[3] = 4;
    statusOrdinals[4] = 5;
    statusOrdinals[5] = 6;
    statusOrdinals[6] = 7;
    statusOrdinals[7] = 8;
    statusOrdinals[8] = 9;

    // Each entry is indexed by ordinal(), so reordering the DeliveryStatusDto constants does not
    // change which number each constant receives.
    deliveryStatusMap = new int[DeliveryStatusDto.values().length];
    deliveryStatusMap[DeliveryStatusDto.UNCONFIRMED.ordinal()] = 1;
    deliveryStatusMap[DeliveryStatusDto.CONFIRMED.ordinal()] = 2;
    deliveryStatusMap[DeliveryStatusDto.PROCESSING.ordinal()] = 3;
    deliveryStatusMap[DeliveryStatusDto.CANCELLED.ordinal()] = 4;
    deliveryStatusMap[DeliveryStatusDto.DELIVERED.ordinal()] = 5;
    deliveryStatusMap[DeliveryStatusDto.DELIVERING.ordinal()] = 6;
    deliveryStatusMap[DeliveryStatusDto.WAITING_FOR_PAYMENT.ordinal()] = 7;
    deliveryStatusMap[DeliveryStatusDto.FAILED.ordinal()] = 8;
    deliveryStatusMap[DeliveryStatusDto.UNKNOWN.ordinal()] = 9;

    deliveryStatusDtoMap = new int[DeliveryStatusDto.values().length];
    deliveryStatusDtoMap[DeliveryStatusDto.UNCONFIRMED.ordinal()] = 1;
    deliveryStatusDtoMap[DeliveryStatusDto.CONFIRMED.ordinal()] = 2;
    deliveryStatusDtoMap[DeliveryStatusDto.PROCESSING.ordinal()] = 3;
    deliveryStatusDtoMap[DeliveryStatusDto.CANCELLED.ordinal()] = 4;
    deliveryStatusDtoMap[DeliveryStatusDto.DELIVERED.ordinal()] = 5;
    deliveryStatusDtoMap[DeliveryStatusDto.DELIVERING.ordinal()] = 6;
    deliveryStatusDtoMap[DeliveryStatusDto.WAITING_FOR_PAYMENT.ordinal()] = 7;
    deliveryStatusDtoMap[DeliveryStatusDto.FAILED.ordinal()] = 8;
    deliveryStatusDtoMap[DeliveryStatusDto.UNKNOWN.ordinal()] = 9;
  }
}
