/*
 * Shows text that mixes HTML img tags and LaTeX formulas by attaching spans to one
 * SpannableString. setLinketext strips \phantom{...} groups, sets the formula color and passes the
 * text to loadImages. loadImages adds ImageSpans for img tags whose src holds "http", then calls
 * renderLatex. renderLatex locates formulas with the static patterns, draws each with drawFormula,
 * narrows any wider than maxWidth and finally sets the spannable as the view's text.
 * renderFormulas is a separate synchronous path that attaches cached or blank bitmaps instead of
 * drawing.
 */
package org.scilab.forge.jlatexmath.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LatexSettings;
import unnamed.FormulaInsets;
import unnamed.LatexFormula;
import unnamed.FormulaIcon;
import unnamed.BitmapCache;
import unnamed.FormulaMatch;
import unnamed.UrlImageGetter;
import unnamed.BitmapSpan;
import unnamed.TaskContinuation;
import unnamed.BackgroundTask;

@SuppressLint("AppCompatCustomView")
public class LaTexTextView extends TextView {
    private Context context;

    private static final String phantomPattern = "\\\\phantom\\{(.+?)\\}";
    /**
     * Matches $...$ or $$...$$; each side takes one or two dollars independently, and the lazy
     * body stops at the first following dollar.
     */
    private static final Pattern inlinePattern = Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?");
    private static final Pattern bracketPattern = Pattern.compile("(?i)\\\\[(\\[]((.|\\n)*?)\\\\[\\])]");
    private static final Pattern texTagPattern = Pattern.compile("(?i)\\[tex]((.|\\n)*?)\\[/tex]");
    private static final Pattern environmentPattern = Pattern.compile("(?i)\\\\begin\\{.*?\\}(.|\\n)*?\\\\end\\{.*?\\}");
    private static final Pattern braceDollarPattern = Pattern.compile("\\$\\{(.+?)\\}\\$");

    /**
     * The tag ends at the first '>', so for <img src="..."/> the group still holds the closing
     * "/>" that srcAttrPattern needs.
     */
    private static Pattern imgTagPattern = Pattern.compile("<(img|IMG)(.*?)>");
    private static Pattern srcAttrPattern = Pattern.compile("(src|SRC)=\"(.*?)\"/>");
    private static Pattern srcPattern = Pattern.compile("(?<=src=\\\").*?(?=\\\")");
    /**
     * findFormulas and renderFormulas search with these patterns in this order, and each pattern
     * scans the whole text on its own. Results are therefore grouped by pattern rather than sorted
     * by position, and text like ${x}$ is matched by both inlinePattern and braceDollarPattern.
     */
    private static final Pattern patterns[] = {
            inlinePattern, bracketPattern, texTagPattern, environmentPattern, braceDollarPattern
    };

    private void setContext(Context context) {
        this.context = context;
    }

    public LaTexTextView(Context context) {
        super(context);
        setContext(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    /**
     * Null becomes empty so later steps get a string. The view keeps its previous text until the
     * formula continuation calls setText with the spannable carrying both image and formula spans.
     */
    public void setLinketext(String linkText) {
        if (linkText == null || linkText.equals("")) {
            linkText = "";
        }
        linkText = removePhantom(linkText);
        // Sets the formula color to this view's current text color before any formula is built.
        LatexSettings.setColor(getCurrentTextColor());
        loadImages(new SpannableString(linkText), linkText);
    }

    /**
     * 加载图片
     *
     * @param linkText
     */
    private void loadImages(SpannableString spannableString, String linkText) {
        float width = getTextSize();
        Matcher matcher = imgTagPattern.matcher(linkText);
        while (matcher.find()) {
            String source = null;
            Matcher srcMatcher = srcAttrPattern.matcher(matcher.group());
            if (srcMatcher.find()) {
                source = srcMatcher.group(2).trim();
            }
            if (!TextUtils.isEmpty(source) && source.contains("http")) {
                Drawable drawable = new UrlImageGetter(this, this.context, (int) width).getDrawable(source);
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // srcMatcher's offsets are relative to the img tag, so the span runs from the tag start to
                // the end of src="..."/>; tags without that src form, or whose source lacks
                // "http", get no span.
                spannableString.setSpan(span, matcher.start(), matcher.start() + srcMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        renderLatex(spannableString, linkText);

    }

    /**
     * Removes every \phantom{...} occurrence, so a\phantom{x}b becomes ab. The lazy body ends at
     * the first closing brace, so nested braces leave their remainder behind. replace drops all
     * copies of a match while the matcher keeps walking the unmodified original.
     */
    public String removePhantom(String content) {
        Pattern pattern = Pattern.compile(phantomPattern);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String group = matcher.group();
            if (group.startsWith("\\")) {
                content = content.replace(group, "");
            }
        }
        return content;
    }

    /**
     * Computed once at class load as 80% of the system screen width in pixels; for example, 1080
     * gives 864.
     */
    static int maxWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8);

    /**
     * 渲染数学公式
     *
     * @param spannableString
     * @param linkText
     */
    private void renderLatex(final SpannableString spannableString, final String linkText) {
        // findFormulas runs through BackgroundTask.callInBackground. Drawing and setText happen in
        // the continuation on BackgroundTask.UI_EXECUTOR, once the whole formula list is
        // available.
        BackgroundTask.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {
                return getFormulas();
            }

            public ArrayList<FormulaMatch> getFormulas() throws Exception {
                return findFormulas(linkText);
            }
        }).continueWith(new TaskContinuation<ArrayList<FormulaMatch>, Object>() {
            @Override
            public Object then(BackgroundTask<ArrayList<FormulaMatch>> task) throws Exception {
                ArrayList<FormulaMatch> formulas = task.getResult();
                // A null result ends the chain without touching the view's text.
                if (formulas == null) {
                    return null;
                }
                int len = formulas.size();
                for (int i = 0; i < len; i++) {
                    FormulaMatch formula = formulas.get(i);
                    Bitmap bitmap = drawFormula(formula.getFormula());
                    if (bitmap.getWidth() > maxWidth) {
                        // Scales proportionally with integer math: 1200x300 at maxWidth 864
                        // becomes 864x216.
                        bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxWidth * bitmap.getHeight() / bitmap.getWidth(), false);
                    }
                    spannableString.setSpan(new BitmapSpan(context, bitmap), formula.getStart(), formula.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                setText(spannableString);
                return null;
            }
        }, BackgroundTask.UI_EXECUTOR);
    }

    /**
     * 生成数学公式画面
     *
     * @param text
     * @return
     */
    public SpannableString renderFormulas(String text) {
        // Draws nothing itself. Each match gets the bitmap cached under its full matched text, or
        // else a shared blank placeholder cached under the key "103", which is created at 10 by 3
        // em on the first miss.
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < patterns.length; i++) {
            Pattern pattern = patterns[i];
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String s = matcher.group();
                Bitmap bitmap = BitmapCache.getInstance().get(s);
                if (bitmap == null) {
                    bitmap = BitmapCache.getInstance().get("103");
                    if (bitmap == null) {
                        bitmap = createBlankBitmap(10f, 3f);
                        BitmapCache.getInstance().put("103", bitmap);
                    }
                }
                spannableString.setSpan(new BitmapSpan(context, bitmap), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 返回文本数学公式画面信息
     *
     * @param text
     * @return
     */
    public ArrayList<FormulaMatch> findFormulas(String text) {
        ArrayList<FormulaMatch> result = new ArrayList<>();
        for (int i = 0; i < patterns.length; i++) {
            Pattern pattern = patterns[i];
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String s = matcher.group();
                // The full match, delimiters included, is what gets parsed; a parse exception
                // propagates out of findFormulas.
                LatexFormula formula = LatexFormula.parse(s);
                result.add(new FormulaMatch(formula, matcher.start(), matcher.end(), s));
            }
        }
        return result;
    }

    /**
     * 生成数学公式画面
     *
     * @param formula
     * @return
     */
    private Bitmap drawFormula(LatexFormula formula) {
        // Sizes are the text size in pixels divided by density; for example, 32 px at density 2
        // gives 16.
        FormulaIcon icon = formula.new IconBuilder()
                .setStyle(0)
                .setSize(getPaint().getTextSize() / getPaint().density)
                .setWidth(9, getPaint().getTextSize() / getPaint().density,
                        0)
                .setIsMaxWidth(true).
                        setLineSpacing(9, LatexSettings.lineSpacing(getPaint().getTextSize() / getPaint().density))
                .build();
        icon.setInsets(new FormulaInsets(5, 5, 5, 5));
        // The bitmap is sized from the icon only after setInsets, and it is cleared to transparent
        // before the icon is drawn at the origin.
        Bitmap bmp = Bitmap.createBitmap(icon.getIconWidth(), icon.getIconHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.TRANSPARENT);
        icon.draw(canvas, 0, 0);
        return bmp;
    }


    /**
     * 创建空白画面
     *
     * @param em_h
     * @param em_v
     * @return
     */
    private Bitmap createBlankBitmap(float em_h, float em_v) {
        // Trace with 32 px text at density 2 and em_h 10: 10*16 + 0.99 + 10 = 170.99, truncated to
        // 170. The 5 + 5 equals the insets drawFormula sets, and 0.99 makes most fractional sizes
        // round up.
        int width = (int) (em_h * getPaint().getTextSize() / getPaint().density + 0.99 + 5 + 5);
        int height = (int) (em_v * getPaint().getTextSize() / getPaint().density + 0.99 + 5 + 5);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.TRANSPARENT);
        return bmp;
    }

}
