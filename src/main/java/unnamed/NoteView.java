/*
 * Success callbacks for NotePresenter: showNote for a viewed note, showOut for assistant results
 * and showOutSaved after a save.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.bean.OutBean;

public interface NoteView extends ResultCallback {

    void showNote(NoteBean bean);
    void showOut(OutBean bean);
    void showOutSaved(OutBean bean);

}
