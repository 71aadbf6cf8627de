package ca.jalvabex.lib_net.download;

/**
 * Callbacks of a file download: start, bytes written so far of the total, the saved file's path,
 * a refused request (downloadErrorListener) or a failed transfer (onRequestError).
 */
public interface FileDownloadListener extends HttpListener<String> {

    void onProgressUpdate(long progress, long total);

    void downloadErrorListener(DownloadErrorException error);
}
