/*
 * Sets a text holding two formulas on the LaTeX text view and checks, once the view has replaced
 * its text asynchronously, that each formula's source range carries a bitmap span.
 */
package org.scilab.forge.jlatexmath.image;

import android.text.Spanned;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.testsupport.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapSpan;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaTexTextViewTest {

    @Test
    public void formulasAreDrawnInPlaceOfTheirText() throws Exception {
        LaTexTextView view = new LaTexTextView(MyApplication.getContext());
        String text = "面积 $\\frac{1}{2}ab$ 与 \\(x^{2}\\phantom{y}\\)";
        view.setLinketext(text);
        // The text becomes Spanned only after rendering is done, so reading it any earlier would
        // give the plain string.
        MainLooper.idleUntil(() -> view.getText() instanceof Spanned);
        Spanned shown = (Spanned) view.getText();
        BitmapSpan[] spans = shown.getSpans(0, shown.length(), BitmapSpan.class);
        assertEquals(2, spans.length);
        // Spans are read in order, so the first one covers the dollar-delimited formula with its
        // delimiters.
        assertEquals("$\\frac{1}{2}ab$", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
        // The "\phantom{y}" part is gone from the shown text, while everything else stays as it
        // was typed.
        assertEquals("面积 $\\frac{1}{2}ab$ 与 \\(x^{2}\\)", shown.toString());
    }
}
