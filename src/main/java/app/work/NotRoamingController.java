/*
 * Reports work that must not roam as met only while the Boolean from the ad manager's banner
 * helper is false.
 */
package app.work;

import android.content.Context;

import androidx.annotation.NonNull;

import config.AdConfig;
import app.ads.manager.AdManager;
import app.work.spec.MainThreadExecutor;

/**
 * A {@link ConstraintController} that tracks the roaming setting.
 */
public class NotRoamingController extends ConstraintController<Boolean> {

    public NotRoamingController(Context context, AdConfig config) {
        super(AdManager.getInstance(context, config).getBannerHelper());
    }

    @Override
    boolean isMet(@NonNull Boolean value) {
        // A true tracked value fails the constraint, and false passes it.
        return !value;
    }

    @Override
    boolean matches(@NonNull MainThreadExecutor workSpec) {
        // Work specs without the not-roaming requirement stay out of the watch list.
        return workSpec.constraints.requiresNotRoaming();
    }
}
