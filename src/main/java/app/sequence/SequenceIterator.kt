/*
 * Walks a GeneratorSequence lazily: the first value comes from getInitialValue, each later one
 * from nextFunction applied to the previous value, and the first null ends iteration. hasNext and
 * next compute only while state is negative, so repeated hasNext calls don't advance.
 */
package app.sequence

class SequenceIterator<T : Any>(val sequence: GeneratorSequence<T>) : Iterator<T> {
    var current: T? = null
    var state = STATE_INITIAL

    fun computeNext() {
        @Suppress("UNCHECKED_CAST")
        current = if (state == STATE_INITIAL) sequence.getInitialValue() else sequence.nextFunction(current!!)
        state = if (current == null) STATE_DONE else STATE_READY
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == STATE_READY
    }

    override fun next(): T {
        if (state < 0) computeNext()
        // Reached once a null value was produced, so calling next past the end throws.
        if (state == STATE_DONE) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST") val result = current as T
        state = STATE_CONSUMED
        return result
    }

    private companion object {
        // Negative states mean the next value still has to be computed.
        const val STATE_INITIAL = -2
        const val STATE_CONSUMED = -1
        const val STATE_DONE = 0
        const val STATE_READY = 1
    }
}
