/*
 * Entry menu: two buttons open the editor home screen or the saved-pictures screen, and Back goes
 * to ThankyouActivity instead of the previous screen.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.synorio.touchretouchwithguide.R;

/**
 * Start menu: Start opens the home screen, My Creation the saved pictures, and Back the thank-you
 * screen.
 */
public class StartMenu extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_menu);
        findViewById(R.id.startBtn).setOnClickListener(this);
        findViewById(R.id.myCreationBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Start and My Creation leave this menu on the back stack, so returning from them lands
        // here.
        switch (v.getId()) {
            case R.id.startBtn:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.myCreationBtn:
                startActivity(new Intent(this, MyCreation.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish removes the menu, so Back from the thank-you screen does not return to it.
        startActivity(new Intent(this, ThankyouActivity.class));
        finish();
    }
}
