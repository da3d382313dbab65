/*
 * Gives the intro library a slide whose view comes from custom_slide, with its background and
 * button colours set here.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import agency.tango.materialintroscreen.SlideFragment;

import com.synorio.touchretouchwithguide.R;

/**
 * The second intro slide, with its own layout: how to remove an object.
 */
public class CustomSlideFragment extends SlideFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.custom_slide, container, false);
    }

    @Override
    public int backgroundColor() {
        // Both colour methods return resource ids, not colour values.
        return R.color.colorPrimaryDark;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorPrimary;
    }
}
