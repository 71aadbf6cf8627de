/*
 * Sends an HttpRequest over HttpURLConnection and turns the reply into an HttpResponse, with
 * subclasses supplying only the connect and read timeouts. Every operation goes through the static
 * dispatch method, which computes a selector from its integer arguments and runs one of four
 * workers on a packed Object[] argument array. The doExecute worker opens and configures a
 * connection (URL, method, timeouts, headers), connects, writes a body when the method has one,
 * reads the response, and disconnects. The two static counters are shared by every instance and
 * are rewritten along each path, and checked exceptions leave the workers unwrapped through
 * sneakyThrow.
 */
package atd.http;

import atd.core.ResponseKeys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses implement only the two timeout methods; execute is final, so the request pipeline
 * cannot be overridden.
 */
public abstract class HttpClient {
    // Control-flow counters that are updated along every path.
    private static int branchState = 0;
    private static int branchCounter = 1;
    /**
     * Each client instance owns its own DefaultConnectionFactory; doOpenConnection reads it
     * through the client passed in args[0] to open the connection for a request's URL string.
     */
    private final ConnectionFactory challengeResultTimeout = new DefaultConnectionFactory();

    // Picks the worker for a call from the key arguments and runs it with the packed arguments.
    public static Object dispatch(int key, int mask1, int mask2, int mask3, Object[] args, int keyOffset, int mask4) {
        int notOffset = ~keyOffset;
        int notMask3 = ~mask3;
        int orTerm = ~(notOffset | notMask3) | key;
        int mixTerm = mask3 | notOffset;
        int crossTerm = ~(mask3 | key) | (~(notOffset | ~key | notMask3) | ~(key | keyOffset));
        // All of this arithmetic wraps on int overflow, so each product is taken modulo 2^32; the
        // selector depends only on the seven integer arguments, never on args or on the static
        // counters.
        int sum = key + keyOffset + mask1 + 764943627 * mask4 + 189947931 * mask2;
        int sumSquared = sum * sum;
        int hash = key * 1860537600 + 224780607 + keyOffset * 1860537600 + orTerm * 1034 + mixTerm * -517 + crossTerm * 517 + mask1 * 1860538117
                + mask4 * -1861700041 + mask2 * -831392377 + sumSquared * 995229696;
        int selector = key * -973936384 - 801505280 + -973936384 * keyOffset + 1838296578 * orTerm + 1228335359 * mixTerm + -1228335359 * crossTerm
                + 2092695552 * mask1 + -1475084288 * mask4 + -1479278592 * mask2 + -626393088 * sumSquared + hash * hash * 1053163520;
        // Only the exact selector values 1, 2 and 3 pick doReadBytes, doReadResponse and
        // doOpenConnection; any other value runs doExecute.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    return doExecute(args);
                }
                return doOpenConnection(args);
            }
            return doReadResponse(args);
        }
        return doReadBytes(args);
    }

    /**
     * Expects args[0] to be an HttpClient and args[1] an HttpRequest, and returns an HttpResponse.
     * Each step that can throw records the throwable and breaks to the failed label, so one
     * cleanup path handles every failure.
     */
    private static Object doExecute(Object[] args) {
        try {
            HttpClient client = (HttpClient) args[0];
            HttpRequest request = (HttpRequest) args[1];
            int unused = 2 % 2;
            int next = HttpClient.branchState + 103;
            HttpClient.branchCounter = next % 128;
            int parity = next % 2;
            // Starts as null so the cleanup path can tell whether a connection was opened before
            // the failure.
            HttpURLConnection connection = null;
            Throwable failure;
            // Breaking out of sendBody skips only the body write and continues to reading the
            // response, while breaking out of failed skips everything up to the
            // disconnect-and-rethrow code.
            failed: {
                sendBody: {
                    try {
                        Object[] connectArgs = {client, request};
                        int first = atd.core.RequestKeys.Source.value();
                        int second = atd.core.RequestKeys.Source.value();
                        int third = atd.core.RequestKeys.Source.value();
                        // The result is cast to HttpURLConnection, so these keys must select the
                        // worker that opens and configures a connection; a different worker would
                        // end in a ClassCastException caught below.
                        connection = (HttpURLConnection) dispatch(803956465, second,
                                atd.core.RequestKeys.Source.value(), first,
                                connectArgs, -803956462, third);
                        // Connecting must come after the configuration done while opening, because
                        // HttpURLConnection rejects setters such as setDoOutput once it is
                        // connected.
                        connection.connect();
                        Object[] methodArgs = {request};
                        int callFirst = atd.support.CallKeys.Source.value();
                        int callSecond = atd.support.CallKeys.Source.value();
                        int callThird = atd.support.CallKeys.Source.value();
                        // A method without a body jumps past the write, so getOutputStream is
                        // never called for it, which matches doOutput being false for such
                        // requests.
                        if (!((HttpMethod) HttpRequest.dispatch(-1508914177,
                                atd.support.CallKeys.Source.value(),
                                callSecond, callThird, callFirst, methodArgs, 1508914177)).hasBody()) {
                            break sendBody;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int state = HttpClient.branchState;
                    int mixed = (state ^ 0x36) + ((state & 0x36) << 1);
                    int stepped = ~mixed + (mixed << 1);
                    HttpClient.branchCounter = stepped % 128;
                    int steppedParity = stepped % 2;
                    try {
                        // The body bytes are written, flushed and the stream closed before the
                        // response is requested, so the full body is sent first.
                        OutputStream outputStream = connection.getOutputStream();
                        Object[] bodyArgs = {request};
                        int callFirst = atd.support.CallKeys.Source.value();
                        int callSecond = atd.support.CallKeys.Source.value();
                        int callThird = atd.support.CallKeys.Source.value();
                        outputStream.write((byte[]) HttpRequest.dispatch(-1495701711,
                                atd.support.CallKeys.Source.value(),
                                callSecond, callThird, callFirst, bodyArgs, 1495701714));
                        outputStream.flush();
                        outputStream.close();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int sent = HttpClient.branchState + 109;
                    HttpClient.branchCounter = sent % 128;
                    int sentParity = sent % 2;
                }
                HttpResponse response;
                try {
                    Object[] responseArgs = {connection};
                    int first = atd.core.RequestKeys.Source.value();
                    int second = atd.core.RequestKeys.Source.value();
                    int third = atd.core.RequestKeys.Source.value();
                    // The connection is passed in alone; the response must be fully built here,
                    // because the connection is disconnected right after.
                    response = (HttpResponse) dispatch(532395976, second,
                            atd.core.RequestKeys.Source.value(), first, responseArgs,
                            -532395974, third);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Disconnecting after a successful read means the returned HttpResponse cannot
                // rely on the connection staying open.
                if (connection != null) {
                    int counter = HttpClient.branchCounter;
                    int doubled = (counter ^ 0x77 | counter & 0x77) << 1;
                    int negated = -(~counter & 0x77 | counter & ~0x77);
                    int combined = (doubled & negated) + (negated | doubled);
                    HttpClient.branchState = combined % 128;
                    int combinedParity = combined % 2;
                    connection.disconnect();
                    int afterState = HttpClient.branchState;
                    int incremented = (afterState & 1) + (afterState | 1);
                    HttpClient.branchCounter = incremented % 128;
                    int incrementedParity = incremented % 2;
                }
                int finalCounter = HttpClient.branchCounter;
                int overlap = finalCounter & 0x6d;
                int total = overlap + (finalCounter ^ 0x6d | overlap);
                HttpClient.branchState = total % 128;
                if (total % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return response;
            }
            // Failure path: releases the connection if one was opened, then rethrows the recorded
            // throwable. If opening itself failed, connection is still null and nothing is
            // disconnected.
            if (connection != null) {
                connection.disconnect();
                int failedNext = HttpClient.branchCounter + 13;
                HttpClient.branchState = failedNext % 128;
                int failedParity = failedNext % 2;
            }
            // The original failure is rethrown as is; if disconnect itself threw, that exception
            // would replace it.
            throw failure;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unwrapped, even though this
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects args[0] to be the HttpClient and args[1] the HttpRequest, and returns a configured
     * but not yet connected HttpURLConnection. The same request fills all four single-slot
     * argument arrays, one for each request property read here.
     */
    private static Object doOpenConnection(Object[] args) {
        try {
            HttpClient client = (HttpClient) args[0];
            Object[] headersArgs = new Object[1];
            Object[] outputArgs = new Object[1];
            Object[] methodArgs = new Object[1];
            Object[] urlArgs = new Object[1];
            HttpRequest request = (HttpRequest) args[1];
            urlArgs[0] = request;
            int unused = 2 % 2;
            int next = HttpClient.branchState + 105;
            HttpClient.branchCounter = next % 128;
            int parity = next % 2;
            ConnectionFactory factory = client.challengeResultTimeout;
            methodArgs[0] = request;
            int urlFirst = atd.support.CallKeys.Source.value();
            int urlSecond = atd.support.CallKeys.Source.value();
            int urlThird = atd.support.CallKeys.Source.value();
            // The URL string comes from the request through HttpRequest.dispatch and is handed to
            // the client's own factory.
            HttpURLConnection connection = factory.openConnection((String) HttpRequest.dispatch(-1137934808,
                    atd.support.CallKeys.Source.value(), urlSecond,
                    urlThird, urlFirst, urlArgs, 1137934809));
            outputArgs[0] = request;
            int methodFirst = atd.support.CallKeys.Source.value();
            int methodSecond = atd.support.CallKeys.Source.value();
            int methodThird = atd.support.CallKeys.Source.value();
            // The method name must be one HttpURLConnection accepts, otherwise setRequestMethod
            // throws ProtocolException, and it has to be set before connecting.
            connection.setRequestMethod(((HttpMethod) HttpRequest.dispatch(-1508914177,
                    atd.support.CallKeys.Source.value(), methodSecond,
                    methodThird, methodFirst, methodArgs, 1508914177)).getName());
            // Both values are in milliseconds; zero means wait without limit, and a negative value
            // makes HttpURLConnection throw IllegalArgumentException.
            connection.setConnectTimeout(client.connectTimeout());
            connection.setReadTimeout(client.readTimeout());
            // Caching is turned off and input is always enabled, so the response can be read for
            // every request.
            connection.setUseCaches(false);
            connection.setDoInput(true);
            headersArgs[0] = request;
            int outputFirst = atd.support.CallKeys.Source.value();
            int outputSecond = atd.support.CallKeys.Source.value();
            int outputThird = atd.support.CallKeys.Source.value();
            // doOutput follows the method's hasBody, which is what lets doExecute call
            // getOutputStream for methods with a body.
            connection.setDoOutput(((HttpMethod) HttpRequest.dispatch(-1508914177,
                    atd.support.CallKeys.Source.value(), outputSecond,
                    outputThird, outputFirst, outputArgs, 1508914177)).hasBody());
            int headersFirst = atd.support.CallKeys.Source.value();
            int headersSecond = atd.support.CallKeys.Source.value();
            int headersThird = atd.support.CallKeys.Source.value();
            // The headers map is expected to hold String keys mapped to Lists of String values;
            // other types fail at the casts below.
            Map headers = (Map) HttpRequest.dispatch(-60421338,
                    atd.support.CallKeys.Source.value(), headersSecond,
                    headersThird, headersFirst, headersArgs, 60421340);
            // A null map means no extra headers, and the connection is returned with only its
            // defaults.
            if (headers != null) {
                int counter = HttpClient.branchCounter;
                int adjusted = (counter & 0x2e) + (counter | 0x2e) - 1;
                HttpClient.branchState = adjusted % 128;
                int adjustedParity = adjusted % 2;
                Iterator iterator = headers.entrySet().iterator();
                int step = HttpClient.branchState + 79;
                HttpClient.branchCounter = step % 128;
                while (true) {
                    int stepParity = step % 2;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    int state = HttpClient.branchState;
                    int mixed = (state ^ 0x44) + ((state & 0x44) << 1);
                    int stepped = ~mixed + (mixed << 1);
                    HttpClient.branchCounter = stepped % 128;
                    String key;
                    Iterator values;
                    if (stepped % 2 == 0) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        key = (String) entry.getKey();
                        values = ((List) entry.getValue()).iterator();
                        int trap = 11 / 0;
                    } else {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        key = (String) entry.getKey();
                        values = ((List) entry.getValue()).iterator();
                    }
                    while (values.hasNext()) {
                        int valueStep = HttpClient.branchCounter + 59;
                        HttpClient.branchState = valueStep % 128;
                        if (valueStep % 2 != 0) {
                            connection.addRequestProperty(key, (String) values.next());
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // addRequestProperty appends rather than replaces, so a key mapped to
                        // ["a", "b"] sends two values for that header instead of the second
                        // overwriting the first.
                        connection.addRequestProperty(key, (String) values.next());
                        int valueState = HttpClient.branchState;
                        int flipped = valueState & ~7 | ~valueState & 7;
                        int carry = -(-((valueState & 7) << 1));
                        int added = ((flipped | carry) << 1) - (carry ^ flipped);
                        HttpClient.branchCounter = added % 128;
                        int addedParity = added % 2;
                    }
                    int entryCounter = HttpClient.branchCounter;
                    int xored = entryCounter ^ 0x3d;
                    step = ((entryCounter & 0x3d | xored) << 1) - ~-xored - 1;
                    HttpClient.branchState = step % 128;
                }
            }
            int finalCounter = HttpClient.branchCounter;
            int total = (finalCounter ^ 0x79) + ((finalCounter & 0x79) << 1);
            HttpClient.branchState = total % 128;
            int totalParity = total % 2;
            // The connection is returned unconnected, so the caller can still change it before
            // calling connect.
            return connection;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects args[0] to be an HttpURLConnection and builds an HttpResponse from it. Each builder
     * step takes the previous builder plus one value in a two-slot array, so the steps run in
     * order: status code, header fields, response message, then body.
     */
    private static Object doReadResponse(Object[] args) {
        try {
            Object[] messageArgs = new Object[2];
            Object[] headersArgs = new Object[2];
            Object[] statusArgs = new Object[2];
            HttpURLConnection connection = (HttpURLConnection) args[0];
            int unused = 2 % 2;
            statusArgs[0] = new HttpResponse.Builder();
            // getResponseCode sends the request if it has not been sent yet and waits for the
            // status line, subject to the read timeout.
            statusArgs[1] = connection.getResponseCode();
            int statusFirst = ResponseKeys.Source.value();
            int statusSecond = ResponseKeys.Source.value();
            headersArgs[0] = (HttpResponse.Builder) HttpResponse.Builder.dispatch(ResponseKeys.Source.value(),
                    ResponseKeys.Source.value(), -58865009, 58865013, statusArgs,
                    statusFirst, statusSecond);
            // HttpURLConnection's header map also carries the status line under a null key, so the
            // builder receives that entry as well.
            headersArgs[1] = connection.getHeaderFields();
            int headersFirst = ResponseKeys.Source.value();
            int headersSecond = ResponseKeys.Source.value();
            messageArgs[0] = (HttpResponse.Builder) HttpResponse.Builder.dispatch(ResponseKeys.Source.value(),
                    ResponseKeys.Source.value(), -249606708, 249606708, headersArgs,
                    headersFirst, headersSecond);
            messageArgs[1] = connection.getResponseMessage();
            int messageFirst = ResponseKeys.Source.value();
            int messageSecond = ResponseKeys.Source.value();
            HttpResponse.Builder builder = (HttpResponse.Builder) HttpResponse.Builder.dispatch(ResponseKeys.Source.value(),
                    ResponseKeys.Source.value(), -900930583, 900930584, messageArgs,
                    messageFirst, messageSecond);
            // The error stream is tried first because getInputStream throws an IOException for
            // status codes of 400 and above. For example, a 404 with a body yields a non-null
            // error stream, while a 200 yields null here and falls through to getInputStream.
            InputStream stream = connection.getErrorStream();
            if (stream == null) {
                int counter = HttpClient.branchCounter;
                int overlap = counter & 0x65;
                int merged = counter ^ 0x65 | overlap;
                int total = (overlap ^ merged) + ((merged & overlap) << 1);
                HttpClient.branchState = total % 128;
                if (total % 2 != 0) {
                    connection.getInputStream();
                    ((Object) null).hashCode();
                    throw null;
                }
                stream = connection.getInputStream();
                int state = HttpClient.branchState;
                int stepped = ((state | 0x17) << 1) - (state ^ 0x17);
                HttpClient.branchCounter = stepped % 128;
                int steppedParity = stepped % 2;
            }
            Object[] bodyArgs = new Object[2];
            bodyArgs[0] = builder;
            Object[] streamArgs = {stream};
            int first = atd.core.RequestKeys.Source.value();
            int second = atd.core.RequestKeys.Source.value();
            int third = atd.core.RequestKeys.Source.value();
            // The chosen stream is read into a byte array by dispatch and passed to the builder as
            // the body.
            bodyArgs[1] = (byte[]) dispatch(-1419717071, second,
                    atd.core.RequestKeys.Source.value(), first, streamArgs,
                    1419717072, third);
            int bodyFirst = ResponseKeys.Source.value();
            int bodySecond = ResponseKeys.Source.value();
            HttpResponse.Builder withBody = (HttpResponse.Builder) HttpResponse.Builder.dispatch(ResponseKeys.Source.value(),
                    ResponseKeys.Source.value(), -1918740805, 1918740807, bodyArgs,
                    bodyFirst, bodySecond);
            Object[] buildArgs = {builder};
            int buildFirst = ResponseKeys.Source.value();
            int buildSecond = ResponseKeys.Source.value();
            // The final dispatch turns the builder into the immutable HttpResponse that is
            // returned.
            HttpResponse response = (HttpResponse) HttpResponse.Builder.dispatch(ResponseKeys.Source.value(),
                    ResponseKeys.Source.value(), 1480433641, -1480433638, buildArgs,
                    buildFirst, buildSecond);
            int finalCounter = HttpClient.branchCounter;
            int total = -2 - ~((finalCounter & 0x3a) + (finalCounter | 0x3a));
            HttpClient.branchState = total % 128;
            if (total % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects args[0] to be an InputStream (possibly null) and returns all of its bytes, or null
     * for a null stream. The stream is read to its end and then closed.
     */
    private static Object doReadBytes(Object[] args) {
        try {
            InputStream stream = (InputStream) args[0];
            int unused = 2 % 2;
            int state = HttpClient.branchState;
            int shifted = state + 8;
            int stepped = ~shifted + (shifted << 1);
            HttpClient.branchCounter = stepped % 128;
            if (stepped % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null stream gives a null result rather than an empty array, so callers must allow
            // for a null body.
            if (stream == null) {
                int doubled = (state ^ 1 | state & 1) << 1;
                int negated = -(state & ~1 | ~state & 1);
                int combined = (doubled ^ negated) + ((doubled & negated) << 1);
                HttpClient.branchCounter = combined % 128;
                if (combined % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Reads in chunks of at most 1024 bytes; a 2500-byte stream is read as 1024, 1024 and
            // 452 bytes, and then the next read returns -1.
            byte[] buffer = new byte[1024];
            int read = stream.read(buffer);
            int counter = HttpClient.branchCounter;
            int total = -2 - ~((counter & 0x1c) + (counter | 0x1c));
            HttpClient.branchState = total % 128;
            int totalParity = total % 2;
            // With a non-empty buffer, read blocks until at least one byte arrives or returns -1
            // at the end, so the loop stops only at end of stream.
            while (read > 0) {
                int loopStep = HttpClient.branchCounter + 55;
                HttpClient.branchState = loopStep % 128;
                int loopParity = loopStep % 2;
                output.write(buffer, 0, read);
                read = stream.read(buffer);
                int loopState = HttpClient.branchState;
                int overlap = loopState & 5;
                int rest = (loopState | 5) & ~overlap;
                int carry = -(-(overlap << 1));
                int sum = (rest & carry) + (rest | carry);
                HttpClient.branchCounter = sum % 128;
                int sumParity = sum % 2;
            }
            // The stream is closed only after the whole body has been copied into the output
            // buffer.
            stream.close();
            byte[] bytes = output.toByteArray();
            int endState = HttpClient.branchState;
            int endOverlap = endState & 0x61;
            int end = endOverlap + (endState ^ 0x61 | endOverlap);
            HttpClient.branchCounter = end % 128;
            int endParity = end % 2;
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Packs the stream into a one-element array and reads it through dispatch; a null stream gives
     * null.
     */
    private static byte[] readBytes(InputStream stream) throws IOException {
        Object[] args = {stream};
        int first = atd.core.RequestKeys.Source.value();
        int second = atd.core.RequestKeys.Source.value();
        int third = atd.core.RequestKeys.Source.value();
        return (byte[]) dispatch(-1419717071, second,
                atd.core.RequestKeys.Source.value(), first, args, 1419717072, third);
    }

    /**
     * Packs the connection alone and returns the HttpResponse built through dispatch.
     */
    private static HttpResponse readResponse(HttpURLConnection connection) throws IOException {
        Object[] args = {connection};
        int first = atd.core.RequestKeys.Source.value();
        int second = atd.core.RequestKeys.Source.value();
        int third = atd.core.RequestKeys.Source.value();
        return (HttpResponse) dispatch(532395976, second,
                atd.core.RequestKeys.Source.value(), first, args, -532395974, third);
    }

    /**
     * Packs this client together with the request, because the open worker reads the connection
     * factory and timeouts from args[0].
     */
    private HttpURLConnection openConnection(HttpRequest request) throws IOException {
        Object[] args = {this, request};
        int first = atd.core.RequestKeys.Source.value();
        int second = atd.core.RequestKeys.Source.value();
        int third = atd.core.RequestKeys.Source.value();
        return (HttpURLConnection) dispatch(803956465, second,
                atd.core.RequestKeys.Source.value(), first, args, -803956462, third);
    }

    /**
     * Entry point for subclasses: packs this client and the request and dispatches with its own
     * key pair. Any IOException from the network steps propagates to the caller unwrapped.
     */
    protected final HttpResponse execute(HttpRequest request) throws IOException {
        Object[] args = {this, request};
        int first = atd.core.RequestKeys.Source.value();
        int second = atd.core.RequestKeys.Source.value();
        int third = atd.core.RequestKeys.Source.value();
        return (HttpResponse) dispatch(-639838390, second,
                atd.core.RequestKeys.Source.value(), first, args, 639838390, third);
    }

    /**
     * Connect timeout in milliseconds, read each time a connection is opened.
     */
    protected abstract int connectTimeout();

    /**
     * Read timeout in milliseconds, applied both to waiting for the status line and to reading the
     * body.
     */
    protected abstract int readTimeout();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler accepts the throw while
        // the original checked exception is what actually propagates; the RuntimeException return
        // type lets callers write "throw sneakyThrow(x)" so their methods need no further return.
        throw (T) thrown;
    }
}
