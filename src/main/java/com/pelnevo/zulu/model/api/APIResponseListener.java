/*
 * Receives a request's start, then either its decoded data or an error code and message.
 */
package com.pelnevo.zulu.model.api;

import android.support.annotation.NonNull;

public interface APIResponseListener<T> {
    void onStart();
    void onSuccessful(@NonNull T data);
    void onFail(int errorCode, String errorMessage);
}
