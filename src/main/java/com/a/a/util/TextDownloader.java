/*
 * Fetches a URL's body as text on an AsyncTask and hands either the text or the exception to a
 * listener.
 */
package com.a.a.util;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TextDownloader {
	
	public interface DownloadListener {
		public void onSuccess(String data);
		public void onError(Exception ex);
	}
	
	public static void download(String url, DownloadListener listener) {
		// The task takes the url and the listener as untyped parameters, in that order.
		new DownloadTask().execute(url, listener);
	}
	
	private static class DownloadTask extends AsyncTask {
		
		@Override
		protected Void doInBackground(Object... params) {
			String url = (String) params[0];
			DownloadListener listener = (DownloadListener) params[1];
		
		    InputStream inputStream = null;
		    HttpURLConnection connection = null;
		    boolean isSuccess = false;
			Exception exception = null;
			String data = null;
		    
		    try {
				URL chosenUrl = new URL(url);
				connection = (HttpURLConnection) chosenUrl.openConnection();
				connection.connect();
				inputStream = connection.getInputStream();
			
				BufferedReader responseReader = new BufferedReader(new InputStreamReader(inputStream));
				String line = "";
				data = "";
				boolean firstLine = true;
				// Lines are joined with CRLF and the final line ending is dropped, so a body of
				// a\nb\n becomes a\r\nb.
				while ((line = responseReader.readLine()) != null) {
					if (firstLine) {
						data += line;
						firstLine = false;
					} else {
						data += "\r\n" + line;
					}
				}
				isSuccess = true;
				
		    } catch (Exception ex) {
		    	isSuccess = false;
		    	exception = ex;
		    } finally {
				// Close errors are ignored, including the case where nothing was opened.
				try {
					inputStream.close();
				} catch (Exception ex) { }
				try {
					connection.disconnect();
				} catch (Exception ex) { }
			}
			
			// Both callbacks run on the background thread, so any UI work in a listener must post
			// to the main thread.
			if (isSuccess) {
				listener.onSuccess(data);
			} else {
				listener.onError(exception);
			}
		    return null;
		}
	}
}
