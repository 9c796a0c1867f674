// Stand-in for the Places SDK's AutocompleteActivityMode (Places 6.x is unfit here).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
