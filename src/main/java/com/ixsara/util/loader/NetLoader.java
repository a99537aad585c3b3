/*
 * Downloads a URL on a new background thread, optionally POSTing a UTF-8 body, then hands the
 * bytes to a parser on the main thread. With cache set, the body is also saved through
 * CachedUrlManager before parsing is scheduled. Any exception is only logged under the caller's
 * type tag, and then the parser is never called.
 */
package com.ixsara.util.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixsara.util.IKALog;
import com.ixsara.util.cache.CachedUrlManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetLoader {
	private static NetLoader mDefault;
	private Context mContext;

	public static synchronized NetLoader getDefault(Context context) {
		if (mDefault == null) {
			mDefault = new NetLoader();
			// Keeps the application context, not the caller's, because the singleton outlives any
			// single activity.
			mDefault.mContext = context.getApplicationContext();
		}
		return mDefault;
	}

	public void loadUrl(final String url, final String post, final IMakeHttpHead head,
			final IBaseParser parser, final String type, final boolean cache) {
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					if (head != null) {
						head.makeHttpHead(conn);
					}
					if (post != null) {
						conn.setDoOutput(true);
						conn.getOutputStream().write(post.getBytes("UTF-8"));
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream content = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					// read returns -1 at end of stream, which ends the loop; each chunk is
					// appended whole to content.
					for (int n; (n = in.read(buf)) > 0;) {
						content.write(buf, 0, n);
					}
					in.close();
					final byte[] data = content.toByteArray();
					if (cache) {
						CachedUrlManager.getDefault(mContext).saveUrl(url, data);
					}
					// Parsing is posted to the main looper because parsers may touch views, as
					// OptionsImageViewBaseParser does.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							parser.parse(data);
						}
					});
				} catch (Exception e) {
					IKALog.v(type, url + ": " + e);
				}
			}
		}.start();
	}
}
