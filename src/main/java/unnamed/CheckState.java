/*
 * Mutable holder of two independent flags, checked and enabled. Both are false until set, and
 * nothing links one to the other.
 */
package unnamed;

/**
 * 该类的对象，维护选中及可用状态
 */

public class CheckState {

    private boolean checked;// 记录是否被选中
    private boolean enabled;// 记录是否可用
    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
