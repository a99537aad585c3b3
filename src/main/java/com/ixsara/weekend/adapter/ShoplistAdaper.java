/*
 * Binds a vector of ShopInfo records to list rows that show a label, a shop name and a logo.
 * getView ignores the convertView it is given and reuses rows from its own pool, and it skips
 * refilling a row whose tag already names the requested position. Logos come from the URL cache
 * when present; otherwise a network load is started for the row's ImageView. notifyDataSetChanged
 * empties the pool so rows are rebuilt after a data change.
 */
package com.ixsara.weekend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsara.util.cache.CacheInfo;
import com.ixsara.util.cache.CachedUrlManager;
import com.ixsara.util.loader.NetLoader;
import com.ixsara.util.loader.OptionsImageViewBaseParser;
import com.ixsara.weekend.datamanager.Def;
import com.ixsara.weekend.datamodel.ShopInfo;
import com.theotino.weekend_entertainmentHDLY.R;

import java.util.HashMap;
import java.util.Vector;

public class ShoplistAdaper extends BaseAdapter {

	private Context mContext = null;

	private LayoutInflater layoutInflater;

	Vector<ShopInfo> veclist = null;
	public HashMap<String, View> itemlistViews = new HashMap<String, View>();

	public ShoplistAdaper(Context context, Vector<ShopInfo> mveclist) {
		mContext = context;
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		veclist = mveclist;
	}

	public void notifyDataSetChanged() {
		// Needed because getView refills only on a tag mismatch, so a kept row whose tag still
		// matches would go on showing old data.
		itemlistViews.clear();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return veclist.size();
	}

	@Override
	public Object getItem(int position) {
		return veclist.elementAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// item views are kept in a pool of 20 slots keyed by position modulo 20
		int cachepos = position % 20;
		View itemView = itemlistViews.get("" + cachepos);
		if (itemView == null) {
			itemView = layoutInflater.inflate(R.layout.list_zhoubianchild,
					null);
			itemlistViews.put("" + cachepos, itemView);
		}

		// the tag holds the position the view was last filled for
		String mtag = "" + itemView.getTag();
		String sendtag = "" + position;
		if (!mtag.equalsIgnoreCase(sendtag)) {
			itemView.setTag(sendtag);
		} else {
			return itemView;
		}

		ImageView list_itemimage = itemView
				.findViewById(R.id.shopchild_itemimage);
		TextView list_item_title = itemView
				.findViewById(R.id.shopchild_title);
		TextView list_item_intro = itemView
				.findViewById(R.id.shopchild_intro);

		ShopInfo sinfo = veclist.elementAt(position);

		if (sinfo.tags != null && sinfo.tags.length() > 0) {
			list_item_title.setText("" + sinfo.tags);
		} else {
			list_item_title.setText("店铺");
		}

		// Values 0 to 5 pick a label background; any other value keeps the background the reused
		// view already had.
		switch (sinfo.titlecolor) {
		case 0:
			list_item_title.setBackgroundResource(R.drawable.channellabel0);
			break;

		case 1:
			list_item_title.setBackgroundResource(R.drawable.channellabel1);
			break;

		case 2:
			list_item_title.setBackgroundResource(R.drawable.channellabel2);
			break;

		case 3:
			list_item_title.setBackgroundResource(R.drawable.channellabel3);
			break;

		case 4:
			list_item_title.setBackgroundResource(R.drawable.channellabel4);
			break;

		case 5:
			list_item_title.setBackgroundResource(R.drawable.channellabel5);
			break;

		default:
			break;
		}

		list_item_intro.setText(sinfo.shopname);

		// A logo that is null, empty or the text "null" counts as missing.
		if (sinfo.logobig != null && !sinfo.logobig.equals("")
				&& !sinfo.logobig.equalsIgnoreCase("null")) {
			// Cleared first so a reused row does not show the previous shop's logo while the new
			// one loads.
			list_itemimage.setTag(null);
			list_itemimage.setImageBitmap(null);

			try {

				CacheInfo ci = CachedUrlManager.getDefault(mContext).findUrl(
						Def.mBaseUrl + sinfo.logobig);

				if (ci != null) {
					Bitmap mybit = Def.getResizeImage(ci.mFileName);
					list_itemimage.setImageBitmap(mybit);
				} else {
					OptionsImageViewBaseParser ivbp = new OptionsImageViewBaseParser(
							list_itemimage);
					// The parser holds this row's ImageView, which is where the loaded result is
					// applied.
					NetLoader.getDefault(mContext).loadUrl(
							Def.mBaseUrl + sinfo.logobig, null,
							null, ivbp,
							"iconpic", true);
				}

			} catch (Exception ex) {
				// A failed lookup or load is only logged, and the row keeps its blank image.
				ex.printStackTrace();
			}

		} else {
			list_itemimage.setImageBitmap(null);
		}

		return itemView;
	}

}
