package com.lorlelio.driver3.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the typed amount's whole part with the locale's separators and keeps at most two
 * fraction digits after the locale's decimal separator, so NumberFormat of the same locale parses
 * the text back. A '.' or ',' typed where the locale uses the other one is taken as the decimal
 * separator when it is not the locale's grouping mark.
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final DecimalFormat wholeFormat;
    private final char decimalSeparator;
    private final char groupingSeparator;
    private boolean formatting;

    public NumberTextWatcher(EditText editText, Locale locale) {
        this.editText = editText;
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        this.wholeFormat = new DecimalFormat("#,##0", symbols);
        this.decimalSeparator = symbols.getDecimalSeparator();
        this.groupingSeparator = symbols.getGroupingSeparator();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String typed = s.toString();
        StringBuilder whole = new StringBuilder();
        StringBuilder fraction = null;
        for (int i = 0; i < typed.length(); i++) {
            char c = typed.charAt(i);
            if (Character.isDigit(c)) {
                if (fraction == null) whole.append(Character.forDigit(Character.digit(c, 10), 10));
                else if (fraction.length() < 2) fraction.append(Character.forDigit(Character.digit(c, 10), 10));
            } else if (fraction == null && c != groupingSeparator
                    && (c == decimalSeparator || c == '.' || c == ',')) {
                fraction = new StringBuilder();
            }
        }
        String formatted = whole.length() == 0 ? "" : wholeFormat.format(new BigInteger(whole.toString()));
        if (fraction != null) {
            formatted = (formatted.isEmpty() ? wholeFormat.format(0) : formatted) + decimalSeparator
                    + toLocaleDigits(fraction.toString());
        }
        if (formatted.equals(typed)) return;

        // The caret keeps its distance from the end of the text.
        int fromEnd = typed.length() - editText.getSelectionEnd();
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        editText.setSelection(Math.max(0, Math.min(formatted.length(), formatted.length() - fromEnd)));
    }

    private String toLocaleDigits(String asciiDigits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < asciiDigits.length(); i++) {
            sb.append(wholeFormat.format(asciiDigits.charAt(i) - '0'));
        }
        return sb.toString();
    }
}
