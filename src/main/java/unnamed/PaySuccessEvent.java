package unnamed;

/**
 * Posted when a payment has gone through; screens of the purchase flow close on it.
 */
public class PaySuccessEvent {
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }
}
