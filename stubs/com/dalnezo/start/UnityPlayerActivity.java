// Stand-in for the game's Unity player (the Unity engine, not rebuilt): the splash's next
// screen, which only shows that it has opened.
package com.dalnezo.start;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("UnityPlayerActivity");
        setContentView(view);
    }
}
