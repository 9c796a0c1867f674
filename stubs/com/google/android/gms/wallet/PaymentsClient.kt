// Stand-in for Google Pay's PaymentsClient (play-services-wallet is not served, and Google Pay can't
// be had): nothing can pay here, so isReadyToPay answers false unless a test's own call sets
// readyToPay.
package com.google.android.gms.wallet

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient(val options: Wallet.WalletOptions) {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    companion object {
        @JvmStatic
        var readyToPay = false
    }
}
