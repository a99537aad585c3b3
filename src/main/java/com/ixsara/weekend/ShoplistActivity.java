/*
 * Lists every stored shop. On create it queries the shop table through DataProvider, copies each
 * row into a ShopInfo and hands the list to ShoplistAdaper.
 */
package com.ixsara.weekend;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;

import com.ixsara.weekend.adapter.ShoplistAdaper;
import com.ixsara.weekend.database.DataField;
import com.ixsara.weekend.database.DataProvider;
import com.ixsara.weekend.datamodel.ShopInfo;

import java.util.Vector;

public class ShoplistActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vector<ShopInfo> veclist = new Vector<ShopInfo>();
		Cursor c = getContentResolver().query(DataProvider.URI_SHOPLIST,
				DataField.table_shoplist_info, null, null, null);
		while (c.moveToNext()) {
			ShopInfo sinfo = new ShopInfo();
			// Column indexes follow the projection order of DataField.table_shoplist_info: tags,
			// titlecolor, shopname, logobig.
			sinfo.tags = c.getString(0);
			sinfo.titlecolor = c.getInt(1);
			sinfo.shopname = c.getString(2);
			sinfo.logobig = c.getString(3);
			veclist.add(sinfo);
		}
		// All rows are already copied into veclist, so the cursor can close before the adapter is
		// built.
		c.close();
		setListAdapter(new ShoplistAdaper(this, veclist));
	}
}
