/*
 * DisplayImage records the URL each view last asked for. It then either serves a cached bitmap at
 * once, or shows the placeholder and queues a download on a pool of three threads. The worker
 * caches the result and posts to the main thread, which applies it only if the view still wants
 * that URL.
 */
package com.cylevel.rajkootbook.imagecasch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image from a URL in an ImageView: the placeholder at once, the image once it has been
 * loaded off the UI thread. Loaded images are kept for the next call.
 */
public class ImageLoader {

	/**
	 * Shared by every ImageLoader and keyed by URL; this code adds entries but never removes them.
	 */
	private static final Map<String, Bitmap> cache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	/**
	 * Weak keys let a view that is no longer referenced elsewhere drop out of this map on its own.
	 */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, int placeholder, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(placeholder);
		executor.submit(new Runnable() {
			public void run() {
				final Bitmap loaded = load(url);
				// A failed download caches nothing, so the next request for the URL tries again
				// while the placeholder stays.
				if (loaded == null) {
					return;
				}
				cache.put(url, loaded);
				handler.post(new Runnable() {
					public void run() {
						// The view may have been handed another URL since (a recycled row).
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private static Bitmap load(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
