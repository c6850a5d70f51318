/*
 * A plain holder filled once from the map; it has no setters.
 */
package unnamed;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its result map: resultStatus ("9000" paid) and
 * result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, as does a key missing from the map.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
