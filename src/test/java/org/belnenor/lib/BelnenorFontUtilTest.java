/*
 * Tests BelnenorFontUtil only by comparison. Longer text or a larger size must measure bigger, and
 * the bold family must give a positive width.
 */
package org.belnenor.lib;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BelnenorFontUtilTest {

    @Test
    public void measuresText() {
        float width = BelnenorFontUtil.getTextWidth("archer", "serif", 20f);
        assertTrue(BelnenorFontUtil.getTextWidth("archer cat", "serif", 20f) > width);
        assertTrue(BelnenorFontUtil.getTextWidth("archer", "serif", 40f) > width);
        assertTrue(BelnenorFontUtil.getFontHeight("serif", 40f) > BelnenorFontUtil.getFontHeight("serif", 20f));
        assertTrue(BelnenorFontUtil.getTextWidth("archer", "serif-bold", 20f) > 0f);
    }

    @Test
    public void eachSizeGetsItsOwnPaint() {
        float height = BelnenorFontUtil.getFontHeight("serif", 12f);
        // This passes only if 12.7 is measured at its own size rather than reusing the height
        // measured for 12.
        assertTrue(BelnenorFontUtil.getFontHeight("serif", 12.7f) > height);
    }
}
