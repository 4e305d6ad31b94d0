/*
 * commitNow throws IllegalStateException once the activity's state has been saved, and a
 * transaction committed this way cannot be added to the back stack.
 */
package com.calretor.ehscheck.utils.scan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ActivityUtils {

    /**
     * Adds a fragment without a view. commitNow attaches it at once, so the caller can start the
     * scan right away.
     */
    public static void addNoUiFgToActivity(FragmentManager fragmentManager, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .add(fragment, tag)
                .commitNow();
    }
}
