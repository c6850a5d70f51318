package stubserver;

/**
 * An endpoint's refusal: its message goes to the app as the answer's msg.
 */
public class Refusal extends Exception {

    public Refusal(String message) {
        super(message);
    }
}
