/*
 * Helpers for camera and gallery images: shrink a picture file so neither side exceeds MAX_SIZE,
 * create a timestamped JPEG file in the app's pictures directory, turn a File into a Uri other
 * apps can open, render any Drawable into a Bitmap, and build a running progress spinner.
 * createImageFile and getTempFilePath share the static tempFilePath, so getTempFilePath returns
 * null until createImageFile has run, and each new file overwrites the previous path.
 */
package com.lorlelio.driver3.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {
    private final static String LOG_TAG = "IMAGE_UTIL";
    /**
     * Upper bound in pixels for both the width and the height of a bitmap returned by
     * getScaledBitmap.
     */
    private final static int MAX_SIZE = 1280;
    private static final String CACHE_DIR = "rtm_image_disk_cache";
    /**
     * Absolute path of the file most recently made by createImageFile; static, so it is shared by
     * every caller in the process.
     */
    private static String tempFilePath;

    /**
     * Decodes in three steps: read only the bounds, decode subsampled by a power of two, then
     * scale exactly so the longer side becomes MAX_SIZE.
     */
    static Bitmap getScaledBitmap(String path) throws IllegalArgumentException {
        Log.d(LOG_TAG, "img path = " + path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // only get pic bounds
        BitmapFactory.decodeFile(path, options);

        float src_w = options.outWidth;
        float src_h = options.outHeight;

        Log.d(LOG_TAG, "src_w = " + src_w + " src_h = " + src_h);


        // Example: a 4000x3000 image gives max(3.125, 2.34) = 3.125.
        float scale_coefficient = Math.max(src_w / MAX_SIZE, src_h / MAX_SIZE);
        Log.d(LOG_TAG, String.format(Locale.ROOT, "scale_coefficient = %.4f", scale_coefficient));
        // An image already within MAX_SIZE keeps its own size and is never enlarged.
        if (scale_coefficient < 1.0)
            scale_coefficient = 1.0f;

        options.inSampleSize = 1; // pre-shrinking

        Log.d(LOG_TAG, String.format(Locale.ROOT, "options.inSampleSize = %d", options.inSampleSize));

        // Doubles the sample size while it stays at or below half the coefficient, so the
        // subsampled bitmap is never smaller than the target; for 3.125 it stops at 2, decoding
        // 2000x1500 before the final scale to 1280x960.
        while (scale_coefficient >= (options.inSampleSize * 2)) { // optimal pre-shrinking
            options.inSampleSize *= 2;
            Log.d(LOG_TAG, String.format(Locale.ROOT, "options.inSampleSize = %d", options.inSampleSize));

        }


        options.inJustDecodeBounds = false; // decode bitmap with inSampleSize set
        // RGB_565 takes half the memory of ARGB_8888 but drops the alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap unscaled_bmp = BitmapFactory.decodeFile(path, options);

        // Target sizes come from the original dimensions, not the subsampled ones; the small
        // epsilon keeps a float result such as 1279.9999 from truncating to 1279.
        return Bitmap.createScaledBitmap(unscaled_bmp, (int) (src_w / scale_coefficient + 0.0001f), (int) (src_h / scale_coefficient + 0.0001f), false);
    }

    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("SS_ss_mm_HH_dd_MM_yyyy", Locale.US).format(new Date());
        String imageFileName = timeStamp;
        // getExternalFilesDir can return null when external storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        tempFilePath = image.getAbsolutePath();
        return image;
    }

    public static String getTempFilePath() {
        return tempFilePath;
    }

    public static Uri getFileURI(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly rather than copied, so changes to the
     * result affect the drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, such as plain colors, report -1, so a 1x1 bitmap is
        // used instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable over the whole canvas; this also changes the drawable's own
        // bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a green spinner that is already started, so the caller does not need to call start.
     */
    public static CircularProgressDrawable circularProgressDrawable(Context context){
        int color = Color.parseColor("#00AD5A");
        int[] colors = {color};
        CircularProgressDrawable loadingProgress = new CircularProgressDrawable(context);
        loadingProgress.setStrokeWidth(15f);
        loadingProgress.setCenterRadius(100f);
        loadingProgress.setColorSchemeColors(colors);
        loadingProgress.start();
        return loadingProgress;
    }
}
