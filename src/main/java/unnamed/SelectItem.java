/*
 * Header entries are built from a title and carry no question; question entries carry the
 * DBSprintTestBean that SectionEntity holds for them.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;

/**
 * One entry of the sprint answer sheet: a question-type header or a question.
 */
public class SelectItem extends SectionEntity<DBSprintTestBean> {

    public SelectItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SelectItem(DBSprintTestBean question) {
        super(question);
    }
}
