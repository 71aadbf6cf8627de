package ca.jalvabex.lib_net.download;

/**
 * A download the server refused: the HTTP status code and message.
 */
public class DownloadErrorException extends Exception {

    private final int errorCode;
    private final String errorMessage;

    public DownloadErrorException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
