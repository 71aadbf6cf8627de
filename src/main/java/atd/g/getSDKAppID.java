/*
 * Returns the device-parameter block list that AdyenConfigParameters reads from a ConfigParameters
 * object. Each call also stores getSDKTransactionID plus 23, reduced modulo 128, in the static
 * getSDKAppID field.
 */
package atd.g;

import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import java.util.Collection;

public final class getSDKAppID {
    private static int getSDKAppID = 1;
    private static int getSDKTransactionID;

    public static Collection<String> getSDKTransactionID(final ConfigParameters configParameters) {
        int zero = 2 % 2;
        int counter = getSDKTransactionID;
        // counter + 23, written as xor plus the shifted carry bits
        int next = (counter ^ 23) + ((counter & 23) << 1);
        getSDKAppID = next % 128;
        // With getSDKTransactionID at its initial 0, next is 23 and parity is 1, so the list is
        // returned at once.
        int parity = next % 2;
        Collection<String> paramValues = AdyenConfigParameters.getParamValues(configParameters, AdyenConfigParameters.DEVICE_PARAMETER_BLOCK_LIST);
        if (parity != 0) {
            return paramValues;
        }
        int quotient = 81 / 0;
        return paramValues;
    }
}
