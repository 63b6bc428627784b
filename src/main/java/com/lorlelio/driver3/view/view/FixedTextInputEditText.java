package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The phone field of the login screen (loginEt2 in activity_login).
 */
public class FixedTextInputEditText extends TextInputEditText {

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
