package com.syreza.android.ramzan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a URL with a GET and reads the body as one JSON object.
 */
public class JSONParser {

	/**
	 * Returns null when the URL can't be fetched or its body is not a JSON object.
	 */
	public JSONObject getJSONFromUrl(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			// readLine strips line endings, so each line gets a '\n' back; JSON ignores the extra
			// whitespace.
			while ((line = reader.readLine()) != null) {
				body.append(line).append('\n');
			}
			reader.close();
			return new JSONObject(body.toString());
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		} finally {
			// Null when the URL could not be opened.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
