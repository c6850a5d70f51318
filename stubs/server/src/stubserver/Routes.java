package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The table of endpoint areas: one line per area class, each adding its endpoints keyed by the
 * path from "/vn1/" on.
 */
final class Routes {

    private Routes() {
    }

    static Map<String, Endpoint> all() {
        Map<String, Endpoint> table = new HashMap<>();
        AccountApi.addTo(table);
        CourseApi.addTo(table);
        HomeApi.addTo(table);
        PracticeApi.addTo(table);
        SmsApi.addTo(table);
        SprintApi.addTo(table);
        SysConfigApi.addTo(table);
        WalletApi.addTo(table);
        return table;
    }
}
