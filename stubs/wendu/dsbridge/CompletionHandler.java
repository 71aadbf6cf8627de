// Stand-in for DSBridge (com.github.wendux:DSBridge-Android), which no registry here serves: the way an
// asynchronous JavaScript API method hands its result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
