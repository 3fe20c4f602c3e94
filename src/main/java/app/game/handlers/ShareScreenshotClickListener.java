/*
 * Shares a screenshot of the game screen through the system chooser. The click draws the binding's
 * root layout into an ARGB_8888 bitmap the size of the view and writes it as PNG to
 * images/image.png in the app cache. It wraps that file in a FileProvider URI whose authority is
 * the package name plus ".provider". It then sends the image and a share text in a send intent. An
 * IOException while writing is printed and the share is dropped.
 */
package app.game.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class ShareScreenshotClickListener implements View.OnClickListener {
    public final GameFragment fragment;

    public ShareScreenshotClickListener(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        GameFragment gameFragment = this.fragment;
        // Before Android 10, without the permission, the click only requests it (request code
        // 764) and returns, so sharing needs another tap after it is granted. From Android 10 on
        // it is not asked: recent versions never grant it, and the app's own cache needs none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(gameFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(gameFragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 764);
            return;
        }
        View rootLayout = gameFragment.getBinding().rootLayout;
        Context context = gameFragment.requireContext();
        // Bitmap.createBitmap throws IllegalArgumentException if the view's width or height is
        // zero, for example before the view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(rootLayout.getWidth(), rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = rootLayout.getBackground();
        if (background != null) {
            // The background is painted first and the view then draws itself on top. When there is
            // no background, the canvas is filled with the fixed colour so the PNG has no
            // transparent areas.
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.parseColor("#984E37"));
        }
        rootLayout.draw(canvas);
        try {
            File imagesDir = new File(context.getCacheDir(), "images");
            imagesDir.mkdirs();
            // The file name is fixed, so each share overwrites the previous image.
            FileOutputStream fileOutputStream = new FileOutputStream(imagesDir + "/image.png");
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            File imageFile = new File(new File(context.getCacheDir(), "images"), "image.png");
            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // covers the file's path. That exception is not caught by the IOException handler.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(uri, "image/png");
            // The share_text string is formatted with the package name as its argument.
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, context.getPackageName()));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Every app that can take the send intent is granted read and write access to the URI.
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The chooser makes the user pick a target app each time instead of reusing a default.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_app)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
