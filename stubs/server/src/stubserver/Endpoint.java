package stubserver;

/**
 * One endpoint: returns the answer's data (a JsonElement, a bean, a map, or null), or throws a
 * {@link Refusal} whose text becomes the answer's msg.
 */
public interface Endpoint {

    Object answer(Call call) throws Refusal;
}
