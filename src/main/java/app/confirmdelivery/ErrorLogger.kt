/*
 * Logs every Throwable it receives through Logger.e.
 */
package app.confirmdelivery

import logging.Logger

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error)
    }

}
