package unnamed;

/**
 * The look of the area picker. The app passes none (null), which keeps the picker's own look.
 */
public class CityPickerStyle {
}
