// Stand-in for Google Pay (com.google.android.gms:play-services-wallet is not served, and Google Pay
// can't be had): the members the app calls. The options only carry their environment.
package com.google.android.gms.wallet

import android.app.Activity

object Wallet {

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {

        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int) = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }
}
