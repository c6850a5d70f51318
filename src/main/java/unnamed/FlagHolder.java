/*
 * Immutable wrapper around one boolean, taken from the constructor argument isUsed.
 */
package unnamed;

/**
 * 自定义一个额外的布尔标记
 */

public class FlagHolder {
    private boolean flag = false;

    public FlagHolder(boolean isUsed){
        this.flag = isUsed;
    }

    public boolean getFlag(){
        return flag;
    }

}
