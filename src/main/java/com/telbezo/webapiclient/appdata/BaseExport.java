/*
 * Common export fields; apply methods treat the DELETE action as removal and anything else as an
 * update by id.
 */
package com.telbezo.webapiclient.appdata;

import com.google.gson.annotations.SerializedName;

abstract public class BaseExport {

    @SerializedName("action")
    public String action;

    @SerializedName("id")
    public int id;
}
