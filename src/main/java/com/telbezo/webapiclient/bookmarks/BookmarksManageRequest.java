/*
 * Sends modified bookmarks with PUT and reads the server's bookmark list from the "contents"
 * array. Before the list reaches the listener, each local bookmark that matches by name and URL
 * and still has no id takes the id and parent id that the server returned.
 */
package com.telbezo.webapiclient.bookmarks;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.model.Bookmark;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookmarksManageRequest extends BaseRequest<BookmarksRetrieveMarshal[]>
{
	public BookmarksManageRequest(Context context, List<BookmarksManageMarshal> modifiedBookmarks, OnResponseListener<BookmarksRetrieveMarshal[]> onResponseListener)
	{
		super(context, Request.Method.PUT, "bookmarks/manage", null, null, modifiedBookmarks, onResponseListener, true);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONArray("contents").toString();
	}

	@Override
	protected void deliverResponse(BookmarksRetrieveMarshal[] bookmarks)
	{
		// set bookmark IDs as they get returned from the server
		for (BookmarksRetrieveMarshal marshal : bookmarks)
		{
			Bookmark bookmark = Bookmark.get(marshal.bookmarkName, marshal.bookmarkUrl);
			// Bookmarks that already hold an id are left alone, so a repeated response cannot
			// overwrite them.
			if (bookmark != null && bookmark.bookmarkId == Bookmark.NO_ID)
			{
				bookmark.bookmarkId = marshal.bookmarkId;
				bookmark.parentId = marshal.parentId;
				bookmark.save();
			}
		}
		super.deliverResponse(bookmarks);
	}
}
