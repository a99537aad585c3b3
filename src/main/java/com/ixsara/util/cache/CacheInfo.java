/*
 * Holds the path of the cache file that CachedUrlManager.findUrl located.
 */
package com.ixsara.util.cache;

public class CacheInfo {
	public String mFileName;
}
