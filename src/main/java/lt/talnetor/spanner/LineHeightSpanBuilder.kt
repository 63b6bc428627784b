/*
 * Returns the platform's standard line-height span with the given height.
 */
package lt.talnetor.spanner

import android.text.style.LineHeightSpan

class LineHeightSpanBuilder(private val height: Int) : SpanBuilder {
  override fun build(): Any {
    return LineHeightSpan.Standard(height)
  }
}
