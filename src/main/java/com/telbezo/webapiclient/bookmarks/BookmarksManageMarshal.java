/*
 * Copies a local Bookmark's id, name, path, URL and icon into the JSON shape sent to
 * bookmarks/manage. It adds a one-character action code chosen by the caller.
 */
package com.telbezo.webapiclient.bookmarks;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.Bookmark;

public class BookmarksManageMarshal
{
	@SerializedName("id")
	int bookmarkId;

	@SerializedName("name")
	String bookmarkName;

	@SerializedName("path")
	String bookmarkPath;

	@SerializedName("url")
	String bookmarkUrl;

	@SerializedName("icon")
	String iconLocation;

	@SerializedName("action")
	Character action;

	public BookmarksManageMarshal(Bookmark bookmark, Character action)
	{
		this.bookmarkId = bookmark.bookmarkId;
		this.bookmarkName = bookmark.name;
		this.bookmarkPath = bookmark.path;
		this.bookmarkUrl = bookmark.url;
		this.iconLocation = bookmark.iconLocation;
		this.action = action;
	}
}
