package com.games.earnmoneywithcards;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Screen shown after a wrong card. It only shows its text.
 */
public class Lose extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose);
    }
}
