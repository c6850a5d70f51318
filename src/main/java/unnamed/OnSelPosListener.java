package unnamed;

/**
 * Told which option letter ("A" to "D") the user picked in an option list.
 */
public interface OnSelPosListener {

    void onSelPos(String sel);
}
