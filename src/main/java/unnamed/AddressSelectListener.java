/*
 * Set through AddressPickerBuilder.setOnSelectListener; the picker calls it from its click and
 * cancel handlers.
 */
package unnamed;

/**
 * What the area picker tells its screen: the chosen city (its position among the picker's items,
 * -1 for a hot city not among them) or that it was closed without a choice.
 */
public interface AddressSelectListener {

    void onCancel();

    void onAddressSelected(int position, AddressItem item);
}
