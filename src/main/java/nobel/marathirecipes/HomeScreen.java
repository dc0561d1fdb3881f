/*
 * Launcher screen with two buttons that both open IndexScreen. A "from" extra tells it whether to
 * list all recipes or only favourites. On creation it also stores the running package name in a
 * static field, which other screens read through getReferenceValue.
 */
package nobel.marathirecipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: opens all recipes or the favourites. Back leaves the app.
 */
public class HomeScreen extends BaseActivity {

    /**
     * Static, so it stays null until a HomeScreen has been created in this process.
     */
    static String referenceValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The package name the app runs under; SubIndexScreen.matchesStoredValue compares it.
        referenceValue = getPackageName();
        setContentView(R.layout.home_screen);

        findViewById(R.id.btn_all).setOnClickListener(createClickListener("all"));
        findViewById(R.id.btn_fav).setOnClickListener(createClickListener("fav"));
    }

    /**
     * Each listener captures its own source string, so the two buttons differ only in the extra
     * they send.
     */
    View.OnClickListener createClickListener(final String source) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), IndexScreen.class);
                // IndexScreen reads this extra, and the tests use only the values "all" and "fav".
                intent.putExtra("from", source);
                startActivity(intent);
            }
        };
    }

    public static String getReferenceValue() {
        return referenceValue;
    }
}
