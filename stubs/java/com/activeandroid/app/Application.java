// Stands in for ActiveAndroid's Application (com.activeandroid, not served by any registry): opens the app's database
// (and closes it when the app ends, where the platform tells).
package com.activeandroid.app;

import com.activeandroid.TableInfo;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TableInfo.open(this);
    }

    @Override
    public void onTerminate() {
        TableInfo.close();
        super.onTerminate();
    }

}
