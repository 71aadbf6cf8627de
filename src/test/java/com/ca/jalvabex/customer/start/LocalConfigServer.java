package com.ca.jalvabex.customer.start;

import com.ca.jalvabex.customer.base.BuildConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * The tests' back end on this machine: the city config endpoint answers with a served city, every
 * other call succeeds with no data. It listens where the app's setting (jalvabex.host, read into
 * BuildConfig.HOST) points.
 */
final class LocalConfigServer {

    static final String SEARCH_CONFIG_PATH = "/api/search/config/v3Get";

    private static final String CITY_CONFIG = "{\"code\":0,\"data\":{"
            + "\"appId\":\"local\",\"areaId\":\"1\",\"gridId\":\"1\",\"netId\":\"1\",\"inChina\":0,"
            + "\"queryLocationState\":5,"
            + "\"address\":{\"lat\":43.65,\"lng\":-79.38,\"wechatId\":1,\"countryCode\":\"CA\","
            + "\"city\":\"Toronto\",\"state\":\"ON\",\"inCity\":true},"
            + "\"nationSettings\":{\"nation\":\"CA\",\"moneyCode\":\"CAD\"}}}";

    private static final String EMPTY_SUCCESS = "{\"code\":0,\"data\":null}";

    private static HttpServer server;

    private LocalConfigServer() {
    }

    /** Starts the server once, at the app's host. */
    static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI host = URI.create(BuildConfig.HOST);
        server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        server.createContext("/", exchange -> {
            String body = exchange.getRequestURI().getPath().equals(SEARCH_CONFIG_PATH) ? CITY_CONFIG : EMPTY_SUCCESS;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }
}
