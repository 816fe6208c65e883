/*
 * Downloads one URL with GET and parses the body as a single JSON object. Every kind of failure is
 * turned into a null return, so callers only need a null check.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches a JSON object over HTTP.
 */
public class JsonFetcher {

    /**
     * The JSONObject of a GET's body; null on any failure (no network, HTTP error, not JSON).
     */
    public JSONObject fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each wait is limited to 10 seconds, so a dead server gives null instead of hanging
            // the caller.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200, redirects included, returns null without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8. A body that is a JSON array, not an object, also
            // throws and gives null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every return path, including the early ones above.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
