/*
 * Shows the activity__facebook layout on creation and nothing else; it holds no state or handlers
 * of its own.
 */
package com.app.vianet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Activity_Facebook extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__facebook);
    }
}
