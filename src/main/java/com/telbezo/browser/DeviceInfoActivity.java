/*
 * Fills a list with one name/value row for each device or app fact: manufacturer, model, Android
 * release, API level, screen size, density and app version. The screen figures come from the
 * display's real metrics, read once in onCreate. addRow inflates each row and adds it in the order
 * of the calls.
 */
package com.telbezo.browser;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.utils.FontUtils;

/**
 * Device and app facts, opened by typing about:device.
 */
public class DeviceInfoActivity extends BaseActivity {

    public static final String TAG = DeviceInfoActivity.class.getSimpleName();

    private ViewGroup items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        items = (ViewGroup) findViewById(R.id.device_info_items);

        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full panel, including system bar areas; for example, a
        // 1080×2340 panel reads 1080×2340.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        addRow(R.string.device_info_manufacturer, Build.MANUFACTURER);
        addRow(R.string.device_info_model, Build.MODEL);
        addRow(R.string.device_info_android_version, Build.VERSION.RELEASE);
        addRow(R.string.device_info_api_level, String.valueOf(Build.VERSION.SDK_INT));
        addRow(R.string.device_info_screen_size,
                getString(R.string.device_info_screen_size_value, metrics.widthPixels, metrics.heightPixels));
        // The density text receives the dpi as an int and the scale factor as a float, for example
        // 480 and 3.0.
        addRow(R.string.device_info_screen_density,
                getString(R.string.device_info_screen_density_value, metrics.densityDpi, metrics.density));
        addRow(R.string.device_info_app_version, getAppVersion());
    }

    /**
     * Returns null if the package manager cannot find this app's own package; the row then shows
     * an empty value.
     */
    private String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void addRow(int nameId, String value) {
        // Inflated against the container for its layout params, and attached only by the addView
        // call below.
        View row = getLayoutInflater().inflate(R.layout.item_info_row, items, false);
        ((TextView) row.findViewById(R.id.info_row_name)).setText(nameId);
        ((TextView) row.findViewById(R.id.info_row_value)).setText(value);
        FontUtils.applyFonts(row);
        items.addView(row);
    }
}
