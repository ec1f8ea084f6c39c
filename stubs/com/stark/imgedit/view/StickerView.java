/*
 * Stand-in for the stark image-edit library's sticker view (not served here): holds its layers
 * in bank (also returned by getBank()), fits each added bitmap into the view, draws the layers
 * and, while the help tool is shown, an outline round each.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.StickerItem;

public class StickerView extends View {
    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private int nextId;
    private boolean showHelpTool = true;
    private final Paint helpPaint = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStrokeWidth(3);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void addBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        bank.put(++nextId, new StickerItem(bitmap, matrix));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            if (showHelpTool) {
                RectF rect = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
                item.matrix.mapRect(rect);
                canvas.drawRect(rect, helpPaint);
            }
        }
    }
}
