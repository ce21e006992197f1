/*
 * Measures text width and font height for Android text, caching one Paint per font name and size
 * in a lazily created static map that both public methods share.
 */
package org.belnenor.lib;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

public class BelnenorFontUtil {

    private static HashMap<String, Paint> paints = null;

    private static Paint getPaint(String fontname, float size) {

        if (paints == null) {
            paints = new HashMap<String, Paint>();
        }

        // The key keeps the unstripped name, e.g. "serif-bold:12.0", so bold and normal variants
        // are cached separately.
        String key = fontname + ":" + String.valueOf(size);
        Paint paint = paints.get(key);

        if (paint == null) {
            int style;

            // A "-bold" suffix on the font name selects the bold style.
            if (fontname.endsWith("-bold")) {
                style = Typeface.BOLD;
                // Removes the five-character suffix, so "serif-bold" becomes family "serif".
                fontname = fontname.substring(0, fontname.length() - 5);
            } else {
                style = Typeface.NORMAL;
            }

            paint = new Paint();
            paint.setTypeface(Typeface.create(fontname, style));
            paint.setTextSize(size);
            paints.put(key, paint);
        }

        return paint;
    }

    public static float getTextWidth(String text, String fontname, float size) {
        Paint paint = getPaint(fontname, size);
        return paint.measureText(text);
    }

    public static float getFontHeight(String fontname, float size) {
        Paint paint = getPaint(fontname, size);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        // The top value lies above the baseline and is negative, so subtracting it from bottom
        // gives the full positive height.
        return metrics.bottom - metrics.top;
    }
}
