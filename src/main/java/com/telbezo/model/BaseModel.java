/*
 * Base for ActiveAndroid tables that carry an indexed _ID column set from outside, separate from
 * the row id that Model itself manages.
 */
package com.telbezo.model;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import java.io.Serializable;

public class BaseModel extends Model implements Serializable {

    public static final String TAG = BaseModel.class.getSimpleName();

    public static final String DB_ID = "_ID";

    @Column(name = DB_ID, index = true)
    public int id;

    /**
     * Returns the first row whose _ID equals id. If there is none, it returns a new unsaved
     * instance holding that id, or null when instantiation fails and is logged.
     */
    protected static <T extends BaseModel> T getForId(Class type, int id) {
        BaseModel model = new Select().from(type).where(DB_ID + " = ?", id).executeSingle();

        if (model == null) {
            try {
                model = (BaseModel) type.newInstance();
                model.id = id;
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
        return (T) model;
    }

}
