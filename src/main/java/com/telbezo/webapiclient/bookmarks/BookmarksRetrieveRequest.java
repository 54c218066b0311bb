/*
 * Fetches the full bookmark list from bookmarks/retrieve and stores it locally. On delivery it
 * first calls Bookmark.syncDelete and then saves every returned bookmark. If the mobile folder
 * exists and has an id, it then passes that id to Bookmark.addParentToNoneSync. Only after that
 * does the listener see the list.
 */
package com.telbezo.webapiclient.bookmarks;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.model.Bookmark;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BookmarksRetrieveRequest extends BaseRequest<BookmarksRetrieveMarshal[]>
{
	public BookmarksRetrieveRequest(Context context, OnResponseListener<BookmarksRetrieveMarshal[]> onResponseListener)
	{
		super(context, Request.Method.GET, "bookmarks/retrieve", null, null, null, onResponseListener, true);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONArray("contents").toString();
	}

	@Override
	protected void deliverResponse(BookmarksRetrieveMarshal[] bookmarks)
	{
		Bookmark.syncDelete();

		for (BookmarksRetrieveMarshal bookmarkMarshal : bookmarks)
			bookmarkMarshal.saveBookmark();

		Bookmark mobileFolder = Bookmark.getMobileFolder();
		// A folder still holding NO_ID has no server id to hand on, so this step is skipped.
		if (mobileFolder != null && mobileFolder.bookmarkId != Bookmark.NO_ID)
			Bookmark.addParentToNoneSync(mobileFolder.bookmarkId);

		super.deliverResponse(bookmarks);
	}
}
