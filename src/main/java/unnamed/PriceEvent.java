package unnamed;

/**
 * Posted when the price of the chosen courses changes on the buy page.
 */
public class PriceEvent {
    private int position;
    private double totalprice;
    private int count;

    public PriceEvent(int position, double totalprice, int count) {
        this.position = position;
        this.totalprice = totalprice;
        this.count = count;
    }
}
