/*
 * Turns LaTeX source into plain display text once, in parse, by stripping an outer delimiter pair
 * and running the recursive render over the body. render walks left to right: commands are looked
 * up or expanded, ^ and _ shift their argument, braces are dropped and other characters copied.
 * group reads each argument and wrap brackets longer pieces; the inner IconBuilder hands the text
 * to FormulaIcon.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A formula written in LaTeX, read into the text it shows: fractions as a/b, roots, powers and
 * indices as raised or lowered digits where Unicode has them, Greek letters and common symbols
 * as their characters. IconBuilder turns it into a picture.
 */
public class LatexFormula {

    /**
     * Maps a command name without its backslash to the text it shows. Names not found are copied
     * as written, and names mapped to empty text vanish.
     */
    private static final Map<String, String> SYMBOLS = new HashMap<>();

    static {
        String[] pairs = {
                "alpha", "α", "beta", "β", "gamma", "γ", "delta", "δ", "epsilon", "ε", "theta", "θ",
                "lambda", "λ", "mu", "μ", "pi", "π", "rho", "ρ", "sigma", "σ", "tau", "τ", "phi", "φ",
                "omega", "ω", "Delta", "Δ", "Sigma", "Σ", "Omega", "Ω", "Phi", "Φ",
                "times", "×", "div", "÷", "pm", "±", "cdot", "·", "leq", "≤", "le", "≤", "geq", "≥",
                "ge", "≥", "neq", "≠", "approx", "≈", "infty", "∞", "circ", "°", "degree", "°",
                "rightarrow", "→", "to", "→", "leftarrow", "←", "sum", "Σ", "angle", "∠", "%", "%",
                "left", "", "right", "", "quad", " ", "qquad", "  ", ",", " ", ";", " ", "!", ""
        };
        for (int i = 0; i < pairs.length; i += 2) {
            SYMBOLS.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * The strings pair by position: the character at index k of a FROM string becomes index k of
     * its TO string. Only the superscripts include n.
     */
    private static final String SUPER_FROM = "0123456789+-=()n";
    private static final String SUPER_TO = "⁰¹²³⁴⁵⁶⁷⁸⁹⁺⁻⁼⁽⁾ⁿ";
    private static final String SUB_FROM = "0123456789+-=()";
    private static final String SUB_TO = "₀₁₂₃₄₅₆₇₈₉₊₋₌₍₎";

    /**
     * Case-insensitive and dot-all, so [TEX] and multi-line bodies match. For "$$x$$" the opener
     * takes both dollars first, leaving the body x; opening and closing forms are matched
     * independently.
     */
    private static final Pattern DELIMITERS = Pattern.compile(
            "(?is)^(?:\\$\\$?|\\\\[(\\[]|\\[tex])(.*?)(?:\\$\\$?|\\\\[)\\]]|\\[/tex])$");

    private final String text;

    private LatexFormula(String text) {
        this.text = text;
    }

    /** Reads a formula with or without its delimiters ($..$, $$..$$, \(..\), \[..\], [tex]..[/tex]). */
    public static LatexFormula parse(String latex) {
        String body = latex.trim();
        Matcher m = DELIMITERS.matcher(body);
        if (m.matches()) {
            body = m.group(1);
        }
        // Trimmed before and after rendering, so spaces produced at either end by commands such as
        // \quad also vanish.
        return new LatexFormula(render(body).trim());
    }

    /** The text the formula shows. */
    public String getText() {
        return text;
    }

    private static String render(String s) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\') {
                // A command name is a run of letters; with none, the single next character is the
                // name, so \% gives % and \, gives a space. A lone backslash at the end gives an
                // empty name, which appends nothing.
                int j = i + 1;
                while (j < s.length() && Character.isLetter(s.charAt(j))) {
                    j++;
                }
                if (j == i + 1 && j < s.length()) {
                    j++;
                }
                String name = s.substring(i + 1, j);
                i = j;
                // E.g. \frac{a+b}{2} gives (a+b)/2, and \frac12 gives 1/2 because group takes one
                // character when no brace follows.
                if (name.equals("frac")) {
                    String[] num = group(s, i);
                    String[] den = group(s, Integer.parseInt(num[1]));
                    out.append(wrap(render(num[0]))).append('/').append(wrap(render(den[0])));
                    i = Integer.parseInt(den[1]);
                } else if (name.equals("sqrt")) {
                    String[] arg = group(s, i);
                    // E.g. \sqrt{x+1} gives √(x+1), while a one-character argument stays bare.
                    out.append('√').append(wrap(render(arg[0])));
                    i = Integer.parseInt(arg[1]);
                } else if (name.equals("text") || name.equals("mathrm") || name.equals("mathbf")) {
                    String[] arg = group(s, i);
                    // The argument is copied raw, not rendered, so commands inside it stay as
                    // written.
                    out.append(arg[0]);
                    i = Integer.parseInt(arg[1]);
                } else {
                    String symbol = SYMBOLS.get(name);
                    out.append(symbol != null ? symbol : name);
                }
            } else if (c == '^' || c == '_') {
                // E.g. x^{10} gives x with a raised 10, while x^{ab} falls back to x^(ab). A ^ or
                // _ at the end reads an empty group and adds nothing.
                String[] arg = group(s, i + 1);
                out.append(shift(render(arg[0]), c == '^'));
                i = Integer.parseInt(arg[1]);
            } else if (c == '{' || c == '}') {
                // Braces not consumed by group are dropped from the output, so {ab} gives ab.
                i++;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    /** The braced group (or single character) at from, and the index after it. */
    private static String[] group(String s, int from) {
        while (from < s.length() && s.charAt(from) == ' ') {
            from++;
        }
        if (from >= s.length()) {
            return new String[]{"", String.valueOf(from)};
        }
        if (s.charAt(from) != '{') {
            return new String[]{s.substring(from, from + 1), String.valueOf(from + 1)};
        }
        // Nested braces are counted to find the matching close, so {a{b}c} yields a{b}c; an
        // unclosed brace takes the rest of the string. The end index travels as a string and
        // callers parse it back.
        int depth = 0;
        for (int i = from; i < s.length(); i++) {
            if (s.charAt(i) == '{') {
                depth++;
            } else if (s.charAt(i) == '}' && --depth == 0) {
                return new String[]{s.substring(from + 1, i), String.valueOf(i + 1)};
            }
        }
        return new String[]{s.substring(from + 1), String.valueOf(s.length())};
    }

    private static String wrap(String part) {
        // E.g. 2 stays 2 and a+b becomes (a+b).
        return part.length() > 1 ? "(" + part + ")" : part;
    }

    /** Raised or lowered characters when Unicode has all of them, else ^(..) or _(..). */
    private static String shift(String part, boolean up) {
        String from = up ? SUPER_FROM : SUB_FROM;
        String to = up ? SUPER_TO : SUB_TO;
        StringBuilder sb = new StringBuilder();
        for (char ch : part.toCharArray()) {
            // One unmapped character makes the whole piece fall back, so nothing is shifted in
            // part.
            int k = from.indexOf(ch);
            if (k < 0) {
                return (up ? "^" : "_") + wrap(part);
            }
            sb.append(to.charAt(k));
        }
        return sb.toString();
    }

    /** Sets how the formula's picture is drawn; build() makes it. */
    public class IconBuilder {
        /**
         * IconBuilder is an inner class, so build() uses the text of the formula it was created
         * from; size defaults to 16 dp.
         */
        private float size = 16f;
        private float maxWidth;
        private boolean isMaxWidth;
        private float lineSpacing;

        public IconBuilder setStyle(int style) {
            return this;
        }

        /** The text size, in density-independent pixels. */
        public IconBuilder setSize(float size) {
            this.size = size;
            return this;
        }

        /** The width lines break at, in units of the text size given. */
        public IconBuilder setWidth(int unit, float width, int align) {
            // E.g. unit 16 and width 10 give 160, which counts only after setIsMaxWidth(true).
            this.maxWidth = unit * width;
            return this;
        }

        public IconBuilder setIsMaxWidth(boolean isMaxWidth) {
            this.isMaxWidth = isMaxWidth;
            return this;
        }

        public IconBuilder setLineSpacing(int unit, float spacing) {
            this.lineSpacing = spacing;
            return this;
        }

        public FormulaIcon build() {
            // Without isMaxWidth the width passed is 0, which FormulaIcon reads as no line
            // breaking.
            return new FormulaIcon(text, size, isMaxWidth ? maxWidth : 0, lineSpacing);
        }
    }
}
