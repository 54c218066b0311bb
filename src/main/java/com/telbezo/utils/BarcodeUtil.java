/*
 * Rewrites a barcode image URL so that its requested width and height scale with the screen width.
 */
package com.telbezo.utils;

import android.content.Context;
import android.net.Uri;

public class BarcodeUtil {

    public static String getSizedBarcodeUrl(Context context, String barcodeUrl) {
        Uri uri;
        // Input not starting with "https" is treated as a wrapper whose "url" query parameter
        // holds the real barcode URL.
        if (!barcodeUrl.startsWith("https")) {
            uri = Uri.parse(Uri.parse(barcodeUrl).getQueryParameter("url"));
        } else {
            uri = Uri.parse(barcodeUrl);
        }
        float ratio = 0.5f;
        float width = 0.6f;
        // On a 1080 px wide screen a QR code requests 432x432 (40%, square), and any other format
        // requests 648x324 (60%, half as tall).
        if ("qr_code".equals(uri.getQueryParameter("format"))) {
            ratio = 1f;
            width = 0.4f;
        }
        int targetWidth = (int) (width * context.getResources().getDisplayMetrics().widthPixels);
        String w = Integer.toString(targetWidth);
        String h = Integer.toString((int) (targetWidth * ratio));
        return uri.buildUpon().appendQueryParameter("width", w).appendQueryParameter("height", h).toString();
    }
}
