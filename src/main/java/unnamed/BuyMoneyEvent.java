/*
 * An immutable carrier for one price update. Its fields are set once in the constructor and read
 * back through the getters.
 */
package unnamed;

/**
 * Posted by the buy page whenever the price of the chosen courses changes: couponId carries the
 * count bought of each course, couponType the period (0 month, 1 quarter) and price the total to
 * show. BuyCourseActivity sends count and period with the order (buyCounts and priceType of
 * BuyClassifyUtil.buildPostJson).
 */
public class BuyMoneyEvent {
    private int couponId;
    private int couponType;
    private double price;

    /**
     * The parameter names give the meaning. The fields keep their coupon names, so count is read
     * with getCouponId and period with getCouponType.
     */
    public BuyMoneyEvent(int count, int period, double price) {
        this.couponId = count;
        this.couponType = period;
        this.price = price;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getPrice() {
        return price;
    }
}
