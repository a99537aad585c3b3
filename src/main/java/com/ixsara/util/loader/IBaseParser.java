/*
 * Callback that receives a downloaded response body once loading finishes.
 */
package com.ixsara.util.loader;

public interface IBaseParser {
	void parse(byte[] data);
}
