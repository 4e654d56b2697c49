/*
 * Hosts the app's fragments in one container and shows a TextView as the action bar title, which
 * fragments change through the static setActionbarTitle. A fresh start adds CategoryFragment. The
 * options menu either replaces the container with AboutFragment on the back stack or starts the
 * rate-us and more-apps intents that Commons builds.
 */
package com.renvania;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.renvania.category.CategoryFragment;

public class MainActivity extends FragmentActivity {

    public static int selectedPosition;
    // The action bar shows this view as its title, so the fragments can set its typeface.
    private static TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // txtTitle is static and replaced on every onCreate, so setActionbarTitle always writes to
        // the newest activity's bar; a call before any onCreate hits a null field and throws
        // NullPointerException.
        txtTitle = new TextView(getActionBar().getThemedContext());
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(txtTitle);

        // After recreation the fragment manager restores the container's fragment itself, so
        // adding here again would stack a second CategoryFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, new CategoryFragment()).commit();
        }
    }

    public static void setActionbarTitle(String title, Typeface typeface) {
        txtTitle.setText(title);
        txtTitle.setTypeface(typeface);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_about:
                // The back-stack entry lets Back pop About and return to Home.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new AboutFragment())
                        .addToBackStack(AboutFragment.TAG).commit();
                return true;
            case R.id.action_rate_us:
                startActivity(new Commons(this).getRateUsIntent());
                return true;
            case R.id.action_more_apps:
                startActivity(new Commons(this).getMoreAppsIntent());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
