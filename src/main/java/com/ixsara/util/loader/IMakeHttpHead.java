/*
 * Hook that lets callers set request headers before NetLoader sends anything.
 */
package com.ixsara.util.loader;

import java.net.HttpURLConnection;

public interface IMakeHttpHead {
	void makeHttpHead(HttpURLConnection conn);
}
