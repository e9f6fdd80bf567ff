/*
 * Only inflates activity_gachapon. It extends AppCompatActivity directly, so the base class's
 * tracker calls never run here.
 */
package com.app.textbookgacha.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.textbookgacha.R;

public class GachaponActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gachapon);
    }
}
