/*
 * Passes each error and info call on to every registered Log, in the order they were added.
 */
package lanviria.logging

open class Logger : Log {

    private val logSet = LinkedHashSet<Log>()

    /**
     * Returns false and adds nothing if an equal Log is already registered.
     */
    fun add(log: Log): Boolean {
        return logSet.add(log)
    }

    override fun error(tag: String, message: String?, t: Throwable?) {
        for (log in logSet) {
            log.error(tag, message, t)
        }
    }

    override fun info(tag: String, message: String) {
        for (log in logSet) {
            log.info(tag, message)
        }
    }
}
