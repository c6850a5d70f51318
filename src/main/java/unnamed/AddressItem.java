/*
 * Immutable value read by the area picker: firstSpell groups and sorts the rows under letter
 * headers, name is shown in each row, and id is compared with hot-city ids.
 */
package unnamed;

/**
 * One city of the area picker: its name, province id, the first letter of its spelling (the
 * picker's index) and its city id, which the app sends as the area.
 */
public class AddressItem {
    private final String name;
    private final String provinceId;
    /**
     * Compared with equals when grouping, so letters that differ only in case get separate
     * headers.
     */
    private final String firstSpell;
    private final String id;

    public AddressItem(String name, String provinceId, String firstSpell, String id) {
        this.name = name;
        this.provinceId = provinceId;
        this.firstSpell = firstSpell;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    /** The city id. */
    public String getId() {
        return id;
    }
}
