package lt.talnetor.spanner

import android.text.style.ForegroundColorSpan

object Spans {
  /**
   * color is a packed color int, as ContextCompat.getColor returns it.
   */
  @JvmStatic
  fun foreground(color: Int): SpanBuilder = object : SpanBuilder {
    override fun build(): Any = ForegroundColorSpan(color)
  }
}
