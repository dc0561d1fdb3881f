/*
 * Activity base whose getActivity returns the instance itself, so subclasses can pass it as a
 * Context to adapters, intents and the database.
 */
package nobel.marathirecipes;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }

}
