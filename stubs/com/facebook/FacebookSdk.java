// Stand-in for the Facebook SDK's start-up (sign-in and analytics are not rebuilt here).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
