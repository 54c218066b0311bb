/*
 * Configuration export that stores selected URL settings in shared preferences. Only categories
 * named URL or Settings pass on to their items. Each item compares its name with five known keys
 * and saves defaultValue through the matching SharedPrefsUtils setter, and unmatched names are
 * skipped. The Context needed for storage travels in the first extra parameter.
 */
package com.telbezo.webapiclient.appdata;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telbezo.utils.SharedPrefsUtils;

import java.util.List;

public class ConfigurationCategoryExport extends BaseExport {

    @SerializedName("name")
    public String name;

    @SerializedName("configurationItems")
    public List<ConfigurationItem> configurationItems;

    public void apply(Object... extraParams) {
        // Iterate through the configuration items in this category.
        if (this.name.equals("URL") || this.name.equals("Settings")) {
            for (ConfigurationItem configurationItem : this.configurationItems) {
                configurationItem.apply(extraParams);
            }
        }
    }

    public static class ConfigurationItem extends BaseExport {

        @SerializedName("name")
        public String name;

        @SerializedName("defaultValue")
        public String defaultValue;

        public void apply(Object... extraParams) {
            // extraParams[0] must be a Context. The cast runs before the name checks, so even an
            // item with an unknown name needs it.
            Context context = (Context)extraParams[0];
            if (this.name.equals("link.profile.donationButton")) {
                SharedPrefsUtils.setDonationTemplateUrl(context, this.defaultValue);
            } else if (this.name.equals("link.profile.cashbackButton")) {
                SharedPrefsUtils.setCashbackTemplateUrl(context, this.defaultValue);
            } else if (this.name.equals("link.profile.editButton")) {
                SharedPrefsUtils.setEditTemplateUrl(context, this.defaultValue);
            } else if (this.name.equals("link.image.donationIcon")) {
                SharedPrefsUtils.setDonationSourceIconUrl(context, this.defaultValue);
            } else if (this.name.equals("link.settings.homepage")) {
                SharedPrefsUtils.setHomepageUrl(context, this.defaultValue);
            }
        }
    }
}
