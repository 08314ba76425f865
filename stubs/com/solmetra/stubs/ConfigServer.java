/*
 * Stand-in for the app's config server, whose real address the app hides: on 127.0.0.1, it serves
 * the config file kept in a folder (stubs/config/<package>.json) for the package id asked for, at
 * /?id=<package>&uid=... and at the fallback address /<package>.txt; 404 for any other.
 */
package com.solmetra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigServer {

    private static final Pattern PACKAGE = Pattern.compile("^/(?:\\?(?:.*&)?id=([\\w.]+)(?:&.*)?|([\\w.]+)\\.txt)$");

    private final HttpServer server;
    private final Path folder;
    /**
     * Each request's path and query, in order.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Starts serving the folder's config files; port 0 takes a free port.
     */
    public ConfigServer(int port, Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * The address that the app's config setting takes.
     */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() != null ? "?" + exchange.getRequestURI().getRawQuery() : "");
        requests.add(request);
        Matcher matcher = PACKAGE.matcher(request);
        Path file = matcher.matches() ? folder.resolve((matcher.group(1) != null ? matcher.group(1) : matcher.group(2)) + ".json") : null;
        byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        if (body != null) try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /**
     * Runs the server alone: [port] [folder], by default 8080 and stubs/config.
     */
    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/config"));
        System.out.println("Config server at " + server.address());
    }
}
