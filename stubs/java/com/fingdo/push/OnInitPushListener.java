package com.fingdo.push;

/**
 * Plain stand-in for the unserved com.fingdo.push vendor push wrapper: told the device token
 * once push is registered.
 */
public interface OnInitPushListener {

    void onSuccess(String token);
}
