/*
 * Reduces the device's default locale to one of two language codes: "ru" for Russian, "en" for
 * every other language.
 */
package com.lorlelio.driver3.utils;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocaleUtils {
    @NonNull
    public static String getLang() {
        String lang;
        if (Locale.getDefault().getLanguage().equals("ru")) {
            lang = "ru";
        } else {
            lang = "en";
        }
        return lang;
    }
}
