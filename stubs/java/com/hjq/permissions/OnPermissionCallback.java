package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the unserved com.hjq.permissions library: the result of a request, split into
 * what is granted and what is still denied.
 */
public interface OnPermissionCallback {

    void onResult(List<String> grantedList, List<String> deniedList);
}
