/*
 * Implements a fixed-capacity LIFO pool backed by an array: release pushes onto the top and
 * acquire pops the most recently released object. A full pool refuses further releases. Any mode
 * other than 0 also rejects an instance that is already stored.
 */
package app.pool

import app.collect.Pool

/**
 *
 * A [Pool] that stores the released objects in an Array.
 *
 * @param maxPoolSize the capacity of the array
 * @param mode 0 stores without checks, any other value rejects instances already in the pool
 */
open class ObjectPool(maxPoolSize: Int, private val mode: Int) : Pool<Any?> {

    private val items: Array< Any?>

    private var size = 0

    /**
     * All three branches are identical: every mode requires a positive size, and anything else
     * throws IllegalArgumentException.
     */
    init {
        when (mode) {
            0 -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
            1 -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
            else -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            // Clearing the slot drops the pool's reference to the handed-out object. A released
            // null comes back as null, just like an empty pool.
            val instance = items[--size]
            items[size] = null
            instance
        } else null
    }

    override fun release(instance: Any?): Boolean {
        if (mode == 0) {
            return if (size < items.size) {
                items[size++] = instance
                true
            } else {
                false
            }
        } else {
            // The identity scan checks every stored item, so each release costs time in proportion
            // to the current size.
            for (i in 0 until size) {
                if (items[i] === instance) {
                    throw IllegalStateException("Already in the pool!")
                }
            }
            return if (size < items.size) {
                items[size++] = instance
                true
            } else {
                false
            }
        }
    }
}
