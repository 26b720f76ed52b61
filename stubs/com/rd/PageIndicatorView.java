package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry serves: a row
 * of dots for the ViewPager beside it in its parent, the current page in the selected colour.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x80FFFFFF;
    private ViewPager pager;

    /**
     * Attributes only reach View here; the library reads its piv_ settings, such as colours, from
     * them.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; pager == null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ViewPager) pager = (ViewPager) parent.getChildAt(i);
        }
        if (pager != null) pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Width is fixed at five dots whatever the count; the library sizes itself from count,
        // radius and padding.
        setMeasuredDimension(resolveSize((int) (24 * 5 * d), widthMeasureSpec), resolveSize((int) (16 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float r = getHeight() / 4f, step = r * 4, x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++, x += step) {
            paint.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            canvas.drawCircle(x, getHeight() / 2f, r, paint);
        }
    }
}
