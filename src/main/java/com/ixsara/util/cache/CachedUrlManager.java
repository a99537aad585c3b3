/*
 * Keeps downloaded bytes as files in a "url" folder under the app cache directory, one file per
 * URL, and finds them again. Both findUrl and saveUrl name the file by URL-encoding the URL, so
 * they agree on the path. getDefault must run first, since it sets the shared directory.
 */
package com.ixsara.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class CachedUrlManager {
	private static CachedUrlManager mDefault;
	private File mDir;

	public static synchronized CachedUrlManager getDefault(Context context) {
		if (mDefault == null) {
			mDefault = new CachedUrlManager();
			mDefault.mDir = new File(context.getCacheDir(), "url");
		}
		return mDefault;
	}

	private File getFile(String url) throws IOException {
		return new File(mDir, URLEncoder.encode(url, "UTF-8"));
	}

	public CacheInfo findUrl(String url) throws IOException {
		CacheInfo ci = new CacheInfo();
		ci.mFileName = getFile(url).getPath();
		return new File(ci.mFileName).exists() ? ci : null;
	}

	public void saveUrl(String url, byte[] data) throws IOException {
		mDir.mkdirs();
		// The bytes go to a temporary file first and are then renamed, so the URL's own file only
		// appears once every byte is written.
		File tmp = File.createTempFile("url", null, mDir);
		FileOutputStream out = new FileOutputStream(tmp);
		out.write(data);
		out.close();
		tmp.renameTo(getFile(url));
	}
}
