/*
 * Callback handed the dialog whose button or message was tapped.
 */
package me.drakeet.materialdialog;

import android.app.Dialog;

public interface DialogClickListener {
    void onClick(Dialog dialog);
}
