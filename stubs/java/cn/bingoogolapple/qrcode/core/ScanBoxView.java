// Stand-in for cn.bingoogolapple.qrcode.core.ScanBoxView (library not served by any registry): only the
// members this app calls. Draws the scan frame (a centred square with corner marks over a dimmed
// surround) and the tip text below it; getTipText/setTipText hold that text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Draws a fixed frame that takes up 65% of the shorter side, moved up by 5% of the height, with a
 * dimmed surround, white corner marks and the tip text centred below it. The library's ScanBoxView
 * also draws an animated scan line and takes its look from layout attributes. This stub has no
 * scan line and no attributes.
 */
public class ScanBoxView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF box = new RectF();
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x66000000);
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
        tipPaint.setColor(0xFFFFFFFF);
        tipPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float side = Math.min(width, height) * 0.65f;
        float left = (width - side) / 2f;
        float top = (height - side) / 2f - height * 0.05f;
        box.set(left, top, left + side, top + side);
        canvas.drawRect(0, 0, width, box.top, maskPaint);
        canvas.drawRect(0, box.bottom, width, height, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, width, box.bottom, maskPaint);
        float corner = 20 * density;
        canvas.drawLine(box.left, box.top, box.left + corner, box.top, cornerPaint);
        canvas.drawLine(box.left, box.top, box.left, box.top + corner, cornerPaint);
        canvas.drawLine(box.right, box.top, box.right - corner, box.top, cornerPaint);
        canvas.drawLine(box.right, box.top, box.right, box.top + corner, cornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left + corner, box.bottom, cornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - corner, cornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right - corner, box.bottom, cornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - corner, cornerPaint);
        if (!tipText.isEmpty()) {
            StaticLayout tip = StaticLayout.Builder
                    .obtain(tipText, 0, tipText.length(), tipPaint, (int) side)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(box.left, box.bottom + 16 * density);
            tip.draw(canvas);
            canvas.restore();
        }
    }
}
