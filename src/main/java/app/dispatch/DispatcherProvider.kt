package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the Java callers start work on. */
object DispatcherProvider {
    /** Disk and network work. */
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
