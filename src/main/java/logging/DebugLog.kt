package logging

import timber.log.Timber

/**
 * The app's debug log, written through Timber. Nothing is written until a Timber tree is planted,
 * so callers check loggerCount() before building a message.
 */
object DebugLog {

    /**
     * Java callers reach the same log through this field.
     */
    @JvmField
    val companion = DebugLogCompanion

    // The logger is this object; some callers fetch it first and then log through it.
    val logger: DebugLog
        get() = this

    fun loggerCount(): Int = Timber.treeCount

    fun count(): Int = loggerCount()

    fun log(t: Throwable?, message: String) = Timber.d(t, message)

    fun debug(t: Throwable?, message: String) = Timber.d(t, message)

    fun info(t: Throwable?, message: String) = Timber.i(t, message)

    fun error(t: Throwable) = Timber.e(t)

    fun logError(t: Throwable) = error(t)

    object DebugLogCompanion {
        fun log(t: Throwable?, message: String) = DebugLog.log(t, message)
    }
}

/**
 * Level named by callers of bleMessage.
 */
enum class LogLevel {
    INFO
}
