// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, which renders with native
// Pdfium). No renderer here: the view keeps the document's bytes, counts its pages from them (the
// "/Type /Page" objects of the file) and shows a plain sheet with the current page number out of
// the count; with swipe enabled a horizontal fling turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private byte[] document;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                jumpTo(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void jumpTo(int page) {
        if (pageCount == 0) return;
        currentPage = Math.max(0, Math.min(pageCount - 1, page));
        updateDescription();
        invalidate();
    }

    /**
     * The bytes are counted and shown at once on the calling thread here; the library decodes the
     * document in the background, so its getPageCount stays 0 until loading completes.
     */
    private void load(byte[] bytes, int defaultPage, boolean swipe) {
        document = bytes == null ? new byte[0] : bytes.clone();
        swipeEnabled = swipe;
        pageCount = countPages(document);
        currentPage = 0;
        jumpTo(defaultPage);
        updateDescription();
        invalidate();
    }

    /** Pages of a PDF file: its "/Type /Page" objects (not "/Type /Pages"); 0 when it is no PDF. */
    static int countPages(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // A file that is not a PDF gives zero pages and a message on the sheet here, whereas the
        // library reports the failure to its onError listener.
        if (!text.startsWith("%PDF-")) return 0;
        int count = 0;
        Matcher m = PAGE_OBJECT.matcher(text);
        while (m.find()) count++;
        return count;
    }

    private String pageText() {
        if (document == null) return "";
        return pageCount == 0 ? "Not a PDF document" : (currentPage + 1) + " / " + pageCount;
    }

    private void updateDescription() {
        setContentDescription(pageText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document == null) return;
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.LTGRAY);
        float margin = 16 * density;
        float pageWidth = getWidth() - 2 * margin;
        float pageHeight = Math.min(getHeight() - 2 * margin, pageWidth * 1.414f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, margin + pageWidth, margin + pageHeight, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(16 * density);
        String text = pageText();
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, margin + pageHeight / 2, paint);
    }

    public class Configurator {
        private final byte[] bytes;
        private int defaultPage;
        private boolean enableSwipe = true;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            PDFView.this.load(bytes, defaultPage, enableSwipe);
        }
    }
}
