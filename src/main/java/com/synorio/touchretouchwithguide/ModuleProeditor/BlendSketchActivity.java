/*
 * Shows the picture held in CommonUtilities.Orizanal under a grid of 21 effect thumbnails. Tapping
 * a thumbnail copies its colour filter onto the large view, so the effect stays a display setting
 * until Save. Save draws Orizanal through that same filter into a new bitmap, stores it in
 * CommonUtilities.FinalBitmap and writes it with Glob.saveImage.
 */
package com.synorio.touchretouchwithguide.ModuleProeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.Activity.EffectAdpter;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pro Edit: shows the cropped picture (CommonUtilities.Orizanal) with the effect thumbnails below
 * it. A tapped effect is applied to the picture, and Save writes the result.
 */
public class BlendSketchActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageView picture;

    public static void startWithUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(activity, BlendSketchActivity.class).setData(uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blend_sketch);
        picture = findViewById(R.id.picture);
        // Orizanal must be set before this screen starts; Save reads it again for its width,
        // height and pixels.
        picture.setImageBitmap(CommonUtilities.Orizanal);

        // No effect, then effects 1 to 20, each shown on the same thumbnail
        GridView effects = findViewById(R.id.effects);
        effects.setAdapter(new EffectAdpter(this, new ArrayList<>(Collections.nCopies(21, R.drawable.effect_thumb))));
        effects.setOnItemClickListener(this);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
    }

    /** The tapped thumbnail carries its effect's colour filter: the picture takes the same. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Whatever filter the tapped thumbnail's image view holds is set on the large view, so the
        // picture shows what the thumbnail shows.
        picture.setColorFilter(((ImageView) view.findViewById(R.id.effect)).getColorFilter());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.saveBtn) {
            Bitmap original = CommonUtilities.Orizanal;
            // A fresh bitmap at Orizanal's own size, so the effect is saved at full resolution
            // rather than at the view's display size; each save replaces FinalBitmap.
            CommonUtilities.FinalBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The view's current filter, set by the last thumbnail tap, is what gets baked into
            // the pixels.
            paint.setColorFilter(picture.getColorFilter());
            new Canvas(CommonUtilities.FinalBitmap).drawBitmap(original, 0, 0, paint);
            Glob.saveImage(this, CommonUtilities.FinalBitmap);
        } else {
            // Any other registered click, here only back, closes the screen.
            finish();
        }
    }
}
