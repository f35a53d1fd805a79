// Stands in for TakePhoto 4.1's TakePhoto: picks a gallery image, crops, scales and compresses it into a file.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhoto {
    private static final int PICK_REQUEST = 7001;
    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private Uri outUri;
    private CropOptions cropOptions;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    /** With enable, picked images are scaled to maxPixel and compressed to about maxSize KB. */
    public void onEnableCompress(CompressConfig config, boolean enable) {
        compressConfig = enable ? config : null;
    }

    /** Opens the gallery; the picked image is cropped to the options' aspect and saved as JPEG to outUri (a file Uri). */
    public void onPickFromGalleryWithCrop(Uri outUri, CropOptions options) {
        this.outUri = outUri;
        cropOptions = options;
        // TakePhoto itself follows the pick with a crop screen, its own or the system's, where the
        // user frames the image; this stub shows no such screen and always crops the centre in
        // save, whatever setWithOwnCrop was given.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_REQUEST);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            activity.takeCancel();
            return;
        }
        TResult result = new TResult(new TImage(outUri.getPath()));
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            activity.takeFail(result, "no image picked");
            return;
        }
        try {
            save(data.getData());
        } catch (IOException e) {
            activity.takeFail(result, e.getMessage());
            return;
        }
        activity.takeSuccess(result);
    }

    private void save(Uri picked) throws IOException {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(picked)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("unreadable image: " + picked);
        }
        // Central crop to aspectX:aspectY.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int ax = cropOptions.getAspectX();
        int ay = cropOptions.getAspectY();
        int cw = w;
        int ch = h;
        if ((long) w * ay > (long) h * ax) {
            cw = h * ax / ay;
        } else {
            ch = w * ay / ax;
        }
        bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (compressConfig != null && Math.max(cw, ch) > compressConfig.getMaxPixel()) {
            float scale = (float) compressConfig.getMaxPixel() / Math.max(cw, ch);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(cw * scale), Math.round(ch * scale), true);
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // With compression on, lower the quality until the JPEG fits maxSize KB (or quality reaches 10).
        while (compressConfig != null && out.size() > compressConfig.getMaxSize() * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream file = new FileOutputStream(outUri.getPath())) {
            out.writeTo(file);
        }
    }
}
