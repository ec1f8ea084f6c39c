/*
 * Stand-in for the stark image-edit library's text sticker view (not served here): the app puts
 * no text on it; it draws its help box (an outline of its bounds) while that is shown.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextStickerView extends View {
    private boolean showHelpBox = true;
    private final Paint helpPaint = new Paint();

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStrokeWidth(3);
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showHelpBox) {
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, helpPaint);
        }
    }
}
