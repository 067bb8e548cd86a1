/*
 * Draws a banner's page indicator as a row of circles, with the current page in the selected color
 * and width. onMeasure and onDraw read the same config widths and spacing, so the measured box
 * fits the drawn row.
 */
package com.galrozo.meelu.preview.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CircleIndicator extends BaseIndicator {
    private int maxRadius;
    RectF rect;

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rect = new RectF();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        float left = 0;

        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() :config.getNormalWidth();
            // Integer division: width 9 gives radius 4.
            float radius = width / 2;

            // All circles share a center line at half the selected width, which onMeasure uses as
            // the height.
            canvas.drawCircle(left + radius, config.getSelectedWidth() / 2, radius, mPaint);
            left += (width + config.getIndicatorSpace());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Example: 4 pages, space 10, normal 8, selected 16 gives 30 + 24 + 16 = 70 wide and 16
        // tall.
        int width = config.getIndicatorSpace() * (count - 1) + config.getNormalWidth() * (count -1) + config.getSelectedWidth();
        maxRadius = Math.max(config.getNormalWidth() / 2, config.getSelectedWidth() / 2);
        setMeasuredDimension(width, config.getSelectedWidth());
    }
}
