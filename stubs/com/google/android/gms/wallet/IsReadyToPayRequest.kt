// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet is not served): the request
// keeps its JSON.
package com.google.android.gms.wallet

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}
