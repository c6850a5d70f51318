/*
 * Callbacks that SchoolPresenter uses to deliver schools, companies, and the parsed city list
 * together with its hot cities.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.WorkerBean;

import java.util.List;

public interface SchoolView extends ResultCallback{

    void showSchools(SchoolBean bean);

    void showCompanies(WorkerBean bean);

    void showCities(List<AddressItem> cities, List<AddressGroup> addressGroupList);

}
