// Stand-in for com.haipq.android.flagkit.FlagImageView (FlagKit): an ImageView for a country's flag.
// No flag images here: each country code shows one solid colour of its own, worked out from the
// code's letters, and the code is the view's content description.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

public class FlagImageView extends AppCompatImageView {

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountryCode(String countryCode) {
        String code = countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT);
        if (code.isEmpty()) {
            setImageDrawable(null);
            setContentDescription(null);
            return;
        }
        int hash = 0;
        for (char c : code.toCharArray()) hash = hash * 31 + c;
        float hue = ((hash % 360) + 360) % 360;
        setImageDrawable(new ColorDrawable(Color.HSVToColor(new float[]{hue, 0.6f, 0.85f})));
        setContentDescription(code);
    }
}
