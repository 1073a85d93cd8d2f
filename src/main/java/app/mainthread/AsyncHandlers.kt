package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Holds a main-thread [HandlerWrapper] built on a [Handler] that is created through `Handler.createAsync`.
 * It is null when that handler cannot be created.
 */
class AsyncHandlers {
    companion object {
        /**
         * Any failure in the reflective call leaves main null instead of failing class
         * initialisation.
         */
        val main: HandlerWrapper? = runCatching {
            MainHandler(
                createHandler(
                    Looper.getMainLooper()
                )
            )
        }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        /** Creates an asynchronous [Handler] for [looper] by calling `Handler.createAsync` reflectively. */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // createAsync is static, so it is invoked with a null receiver.
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
            return handler as Handler
        }
    }
}
