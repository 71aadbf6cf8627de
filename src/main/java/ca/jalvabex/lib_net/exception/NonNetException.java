/*
 * Signals that no network connection was found. Its message is always ERROR_NET's description, and
 * BusinessException maps it to ERROR_NET's code.
 */
package ca.jalvabex.lib_net.exception;

import ca.jalvabex.lib_net.base.StatusCode;

public class NonNetException extends Throwable {

    private NonNetException(final String msg) {
        super(msg);
    }

    private NonNetException() {
        this(StatusCode.ERROR_NET.getStateDesc());
    }

    public static NonNetException of() {
        return new NonNetException();
    }

}
