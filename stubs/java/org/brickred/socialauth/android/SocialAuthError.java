// Stands in for SocialAuth for Android's SocialAuthError (org.brickred.socialauth.android, not served by any registry).
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {

    public SocialAuthError(String message, Exception cause) {
        super(message, cause);
    }

}
