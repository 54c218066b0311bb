/*
 * Reads and writes app settings in the private "shared_prefs" file: terms acceptance, data
 * version, homepage and several URL templates, all through generic typed getters and setters.
 * Getters fall back to defaults: false, 0, or string resources for the homepage and the cashback
 * and edit templates. Every setter commits synchronously.
 */
package com.telbezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbezo.model.User;
import com.telbezo.R;

public class SharedPrefsUtils {

    public static boolean isTermsAccepted(Context context) {
        return getBooleanPref(context, "accepted_terms", false);
    }

    public static void setTermsAccepted(Context context, boolean wereAccepted) {
        setBooleanPref(context, "accepted_terms", wereAccepted);
    }

    public static int getDataVersion(Context context) {
        return getIntPref(context, "data_version", 0);
    }

    public static void setDataVersion(Context context, int version) {
        setIntPref(context, "data_version", version);
    }

    public static void setDonationSourceIconUrl(Context context, String url) {
        setStringPref(context, "url_donation_source_icon", url);
    }

    public static String getHomepageUrl(Context context) {
        String url = getStringPref(context, "url_homepage", null);
        // An absent key falls back to default_homepage; setHomepageUrl(null) removes the key,
        // because putString treats null as removal, which brings the default back.
        return url == null ? context.getResources().getString(R.string.default_homepage) : url;
    }

    public static void setHomepageUrl(Context context, String url) {
        setStringPref(context, "url_homepage", url);
    }

    public static void setDonationTemplateUrl(Context context, String url) {
        setStringPref(context, "url_template_donation", url);
    }

    public static String getCashbackTemplateUrl(Context context, User user) {
        // Every {tokenProvider} and {token} in the stored or default template is replaced with the
        // user's values, so user, its tokenProvider and its token must be non-null. A stored
        // 'p={tokenProvider}&t={token}' becomes 'p=' plus the provider's toString and '&t=' plus
        // the token.
        return getStringPref(context, "url_template_cashback", context.getString(R.string.default_cashback_template)).replace("{tokenProvider}", user.tokenProvider.toString()).replace("{token}", user.token);
    }

    public static void setCashbackTemplateUrl(Context context, String url) {
        setStringPref(context, "url_template_cashback", url);
    }

    public static String getEditTemplateUrl(Context context, User user) {
        // Same substitution as the cashback template; the default resource is used only when no
        // template has been stored.
        return getStringPref(context, "url_template_edit", context.getString(R.string.default_edit_template)).replace("{tokenProvider}", user.tokenProvider.toString()).replace("{token}", user.token);
    }

    public static void setEditTemplateUrl(Context context, String url) {
        setStringPref(context, "url_template_edit", url);
    }

    private static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    /**
     * A key must be read with the type it was written with, or SharedPreferences throws
     * ClassCastException.
     */
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setIntPref(Context context, String key, int value) {
        // commit writes synchronously on the calling thread, unlike apply.
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void setStringPref(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

}
