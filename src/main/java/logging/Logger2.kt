/*
 * Passes each call to Timber, which hands it to the trees that are planted; with none planted,
 * nothing is logged. Many names are aliases for the same Timber call, grouped by level, so the
 * level is all that differs between them. Tagged instances fetch a tagged tree on each call, and
 * the two typealiases let code refer to this object as Logger or Loggers.
 */
package logging

import timber.log.Timber

/**
 * The app's log calls, passed on to Timber's planted trees: the short names as in Timber, failures
 * at error level (the crash reporting tree reports those), notes at info.
 */
object Logger2 {

    /** Lines without a tag. */
    @JvmField
    val tree = Tagged(null)

    /**
     * root and logger hold the same Tagged instance as tree, not separate ones.
     */
    @JvmField
    val root = tree

    @JvmField
    val logger = tree

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)

    @JvmStatic
    fun d(t: Throwable?, message: String) = Timber.d(t, message)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logException(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logE(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun report(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun reportError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun exception(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    infix fun log(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun log(t: Throwable, message: String) = Timber.e(t, message)

    /**
     * Unlike the throwable overloads of log, the message-only one logs at info level, not error.
     */
    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun logMessage(message: String) = Timber.i(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warning(message: String) = Timber.w(message)

    @JvmStatic
    fun w(message: String) = Timber.w(message)

    /** Log lines under one tag, or under none when the tag is null. */
    class Tagged(private val tag: String?) {

        // Timber.tag applies only to the next log call on the current thread, so the tree is
        // fetched inside each call rather than stored.
        private fun timber(): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag)

        fun log(message: String) = timber().i(message)

        fun print(message: String) = timber().i(message)

        fun info(message: String) = timber().i(message)

        fun logFormat(message: String) = timber().i(message)

        fun warn(message: String) = timber().w(message)

        fun e(message: String) = timber().e(message)

        fun error(message: String) = timber().e(message)
    }
}

typealias Logger = Logger2

typealias Loggers = Logger2
