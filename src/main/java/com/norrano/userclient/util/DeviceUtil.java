/*
 * Device helpers: whether a package is installed, and a bitmap turned into PNG bytes.
 */
package com.norrano.userclient.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DeviceUtil {

    public static boolean isPackageInstall(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only. The call throws NameNotFoundException when the
            // package is not installed, and that maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * PNG bytes of bmp; recycles bmp afterwards when recycle is true.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored for it.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            // The bytes are already in output, so recycling here does not change the result.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
