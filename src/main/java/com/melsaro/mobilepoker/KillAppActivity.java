package com.melsaro.mobilepoker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This is activity, that is only purpose is to kill running app.
 */
public class KillAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once and also drops the task from recents, so launching this activity ends
        // the visible app.
        finishAndRemoveTask();
    }
}
