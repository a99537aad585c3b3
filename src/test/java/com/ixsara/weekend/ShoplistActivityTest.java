/*
 * Robolectric tests that drive ShoplistActivity and DataProvider together: rows are inserted
 * through the ContentResolver, the activity is launched, and list rows are inspected by view id.
 * One test serves a PNG from a local HttpServer to check that a logo is downloaded once and then
 * reused from the cache. Others check that each URI reaches its own table and that a database at
 * an older version comes back empty.
 */
package com.ixsara.weekend;

import static com.ixsara.weekend.database.DataProvider.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.ixsara.weekend.datamanager.Def;
import com.ixsara.weekend.datamodel.ShopInfo;
import com.sun.net.httpserver.HttpServer;
import com.theotino.weekend_entertainmentHDLY.R;

import java.net.InetSocketAddress;
import java.nio.file.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShoplistActivityTest {
	Context mContext = RuntimeEnvironment.getApplication();
	ContentResolver mResolver = mContext.getContentResolver();

	/**
	 * Takes alternating column names and values, so put(uri, "tags", "Cafe", "titlecolor", "2")
	 * inserts one row; values must come in pairs.
	 */
	void put(Uri uri, String... values) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < values.length; i += 2) {
			cv.put(values[i], values[i + 1]);
		}
		mResolver.insert(uri, cv);
	}

	int count(Uri uri) {
		return mResolver.query(uri, null, null, null, null).getCount();
	}

	/**
	 * setup() runs create through resume, so onCreate has already filled the adapter.
	 */
	ListAdapter launch() {
		return Robolectric.buildActivity(ShoplistActivity.class).setup().get().getListAdapter();
	}

	String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the title background was created from, for comparing with R.drawable
	 * ids.
	 */
	int label(View row) {
		return shadowOf(row.findViewById(R.id.shopchild_title).getBackground()).getCreatedFromResId();
	}

	/**
	 * logoIsFetchedOnceThenCached polls this until the downloaded bitmap appears.
	 */
	Object logo(View row) {
		return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.shopchild_itemimage)).getDrawable()).getBitmap();
	}

	@Test
	public void launcherShowsStoredShops() {
		// Row 0 sets only tags and titlecolor; rows 1 to 20 have empty tags, colour 9, names S1 to
		// S20 and the literal logo string "null", giving 21 rows.
		put(URI_SHOPLIST, "tags", "Cafe", "titlecolor", "2");
		for (int i = 1; i < 21; i++) {
			put(URI_SHOPLIST, "tags", "", "titlecolor", "9", "shopname", "S" + i, "logobig", "null");
		}
		ListAdapter a = launch();
		assertEquals(21, a.getCount());
		View row = a.getView(0, null, null);
		assertEquals("Cafe", text(row, R.id.shopchild_title));
		// row 20 is row 0 again; colour 9 keeps its label
		assertSame(row, a.getView(20, null, null));
		// Empty tags show the adapter's default title text instead.
		assertEquals("店铺", text(row, R.id.shopchild_title));
		assertEquals("S20", text(row, R.id.shopchild_intro));
		assertEquals(R.drawable.channellabel2, label(row));
		assertNull(logo(row));
		((ShopInfo) a.getItem(20)).shopname = "T";
		((BaseAdapter) a).notifyDataSetChanged();
		assertEquals("T", text(a.getView(20, null, null), R.id.shopchild_intro));
	}

	@Test
	public void logoIsFetchedOnceThenCached() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/channellabel0.png"));
		// A one-element array so the handler lambda can increment the count.
		int[] hits = { 0 };
		// Port 0 lets the system pick a free port, which is read back for Def.mBaseUrl.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			hits[0]++;
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		Def.mBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		put(URI_SHOPLIST, "logobig", "logo.png");
		View row = launch().getView(0, null, null);
		// Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
		// the posted parse can run.
		for (int i = 0; i < 100 && logo(row) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(logo(row));
		// a second start takes it from the cache
		put(URI_SHOPLIST, "logobig", "logo.png");
		assertNotNull(logo(launch().getView(1, null, null)));
		// Only one request reached the server, so the second row's logo came from the cache.
		assertEquals(1, hits[0]);
		server.stop(0);
	}

	@Test
	public void eachUriReachesItsOwnTable() {
		// One row goes into each of two tables.
		put(URI_SHOPLIST, "shopname", "A");
		put(URI_CITYLIST, "cityname", "X");
		assertEquals(7, ShadowLog.getLogsForTag("DataProvider").size());
		ContentValues cv = new ContentValues();
		cv.put("shopname", "B");
		// A null selection matches every shop row, which is just the one inserted above.
		assertEquals(1, mResolver.update(URI_SHOPLIST, cv, null, null));
		assertEquals(1, mResolver.delete(URI_CITYLIST, "cityname=?", new String[] { "X" }));
		assertEquals(1, count(URI_SHOPLIST));
		assertEquals(0, count(URI_CITYLIST));
	}

	@Test
	public void olderDatabaseIsRecreatedEmpty() {
		// Builds the database directly, one version below ver, with an old-layout comment table
		// holding a row.
		SQLiteDatabase db = mContext.openOrCreateDatabase(DATABASENAME, 0, null);
		db.execSQL("CREATE TABLE weekend3_comment (content)");
		db.execSQL("INSERT INTO weekend3_comment VALUES ('old')");
		db.setVersion(ver - 1);
		db.close();
		// Opening through the provider must leave no old rows, so the comment table comes back
		// empty.
		assertEquals(0, count(URI_COMMENT));
	}
}
