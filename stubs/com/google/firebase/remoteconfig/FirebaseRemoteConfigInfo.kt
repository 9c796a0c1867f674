// Stand-in for Firebase Remote Config's info (firebase-config is not served); see FirebaseRemoteConfig.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigInfo internal constructor(
    val fetchTimeMillis: Long,
    val configSettings: FirebaseRemoteConfigSettings
)
