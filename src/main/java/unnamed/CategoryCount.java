/*
 * Immutable pair of a category id and its count, both fixed at construction.
 */
package unnamed;

/**
 * 用于存放categoryId及对应的数量
 */

public class CategoryCount {

    /**
     * The initializer of 0 is always overwritten by the constructor.
     */
    private long categoryId = 0;
    private int count;

    public CategoryCount(long categoryId, int count) {
        this.categoryId = categoryId;
        this.count = count;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getCount() {
        return count;
    }

}
