// Stand-in for com.github.barteksc.pdfviewer.util.MathUtils (AndroidPdfViewer): number helpers.
package com.github.barteksc.pdfviewer.util;

public final class MathUtils {

    private MathUtils() {
    }

    /** The smallest int not below the value, e.g. 30.4 gives 31 and 30.0 gives 30. */
    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
