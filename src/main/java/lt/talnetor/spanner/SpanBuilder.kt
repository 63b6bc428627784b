package lt.talnetor.spanner

/**
 * Makes one span object (a fresh one per call) for Spanner.append to set over the appended text.
 */
interface SpanBuilder {
  fun build(): Any
}
