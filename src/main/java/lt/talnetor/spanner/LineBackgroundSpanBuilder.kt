/*
 * Returns the platform's standard line-background span, filled with the color value given.
 */
package lt.talnetor.spanner

import android.text.style.LineBackgroundSpan

class LineBackgroundSpanBuilder(private val colorHex: Int) : SpanBuilder {
  override fun build(): Any {
    return LineBackgroundSpan.Standard(colorHex)
  }
}
