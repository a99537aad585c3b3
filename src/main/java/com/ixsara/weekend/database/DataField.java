/*
 * Column name lists, one per table. ShoplistActivity uses table_shoplist_info as its projection
 * and reads columns by index, so reordering this list changes which field gets which value.
 */
package com.ixsara.weekend.database;

public class DataField {
	public static final String[] table_shoplist_info = { "tags", "titlecolor", "shopname", "logobig" };
	public static final String[] table_pushlist_info = { "title", "content" };
	public static final String[] table_configlist_info = { "name", "value" };
	public static final String[] table_citylist_info = { "cityid", "cityname" };
	public static final String[] table_channellist_info = { "channelid", "channelname" };
	public static final String[] table_articlelist_info = { "articleid", "channelid", "title" };
	public static final String[] table_comment_info = { "articleid", "content" };
}
