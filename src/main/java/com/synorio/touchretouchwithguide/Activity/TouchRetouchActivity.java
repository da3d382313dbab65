/*
 * Lets the user paint over part of a picture and fills that part from its surroundings. The
 * picture is loaded once, upright and no larger than the screen. A transparent mask bitmap of the
 * same size lies over it in a second ImageView, and touches on that view are mapped to bitmap
 * pixels and drawn as strokes on the mask. Remove fills every marked pixel, writes the result into
 * the picture and clears the mask, so marking and removing can repeat. Save passes the current
 * picture to Glob.saveImage.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Object removal: the finger marks an area over the picture, Remove fills the marked pixels from
 * the pixels around them, and Save writes the picture into the creations folder.
 */
public class TouchRetouchActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    public static final String TOUCHRETOUCH_FOLDER = "TouchRetouch";

    ImageView pictureView, maskView;
    /**
     * picture is the working image that Remove edits in place; mask has the same width and height,
     * so a mask pixel and a picture pixel share coordinates.
     */
    Bitmap picture, mask;
    Canvas maskCanvas;
    Paint brush;
    float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_retouch);
        pictureView = findViewById(R.id.picture);
        maskView = findViewById(R.id.mask);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.removeBtn).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        maskView.setOnTouchListener(this);

        picture = loadPicture();
        // A picture that could not be read or decoded ends the screen before any bitmap is built
        // from it.
        if (picture == null) {
            Toast.makeText(this, "Cannot open the picture", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // ARGB_8888 starts fully transparent; removeMarked treats any pixel with nonzero alpha as
        // marked.
        mask = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(mask);
        brush = new Paint();
        brush.setColor(0x80FF0000);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        // The stroke scales with the picture: a 1000 x 750 picture gives a 40-pixel brush.
        brush.setStrokeWidth(Math.max(picture.getWidth(), picture.getHeight()) / 25f);
        pictureView.setImageBitmap(picture);
        maskView.setImageBitmap(mask);
    }

    /** The intent's picture, turned upright and fitted to the screen, as a mutable bitmap. */
    private Bitmap loadPicture() {
        Bitmap bitmap;
        float degrees = 0;
        try {
            // A URI in the intent's data is read through the content resolver with no rotation;
            // otherwise the picture comes from the picpath extra, turned by the degrees in
            // picorient.
            if (getIntent().getData() != null) {
                InputStream in = getContentResolver().openInputStream(getIntent().getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("picpath"));
                degrees = Float.parseFloat(getIntent().getStringExtra("picorient"));
            }
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        // A quarter turn swaps width and height, so the fit is worked out on the turned size.
        boolean turned = degrees % 180 != 0;
        int width = turned ? bitmap.getHeight() : bitmap.getWidth();
        int height = turned ? bitmap.getWidth() : bitmap.getHeight();
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Scale is capped at 1, so small pictures are never enlarged. Example: a 4000 x 3000 photo
        // turned 90 degrees is 3000 x 4000; on a 1080 x 1920 screen the factors are 0.36 and 0.48,
        // so it becomes 1080 x 1440.
        float scale = Math.min(1f, Math.min((float) display.widthPixels / width, (float) display.heightPixels / height));
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        // createBitmap rotates then scales with filtering; the copy is a mutable ARGB_8888 bitmap,
        // which setPixels in removeMarked needs.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
                .copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Finger strokes mark the area to remove. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        Matrix toPicture = new Matrix();
        // Inverting the view's image matrix turns view coordinates into mask pixels. Example: with
        // the bitmap shown at half size and shifted 20 pixels right, a touch at x 120 maps to x
        // 200.
        maskView.getImageMatrix().invert(toPicture);
        toPicture.mapPoints(point);
        // A new touch starts at the finger itself, so its first segment is a round dot rather than
        // a line from the last stroke's end.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        maskCanvas.drawLine(lastX, lastY, point[0], point[1], brush);
        lastX = point[0];
        lastY = point[1];
        maskView.invalidate();
        return true;
    }

    /**
     * Fills every marked pixel with the average of its unmarked neighbours, ring by ring from the
     * edge of the marked area inward, then clears the mark.
     */
    void removeMarked() {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] pixels = new int[width * height], marks = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        mask.getPixels(marks, 0, width, 0, 0, width, height);
        boolean[] known = new boolean[pixels.length];
        ArrayList<Integer> unknown = new ArrayList<>();
        for (int i = 0; i < pixels.length; i++) {
            known[i] = Color.alpha(marks[i]) == 0;
            if (!known[i]) {
                unknown.add(i);
            }
        }
        // Each pass fills every unknown pixel that touches a known one among its up to eight
        // neighbours; the rest wait. A marked band 6 pixels wide, with known pixels on both sides,
        // is filled in 3 passes.
        while (!unknown.isEmpty()) {
            ArrayList<Integer> filled = new ArrayList<>(), rest = new ArrayList<>();
            for (int i : unknown) {
                int x = i % width, y = i / width, red = 0, green = 0, blue = 0, count = 0;
                for (int ny = Math.max(0, y - 1); ny <= Math.min(height - 1, y + 1); ny++) {
                    for (int nx = Math.max(0, x - 1); nx <= Math.min(width - 1, x + 1); nx++) {
                        int j = ny * width + nx;
                        if (known[j]) {
                            red += Color.red(pixels[j]);
                            green += Color.green(pixels[j]);
                            blue += Color.blue(pixels[j]);
                            count++;
                        }
                    }
                }
                if (count > 0) {
                    // Integer averages truncate: known reds 90, 120 and 151 give 120. Color.rgb
                    // makes the result opaque.
                    pixels[i] = Color.rgb(red / count, green / count, blue / count);
                    filled.add(i);
                } else {
                    rest.add(i);
                }
            }
            if (filled.isEmpty()) {
                // The whole picture is marked: there is nothing to fill from
                break;
            }
            // New pixels become known only after the whole pass, so each pass reads only values
            // known at its start and the result does not depend on list order.
            for (int i : filled) {
                known[i] = true;
            }
            unknown = rest;
        }
        picture.setPixels(pixels, 0, width, 0, 0, width, height);
        mask.eraseColor(Color.TRANSPARENT);
        pictureView.invalidate();
        maskView.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.removeBtn:
                removeMarked();
                break;
            case R.id.saveBtn:
                Glob.saveImage(this, picture);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
