package com.valvifen.head.call.video;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from Chat_Room; nothing in the app gives it content of its own yet. */
public class Waiting_video extends AppCompatActivity {
}
