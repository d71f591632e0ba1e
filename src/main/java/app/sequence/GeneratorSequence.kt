package app.sequence

/** A sequence whose first value comes from getInitialValue and each next one from nextFunction; a null ends it. */
class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
