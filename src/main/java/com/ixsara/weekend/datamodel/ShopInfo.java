/*
 * Plain holder for one row of the shop table, filled by ShoplistActivity.
 */
package com.ixsara.weekend.datamodel;

public class ShopInfo {
	public String tags;
	public int titlecolor;
	public String shopname;
	public String logobig;
}
