// Stand-in for com.rahimlis.badgedtablayout.BadgedTabLayout (BadgedTabLayout library): a material
// TabLayout that keeps a badge text per tab and draws it as a small round label at the tab's top
// right corner (null or empty text hides the badge).
package com.rahimlis.badgedtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public class BadgedTabLayout extends TabLayout {

    private final WeakHashMap<Tab, String> badges = new WeakHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgedTabLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setBadgeText(int index, String text) {
        Tab tab = getTabAt(index);
        if (tab == null) return;
        if (text == null || text.isEmpty()) badges.remove(tab);
        else badges.put(tab, text);
        invalidate();
    }

    public String getBadgeText(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : badges.get(tab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View strip = getChildCount() > 0 ? getChildAt(0) : null;
        if (strip == null) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            String text = tab == null ? null : badges.get(tab);
            if (text == null || tab.view == null) continue;
            float textWidth = paint.measureText(text);
            float radius = Math.max(9 * density, textWidth / 2 + 4 * density);
            float cx = strip.getLeft() + tab.view.getRight() - radius - 4 * density;
            float cy = strip.getTop() + tab.view.getTop() + radius + 4 * density;
            paint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, cx - textWidth / 2, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
