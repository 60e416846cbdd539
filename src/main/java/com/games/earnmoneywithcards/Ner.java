package com.games.earnmoneywithcards;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Screen shown after winning Level5. It only shows its text.
 */
public class Ner extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ner);
    }
}
