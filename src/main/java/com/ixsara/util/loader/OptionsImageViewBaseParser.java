/*
 * Decodes downloaded bytes into a bitmap and shows it in the given ImageView, so parse must run on
 * the main thread, as NetLoader arranges.
 */
package com.ixsara.util.loader;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class OptionsImageViewBaseParser implements IBaseParser {
	private ImageView mImageView;

	public OptionsImageViewBaseParser(ImageView imageView) {
		mImageView = imageView;
	}

	public void parse(byte[] data) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		mImageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length, opts));
	}
}
