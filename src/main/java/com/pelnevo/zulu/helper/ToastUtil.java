/*
 * Shows short toasts through the application Context from MainApplication.get(), so callers need
 * no Activity; the resource-id overload and showError first resolve a string resource and then
 * take the same path.
 */
package com.pelnevo.zulu.helper;

import android.widget.Toast;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.MainApplication;

public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(MainApplication.get(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(MainApplication.get().getString(resId));
    }

    public static void showError() {
        show(R.string.co_loi_xay_ra);
    }
}
