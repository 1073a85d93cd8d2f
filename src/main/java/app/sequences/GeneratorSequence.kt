/*
 * Lazy sequence whose first item comes from seedFunction and each later item from nextFunction
 * applied to the previous one, ending at the first null; each iterator() call starts again from
 * the seed.
 */
package app.sequences

class GeneratorSequence<T : Any>(
    private val seedFunction: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null
        private var nextState: Int = -2 // -2 = 시작 전, -1 = 다음 값 계산 필요, 0 = 종료, 1 = 값 있음

        private fun calcNext() {
            // For example, seed {1} and next {if (it < 3) it + 1 else null} yield 1, 2, 3.
            nextItem = if (nextState == -2) seedFunction() else nextFunction(nextItem!!)
            nextState = if (nextItem != null) 1 else 0
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            nextState = -1
            return result
        }
    }
}
