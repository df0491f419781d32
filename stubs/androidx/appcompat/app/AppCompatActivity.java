// Stand-in for androidx.appcompat's AppCompatActivity, which no registry reached here serves.
// The app uses nothing of it beyond Activity's own members.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
