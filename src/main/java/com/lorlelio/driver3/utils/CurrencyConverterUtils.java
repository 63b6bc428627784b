package com.lorlelio.driver3.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CurrencyConverterUtils {

    private static final Map<String, String> SYMBOLS = new HashMap<>();

    static {
        SYMBOLS.put("RUB", "\u20bd");
        SYMBOLS.put("USD", "$");
        SYMBOLS.put("EUR", "\u20ac");
        SYMBOLS.put("GBP", "\u00a3");
        SYMBOLS.put("UAH", "\u20b4");
        SYMBOLS.put("KZT", "\u20b8");
        SYMBOLS.put("TRY", "\u20ba");
        SYMBOLS.put("ILS", "\u20aa");
        SYMBOLS.put("JPY", "\u00a5");
        SYMBOLS.put("CNY", "\u00a5");
        SYMBOLS.put("INR", "\u20b9");
        SYMBOLS.put("GEL", "\u20be");
        SYMBOLS.put("AZN", "\u20bc");
        SYMBOLS.put("AMD", "\u058f");
        SYMBOLS.put("THB", "\u0e3f");
    }

    /**
     * Currency code (ISO 4217, e.g. "RUB") to its symbol. A code without a known symbol comes back
     * as the locale's symbol for it, an unknown code as itself, and null as "".
     */
    @NonNull
    public static String convertByString(@Nullable String code) {
        if (code == null) return "";
        String upper = code.trim().toUpperCase(Locale.ROOT);
        String symbol = SYMBOLS.get(upper);
        if (symbol != null) return symbol;
        try {
            return Currency.getInstance(upper).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return code;
        }
    }
}
