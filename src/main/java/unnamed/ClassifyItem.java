/*
 * Items for a sectioned list. The first constructor builds a header row from a title; the second
 * builds a row that holds one CAT3Bean course.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

/**
 * One entry of the category picker's right list: a second-level category as a section header, or
 * a third-level category (a course) under it.
 */
public class ClassifyItem extends SectionEntity<ClassifyBean.DataBean.CAT3Bean> {

    public ClassifyItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * A course row carries its bean and no header text.
     */
    public ClassifyItem(ClassifyBean.DataBean.CAT3Bean course) {
        super(course);
    }
}
