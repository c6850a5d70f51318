/*
 * Immutable wrapper around one int count, set once in the constructor.
 */
package unnamed;

/**
 * 自定义一个额外的标记，用来存储并返回一个Count
 */

public class CountHolder {
    private int count;

    public CountHolder(int count){
        this.count = count;
    }

    public int getCount(){
        return count;
    }

}
