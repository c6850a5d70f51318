package unnamed;

/**
 * Carries the coupon chosen for a purchase and the price to show.
 */
public class BuyMoneyEvent {
    private int couponId;
    private int couponType;
    private double price;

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
