package util

import block.BlockReason

/**
 * Names of the enum constants that analytics events carry.
 */
object EnumNames {

    /**
     * The BlockReason numbered from 1 in declaration order: 1 is APP_OUTDATED.
     */
    @JvmStatic
    fun reasonName(reason: Int): String = BlockReason.values()[reason - 1].name
}
