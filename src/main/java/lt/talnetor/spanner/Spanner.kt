package lt.talnetor.spanner

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A SpannableStringBuilder whose appends chain as Spanner. Each SpanBuilder given with a text
 * covers exactly that text.
 */
class Spanner : SpannableStringBuilder() {

  override fun append(text: CharSequence?): Spanner {
    super.append(text)
    return this
  }

  fun append(text: CharSequence?, vararg spans: SpanBuilder): Spanner {
    val start = length
    super.append(text)
    spans.forEach { setSpan(it.build(), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
  }
}
