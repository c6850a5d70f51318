/*
 * Event object carrying one order code, which stays null until setOrderCode is called and is then
 * held as given.
 */
package unnamed;

/**
 * Posted when a payment has gone through, with the paid order's code; screens of the purchase
 * flow close on it.
 */
public class PaySuccessEvent {
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
