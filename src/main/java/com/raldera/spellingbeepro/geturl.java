/*
 * Blocking helper for the word server. makeHttpRequestpost turns the param list into a form body,
 * POSTs it, reads the whole reply and parses it with org.json. Every failure on that path ends in
 * the one catch: connecting, an HTTP error status (HttpURLConnection throws when getInputStream is
 * called), or a reply that is not a JSON object. Each one is logged under TAG and becomes null, so
 * callers must check for null. The network I/O runs on the calling thread, so on Android this must
 * be called off the main thread.
 */
package com.raldera.spellingbeepro;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Talks to the word server: posts form fields and parses the JSON answer.
 */
public class geturl {

	private static final String TAG = "geturl";

	/**
	 * Posts the fields URL-encoded to url and returns the answer as a JSONObject, or null when the
	 * server can't be reached or the answer is not JSON.
	 */
	public JSONObject makeHttpRequestpost(String url, ArrayList<param> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (param p : params) {
				// The '&' goes only between pairs, so [action=blocks, category=2] gives
				// "action=blocks&category=2", and an empty list posts an empty body.
				if (form.length() > 0)
					form.append('&');
				// A null name or value makes URLEncoder throw, which lands in the catch and
				// returns null.
				form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null)
				answer.append(line).append('\n');
			reader.close();
			connection.disconnect();
			return new JSONObject(answer.toString());
		} catch (Exception e) {
			Log.e(TAG, "request to " + url + " failed", e);
			return null;
		}
	}
}
