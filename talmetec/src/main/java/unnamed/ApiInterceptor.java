package unnamed;

import com.talmetec.talmetec.util.ErrorReporter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's Retrofit calls on the network: a call the server answers with an error status is noted in the error
 * log (method, path and status); the answer goes on to the caller unchanged.
 */
public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            ErrorReporter.log(request.method() + " " + request.url().encodedPath() + " " + response.code());
        }
        return response;
    }
}
