/*
 * Sends a JSON body by HTTP POST and reads the whole reply as UTF-8 text.
 */
package com.renvania.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JSONParser {

    private Context context;

    public JSONParser(Context context) {
        this.context = context;
    }

    /**
     * Posts json to url and returns {the HTTP status as text, the response body}. Any status
     * returns normally; a connection that fails throws.
     */
    public String[] sendPostReq(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setDoOutput(true);
        // The body must be written before getResponseCode, which sends the request;
        // try-with-resources closes the stream so the request can complete.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        // For a 4xx or 5xx status HttpURLConnection.getInputStream throws, so the error stream is
        // read instead; that stream may be null when the server sent no body.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = "";
        if (in != null) {
            // The \A delimiter matches only at the start of input, so a single next() returns the
            // whole body; with no content hasNext is false and body keeps its initial value.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            body = scanner.hasNext() ? scanner.next() : "";
        }
        return new String[]{String.valueOf(code), body};
    }
}
