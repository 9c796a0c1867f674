package app.collections

/** One element of a non-empty list, chosen at random. */
fun <T> List<T>.pickRandom(): T = random()

object CollectionsKt2 {

    /** The first element, or null for an empty list. */
    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()
}
