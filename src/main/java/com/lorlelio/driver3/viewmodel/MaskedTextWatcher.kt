/*
 * Phone input watcher that strips punctuation, puts "+" in front, lets the platform formatter
 * reformat the number, passes the result to the callback, then writes it back with the cursor at
 * the end.
 */
package com.lorlelio.driver3.viewmodel

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.widget.EditText

class MaskedTextWatcher(
    private val editText: EditText,
    countryCode: String,
    private val afterTextChangedListener: (Editable) -> Unit
) : PhoneNumberFormattingTextWatcher(countryCode) {

    override fun afterTextChanged(s: Editable?) {
        // Detach while rewriting the text so the change doesn't re-trigger this watcher
        editText.removeTextChangedListener(this)
        val phone = s?.toString()?.replace("[.,;:*#+/]".toRegex(), "")
        // "+" is among the stripped characters, so adding it back does not pile up plus signs: "+1
        // 650" becomes "1 650", then "+1 650".
        val editable = "+${phone.toEditable()}".toEditable()
        super.afterTextChanged(editable)
        afterTextChangedListener(editable)
        editText.setText(editable)
        // Moves the cursor to the end after setText replaced the content.
        editText.setSelection(editText.length())
        editText.addTextChangedListener(this)
    }

    private fun String?.toEditable(): Editable =
        Editable.Factory.getInstance().newEditable(this ?: "")
}
