package db.ganesh.bhakti;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the body of a GET request.
 */
public class HttpHandler {
	private static final String TAG = HttpHandler.class.getSimpleName();

	/**
	 * Returns the body of a GET of reqUrl, or null when the request fails.
	 */
	public String makeServiceCall(String reqUrl) {
		try {
			InputStream in = new URL(reqUrl).openStream();
			try {
				return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e);
		}
		return null;
	}
}
