/*
 * One item for a sectioned list adapter: the two-argument constructor makes a header carrying its
 * title, and the other wraps one exercise as a plain item.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;

/**
 * An entry of the sectioned answer grid: a header with its title, or one exercise.
 */
public class WorkSection extends SectionEntity<DBExercisesBean> {

    public WorkSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public WorkSection(DBExercisesBean exercise) {
        super(exercise);
    }
}
