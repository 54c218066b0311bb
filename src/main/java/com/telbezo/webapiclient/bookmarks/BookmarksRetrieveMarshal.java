/*
 * Reads one bookmark from the server's JSON and, on request, saves it as a newly built local
 * Bookmark with the server's id, name, URL, icon and parent id. Any params passed are ignored.
 */
package com.telbezo.webapiclient.bookmarks;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.Bookmark;

public class BookmarksRetrieveMarshal
{
	@SerializedName("id")
	public int bookmarkId;

	@SerializedName("name")
	public String bookmarkName;

	@SerializedName("url")
	public String bookmarkUrl;

	@SerializedName("icon")
	public String iconLocation;

	@SerializedName("parentId")
	public int parentId;

	public void saveBookmark(Object... params)
	{
		Bookmark bookmark = new Bookmark();
		bookmark.bookmarkId = bookmarkId;
		bookmark.name = this.bookmarkName;
		bookmark.url = this.bookmarkUrl;
		bookmark.iconLocation = this.iconLocation;
		bookmark.parentId = this.parentId;
		bookmark.save();
	}
}
