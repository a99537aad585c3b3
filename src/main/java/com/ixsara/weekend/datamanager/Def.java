/*
 * Holds the server base URL, which tests overwrite, and a helper that decodes an image file
 * downsampled.
 */
package com.ixsara.weekend.datamanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Def {
	public static String mBaseUrl = "http://localhost:8080/";

	public static Bitmap getResizeImage(String fileName) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, opts);
		// A 1000x600 image gives 1000/200 = 5; anything under 400 pixels keeps sample size 1, full
		// resolution.
		opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 200);
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(fileName, opts);
	}
}
