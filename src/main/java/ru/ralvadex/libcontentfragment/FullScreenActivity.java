/*
 * Opens a screen showing one article image across the whole display, titled from the intent;
 * newIntent builds the intent that onCreate reads back.
 */
package ru.ralvadex.libcontentfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.theme.ThemedActivity;
import app.theme.ViewIds;

/**
 * Shows one image of an article over the whole screen: an http address, or a drawable name.
 */
public class FullScreenActivity extends ThemedActivity {

    public static Intent newIntent(Context context, String title, String imageSource) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        // The keys "title" and "src" must match the ones onCreate reads.
        intent.putExtra("title", title);
        intent.putExtra("src", imageSource);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        setTitle(getIntent().getStringExtra("title"));
        String src = getIntent().getStringExtra("src");
        ImageView imageView = findViewById(ViewIds.fullImageView);
        // src must not be null; any value starting with http, https included, goes to Glide, and
        // any other is looked up as a drawable name in the app's package, where an unknown name
        // gives id 0.
        if (src.startsWith("http")) {
            Glide.with(this).load(src).into(imageView);
        } else {
            imageView.setImageResource(getResources().getIdentifier(src, "drawable", getPackageName()));
        }
    }
}
