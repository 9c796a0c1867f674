// Stand-in for Google Pay (play-services-wallet is not served): the environment constants the app
// names.
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
