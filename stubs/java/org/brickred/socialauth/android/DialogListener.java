// Stands in for SocialAuth for Android's DialogListener (org.brickred.socialauth.android, not served by any
// registry): what SocialAuthAdapter.authorize reports.
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {

    /** Signed in; {@code values} holds "provider", the provider's name. */
    void onComplete(Bundle values);

    void onError(SocialAuthError error);

    /** The sign-in dialog's Cancel button. */
    void onCancel();

    /** The sign-in dialog left with Back. */
    void onBack();

}
