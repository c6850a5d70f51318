/*
 * Immutable value set once in the constructor. The picker compares its id with the items' ids and,
 * when none matches, builds an item from its three fields.
 */
package unnamed;

/**
 * A hot city, shown above the list of the area picker for a quick choice.
 */
public class AddressGroup {
    private final String name;
    private final String provinceId;
    private final String id;

    public AddressGroup(String name, String provinceId, String id) {
        this.name = name;
        this.provinceId = provinceId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /** The city id. */
    public String getId() {
        return id;
    }
}
