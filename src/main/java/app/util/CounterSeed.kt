package app.util

// The constructor argument is not used.
open class CounterSeed(value: Int)
