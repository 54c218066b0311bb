/*
 * Holds the single user record from the User table, cached in a static field after the first read.
 * Connected providers are kept as one string in which each provider is prefixed by "|", for
 * example "|A|B". The add and remove methods change only that field in memory and do not save it,
 * while signOut clears the session fields and saves.
 */
package com.telbezo.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.telbezo.webapiclient.user.authentificate.AuthProvider;

import java.io.Serializable;

/**
 * The user that's logged into the app
 *
 */
@Table(name = "User")
public class User extends Model implements Serializable {

    public static final String TAG = User.class.getSimpleName();

    private static final String CONNECTED_PROVIDERS_SEPARATOR = "|";

    public static final String DB_UUID = "Uuid";
    public static final String DB_DEVICE_UID = "DeviceUid";
    public static final String DB_TOKEN = "Token";
    public static final String DB_TOKEN_PROVIDER = "TokenProvider";
    public static final String DB_AVATAR_URL = "AvatarUrl";
    public static final String DB_CONNECTED_PROVIDERS_IDS = "ConnectedProvidersIds";
    public static final String DB_RAISED_USER = "RaisedUser";
    public static final String DB_RAISED_USER_MONTHLY = "RaisedUserMonthly";
    public static final String DB_RAISED_TOTAL = "RaisedTotal";

    /**
     * Cache filled by get. Later calls return this same object, so edits to it are seen by every
     * caller.
     */
    private static User user;

    @Column(name = DB_UUID)
    public String uuid;

    @Column(name = DB_DEVICE_UID)
    public String deviceUid;

    @Column(name = DB_TOKEN)
    public String token;

    @Column(name = DB_TOKEN_PROVIDER)
    public AuthProvider tokenProvider;

    @Column(name = DB_AVATAR_URL)
    public String avatarUrl;

    @Column(name = DB_CONNECTED_PROVIDERS_IDS)
    public String connectedProvidersIds;

    @Column(name = DB_RAISED_USER)
    public float raisedUser;

    @Column(name = DB_RAISED_USER_MONTHLY)
    public float raisedUserMonthly;

    @Column(name = DB_RAISED_TOTAL)
    public float raisedTotal;

    /**
     * Queries only while the cache is null, so when no row is stored it queries again on every
     * call.
     */
    public static User get() {
        if (user == null) {
            user = new Select()
                    .from(User.class)
                    .executeSingle();
        }
        return user;
    }

    /**
     * Appends "|" plus the provider unless it is already present, so null becomes "|A" and then
     * "|A|B".
     */
    public void addConnectedProvider(AuthProvider provider) {
        if (!isProviderConnected(provider)) {
            String newProviders = connectedProvidersIds != null ?
                    connectedProvidersIds : "";
            newProviders += CONNECTED_PROVIDERS_SEPARATOR + provider;
            connectedProvidersIds = newProviders;
        }
    }

    /**
     * Substring test for "|" plus the provider; false when nothing is stored.
     */
    public boolean isProviderConnected(AuthProvider provider) {
        return connectedProvidersIds != null ?
                connectedProvidersIds.contains(CONNECTED_PROVIDERS_SEPARATOR + provider)
                : false;

    }

    /**
     * Removes every occurrence of "|" plus the provider; the field must be non-null.
     */
    public void removeConnectedProvider(AuthProvider provider) {
        connectedProvidersIds = connectedProvidersIds.replace(CONNECTED_PROVIDERS_SEPARATOR + provider, "");
    }

    /**
     * Splitting "|A|B" on the escaped separator gives "", A and B, so index 1 is the first stored
     * provider. Returns null when none is stored.
     */
    public AuthProvider getOtherConnectedProvider() {
        String[] connectedProviders = connectedProvidersIds.split("\\" + CONNECTED_PROVIDERS_SEPARATOR);
        return connectedProviders.length > 1 ? AuthProvider.fromLabel(connectedProviders[1]) : null;
    }

    /**
     * Resets uuid to deviceUid, clears the token, provider and avatar, deletes all profile items
     * and saves. Connected providers and raised amounts are kept.
     */
    public void signOut() {
        uuid = deviceUid;
        tokenProvider = null;
        token = null;
        avatarUrl = null;
        UserProfileItem.deleteAll();
        this.save();
    }

}
