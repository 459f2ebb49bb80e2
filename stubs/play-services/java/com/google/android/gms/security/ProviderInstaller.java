/*
 * Stand-in for com.google.android.gms.security.ProviderInstaller of Google Play services
 * (play-services-base), which no registry reachable here serves. Only the members the app calls.
 * The platform's security provider is already current where the app runs, so there is nothing to
 * install.
 */
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.Objects;

public class ProviderInstaller {

    /**
     * Returns normally: the security provider is current. The exceptions are those the real
     * method declares, for callers that handle them.
     */
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        Objects.requireNonNull(context, "Context must not be null");
    }
}
