/*
 * Runs one of three dispatches chosen by dispatchType. Kind 0, which the first constructor always
 * sets, looks up the key mapped to requestCode in the registry. It then hands the result's value
 * to that key's registered callback, or parks the value in f when no callback exists. The second
 * constructor takes its kind from the caller. Any kind other than 0 or 1 passes owner, payload and
 * requestCode to the DRM event dispatcher.
 */
package androidx.activity

import com.google.android.exoplayer2.drm.DrmSessionEventListener

/**
 * A [Runnable] that either delivers an activity result through its registry or
 * notifies a DRM session listener, depending on [dispatchType].
 */
class DispatchRunnable2 : Runnable {

    val dispatchType: Int
    val payload: Any?
    val owner: Any?
    val requestCode: Int

    // Constructor for activity result delivery
    constructor(
        owner: `ComponentActivity$f`,
        requestCode: Int,
        result: f.a_2.a_3
    ) {
        dispatchType = 0
        this.owner = owner
        this.requestCode = requestCode
        payload = result
    }

    // Constructor for direct callback dispatch
    constructor(
        requestCode: Int,
        dispatchType: Int,
        owner: Any?,
        payload: Any?
    ) {
        this.dispatchType = dispatchType
        this.owner = owner
        this.payload = payload
        this.requestCode = requestCode
    }

    override fun run() {
        when (dispatchType) {
            0 -> {
                val registry = owner as `ComponentActivity$f`
                val result = payload as f.a_2.a_3
                val value = result.a
                // With no key mapped for requestCode, the branch ends and the result is dropped.
                val key = registry.a[requestCode] as String?
                if (key != null) {
                    // A registration whose callback a is null counts as absent, so the value is
                    // kept under the key rather than lost.
                    val registration = registry.e_4[key] as e.e_2.a_2?
                    if (registration == null || registration.a == null) {
                        // No callback registered yet: keep the result for later
                        registry.g.remove(key)
                        registry.f.put(key, value)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val callback = registration.a as e.b_2<Any?>
                        // The callback fires only if remove reports the key was in d, so a
                        // repeated delivery for that key is skipped unless the key is added to d
                        // again.
                        if (registry.d.remove(key)) {
                            callback.a(value)
                        }
                    }
                }
            }
            1 -> {
                owner as u.i.a_2
                throw NullPointerException()
            }
            else -> DrmSessionEventListener.EventDispatcher.f(
                owner as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                requestCode
            )
        }
    }
}
