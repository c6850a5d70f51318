/*
 * Immutable record of one found formula; getFormula, getStart and getEnd return the values given
 * to the constructor.
 */
package unnamed;

/**
 * A formula found in a text: the parsed formula, where it starts and ends in the text and the
 * text it was read from.
 */
public class FormulaMatch {
    private final LatexFormula formula;
    private final int start;
    private final int end;
    private final String source;

    /**
     * start and end are taken as the caller computed them; nothing here checks them against
     * source.
     */
    public FormulaMatch(LatexFormula formula, int start, int end, String source) {
        this.formula = formula;
        this.start = start;
        this.end = end;
        this.source = source;
    }

    public LatexFormula getFormula() {
        return formula;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
