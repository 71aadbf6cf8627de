package com.ca.jalvabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the bill-pay SDK's login gateway (https://credit-sdk.obdefen.com, which can't be had), on this machine's
 * loopback address. It speaks https, as the SDK requires of its login base, with a self-signed key that the JDK's
 * keytool makes when the gateway starts (nothing kept on disk); its certificate is there for a client's own trust
 * setting. {@link #start()} sets {@value #LOGIN_BASE_URL_PROPERTY}, which the app reads as the
 * SDK's login base. Answers the SDK's login with the one-time credentials the app's backend issued (BackendStore),
 * and its session check from the sessions it gave.
 */
public class BillpayGateway {

    public static final String LOGIN_BASE_URL_PROPERTY = "jalvabex.billpayLoginBaseUrl";

    private static BillpayGateway running;

    final BackendStore store;
    final String host = InetAddress.getLoopbackAddress().getHostName();
    HttpsServer server;
    public X509Certificate certificate; // for a client's own trust setting

    BillpayGateway(BackendStore store) {
        this.store = store;
    }

    /** The gateway, started once beside the backend stand-in, with the login-base setting pointed at it. */
    public static synchronized BillpayGateway start() {
        if (running != null) return running;
        running = new BillpayGateway(Backend.store());
        running.listen();
        System.setProperty(LOGIN_BASE_URL_PROPERTY, running.baseUrl());
        return running;
    }

    void listen() {
        try {
            char[] password = UUID.randomUUID().toString().toCharArray();
            Path file = Files.createTempDirectory("billpay-gateway").resolve("key.p12");
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", new String(password),
                    "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + host,
                    "-ext", "san=dns:" + host).redirectErrorStream(true).start();
            String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool: " + said);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                keys.load(in, password);
            }
            Files.delete(file);
            Files.delete(file.getParent());
            certificate = (X509Certificate) keys.getCertificate("gateway");
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public String baseUrl() {
        return "https://" + host + ":" + server.getAddress().getPort();
    }

    /** The gateway's answers: 200 with the session, or 400 with its code; the session check 200 or 401. */
    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            if (path.equals("/jalvabex/billpay/login")) {
                JsonObject body = JsonParser.parseString(text).getAsJsonObject();
                String token = store.billpayLogin(Backend.str(body, "pt"), Backend.str(body, "otp"), Backend.str(body, "phone"));
                JsonArray methods = new JsonArray();
                methods.add("SNAPPAY_ALIPAY");
                methods.add("OBDEFEN_CASH");
                answer = Backend.obj("xAuthToken", token, "billpayH5Url", baseUrl() + "/billpay/h5",
                        "sessionTtlSec", BackendStore.BILLPAY_SESSION_TTL_SEC, "partnerContext", Backend.obj(
                                "allowedPaymentMethods", methods, "locale", Backend.str(body, "locale"), "partnerName", "Jalvabex"));
            } else if (path.equals("/jalvabex/billpay/session/check")) {
                if (store.billpaySession(exchange.getRequestHeaders().getFirst("x-auth-token")) == null) status = 401;
            } else {
                status = 404;
            }
        } catch (BackendStore.Refused refused) {
            status = refused.code;
            answer = Backend.obj("code", refused.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
