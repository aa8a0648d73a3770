/*
 * Draws a title and an optional summary as white text over the view's image. The same text is also
 * set as the view's accessibility description.
 */
package okhttp3.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The guide's banner (this app's own view under a borrowed package name): draws the switch's title
 * and, when there is one, its summary.
 */
public class BannerImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title;
    private String summary;

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // Converts 14 scaled pixels to pixels, so the text follows the user's font-size setting.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String title, String summary) {
        this.title = title;
        this.summary = summary;
        // Screen readers get both strings joined by a newline. invalidate then makes onDraw run
        // again with the new text.
        setContentDescription(summary == null ? title : title + "\n" + summary);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the text lies on top of it.
        super.onDraw(canvas);
        // All spacing comes from the text size. At 28px a line is 42, both strings start 42 in,
        // the title's baseline is at 63 and the summary's at 105.
        float line = paint.getTextSize() * 1.5f;
        if (title != null) {
            canvas.drawText(title, line, line * 1.5f, paint);
        }
        if (summary != null) {
            canvas.drawText(summary, line, line * 2.5f, paint);
        }
    }
}
