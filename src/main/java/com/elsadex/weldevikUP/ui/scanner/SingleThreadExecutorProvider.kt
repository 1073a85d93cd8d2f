/*
 * Each invoke creates a separate single-thread executor, so tasks submitted to one executor run in
 * order, one at a time.
 */
package com.elsadex.weldevikUP.ui.scanner

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// Supplies a new single-thread executor
internal object SingleThreadExecutorProvider : Function0<ExecutorService> {
    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor()
}
