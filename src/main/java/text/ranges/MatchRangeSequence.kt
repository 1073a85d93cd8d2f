/*
 * Splits a character sequence into the ranges that lie between matches found by a caller-supplied
 * function, which returns a match's start index and length, or null when there is none. The
 * iterator computes one range ahead, lazily. hasNext and next call computeNext only while
 * nextState is -1 (unknown), and it sets 0 when exhausted or 1 when a range is pending.
 */
package text.ranges

/**
 * A sequence of the ranges that lie between the matches returned by [finder].
 */
class MatchRangeSequence constructor(
        private val input: CharSequence,
        private val start: Int,
        private val limit: Int,
        private val finder:(CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            var nextState = -1
            var currentMatchCount = 0
            var candidateSearchIndex = start.coerceIn(0, input.length)
            var currentStart = candidateSearchIndex

            // The range to be returned by the next call to next().
            var nextRange: IntRange? = null

            private fun computeNext() {
                fun mustBreak(start: Int): Boolean {
                    // With a positive limit, the counter rises once per computed range, so at most
                    // limit ranges are produced and the last one covers the rest of the input. For
                    // limit 2, the second call ends the split.
                    if (limit > 0 && ++currentMatchCount >= limit)
                        return true
                    // Reached when empty matches push the search index past the end.
                    return (start > input.length)
                }

                if (candidateSearchIndex < 0) {         // Also signals we are done.
                    nextState = 0
                    nextRange = null
                    return
                }
                if (mustBreak(candidateSearchIndex)) {     // Terminate.
                    nextState = 1
                    nextRange = IntRange(currentStart, input.lastIndex)
                    candidateSearchIndex = -1
                    return
                }

                // Search for the next match.
                val match = finder(input, candidateSearchIndex)
                if (match == null) {
                    nextState = 1
                    nextRange = IntRange(currentStart, input.lastIndex)
                    candidateSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextState = 1
                    // For input "a,b" with a comma match at 1 of length 1, this yields 0..0 and
                    // the next search starts at 2, so the final range is 2..2.
                    nextRange = IntRange(currentStart, index - 1)
                    currentStart = index + length
                    // Bump to skip over empty matches.
                    candidateSearchIndex = currentStart + if (length == 0) 1 else 0
                }
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    computeNext()
                return nextState == 1
            }

            override fun next(): IntRange {
                if (nextState == -1)
                    computeNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val answer = nextRange as IntRange
                // Advance.
                nextRange = null; nextState = -1
                return answer
            }
        }
    }
}
