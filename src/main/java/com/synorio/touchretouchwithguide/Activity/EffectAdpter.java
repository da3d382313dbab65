/*
 * Backs a list or grid widget with one image row per drawable resource id in the list it is given,
 * and tints or filters each image through the Effects helper. getView inflates or reuses a row,
 * sets the drawable for the position and then applies the effect that matches that position, so
 * row n previews effect n. The row count comes from the list's size.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Effects;

import java.util.ArrayList;

public class EffectAdpter extends BaseAdapter {
    Context context;
    /**
     * The empty list set here is replaced in the constructor, so the adapter holds the caller's
     * own list object and reflects its contents as they are when rows are bound.
     */
    ArrayList<Integer> effectResIds = new ArrayList<Integer>();

    public EffectAdpter(Context context, ArrayList<Integer> effectResIds) {
        this.context = context;
        this.effectResIds = effectResIds;
    }

    @Override
    public int getCount() {
        // One row per resource id, so a list of 21 ids gives positions 0 to 20.
        return effectResIds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Shared across calls, so it only refers to the image view of the row bound most recently.
     */
    private ImageView effct;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the widget offers no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.effect, null);
        }
        // Look up the image view of the view actually being bound, also when it is recycled
        effct = convertView.findViewById(R.id.effect);

        // The picture is set first, so the effect below acts on this position's own image.
        effct.setImageResource(effectResIds.get(position));

        // Position picks the effect: 0 calls applyEffectNone and each n from 1 to 20 calls
        // applyEffectn, so position 3 runs applyEffect3; positions above 20 get no effect call.
        if (position == 0) {
            Effects.applyEffectNone(effct);
        }
        if (position == 1) {
            Effects.applyEffect1(effct);
        }
        if (position == 2) {
            Effects.applyEffect2(effct);
        }
        if (position == 3) {
            Effects.applyEffect3(effct);
        }
        if (position == 4) {
            Effects.applyEffect4(effct);
        }
        if (position == 5) {
            Effects.applyEffect5(effct);
        }
        if (position == 6) {
            Effects.applyEffect6(effct);
        }
        if (position == 7) {
            Effects.applyEffect7(effct);
        }
        if (position == 8) {
            Effects.applyEffect8(effct);
        }
        if (position == 9) {
            Effects.applyEffect9(effct);
        }
        if (position == 10) {
            Effects.applyEffect10(effct);
        }
        if (position == 11) {
            Effects.applyEffect11(effct);
        }
        if (position == 12) {
            Effects.applyEffect12(effct);
        }
        if (position == 13) {
            Effects.applyEffect13(effct);
        }
        if (position == 14) {
            Effects.applyEffect14(effct);
        }
        if (position == 15) {
            Effects.applyEffect15(effct);
        }
        if (position == 16) {
            Effects.applyEffect16(effct);
        }
        if (position == 17) {
            Effects.applyEffect17(effct);
        }
        if (position == 18) {
            Effects.applyEffect18(effct);
        }
        if (position == 19) {
            Effects.applyEffect19(effct);
        }
        if (position == 20) {
            Effects.applyEffect20(effct);
        }


        return convertView;
    }

    static class Viewholder {

    }

}
