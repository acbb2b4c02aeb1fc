/*
 * Base class that stores the activity itself in a field for subclasses.
 */
package app.web;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: keeps the activity as the {@code context} its subclasses use.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only here, so context stays null until a subclass has called super.onCreate.
        context = this;
    }
}
