// Stand-in for com.ortiz.touchview.TouchImageView (TouchImageView library): an ImageView that a
// pinch or a double tap zooms (1x to 4x) and a drag pans while zoomed; a double tap when zoomed
// goes back to the plain image.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    /**
     * Zoom is capped at 4x here; the library's default maximum is 3x.
     */
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType plainScaleType;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning here has no fling and no bounds, so the zoomed image can be dragged past
                // the view's edges, unlike the library, which keeps the image inside the view and
                // lets a fling carry it on.
                if (zoom <= 1f) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                setImageMatrix(zoomMatrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > 1f) resetZoom();
                else zoomBy(2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void resetZoom() {
        zoom = 1f;
        if (plainScaleType != null) {
            setScaleType(plainScaleType);
            plainScaleType = null;
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        if (next == zoom) return;
        if (plainScaleType == null) {
            // Start from the matrix the plain scale type gave, then zoom that.
            plainScaleType = getScaleType();
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        zoomMatrix.postScale(next / zoom, next / zoom, focusX, focusY);
        zoom = next;
        if (zoom == 1f) resetZoom();
        else setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
