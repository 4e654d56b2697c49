/*
 * Shows a bundled HTML page from the app's assets in a JavaScript-enabled WebView, with a banner
 * ad built from stored ad ids. A non-cancelable progress dialog blocks the screen until the first
 * page finishes loading. Links tapped inside the page show a fullscreen ad and then load in the
 * same WebView. The back key walks the WebView's history first, then needs a second press within
 * two seconds to close the activity. makeFragmentVisible swaps in another fragment and passes it a
 * title and an id.
 */
package com.renvania.category;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvania.BaseFragment;
import com.renvania.Commons;
import com.renvania.MainActivity;
import com.renvania.R;
import com.renvania.Utils;
import com.renvania.util.UserDataPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Static categoryItems and webV are shared by every instance of this fragment, and webV is null
 * while no view of it exists.
 */
public class CategoryFragment extends BaseFragment {
    
    private Typeface tf;
    private ListView listView;
    private TextView txtNoRecordFound;
    private CategoryAdapter categoryAdapter;
    public static final String TAG = "Home";
    Context ctx;
    private MainActivity mainActivity;
    private JSONArray bannerArray;
    private JSONArray fullscreenArray;
    private Commons SC;
    public static ArrayList<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
    /**
     * Defaults that setUserSettings overwrites with the values read from Commons.
     */
    private int textColor = 0, textSize = 16, textStyle = 0;
    private static WebView webV;
    /**
     * Created and shown in onCreateView, then dismissed by onPageFinished or onDestroyView,
     * whichever runs first.
     */
    private ProgressDialog pDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws ClassCastException; onCreateView
        // reads the ad ids through mainActivity, and the lifecycle always runs onAttach before it.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        MainActivity.selectedPosition = 0;
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ctx = getActivity();

        bannerArray = UserDataPreferences.getBannerIds(mainActivity);
        fullscreenArray = UserDataPreferences.getFullscreenIds(mainActivity);
        // Stays true for this fragment's lifetime; onDestroy sets it back to false.
        Utils.loadInterstitial = true;
        // bannerArray is null when no banner ids were saved or the stored string did not parse.
        Utils.ShowAds(view.findViewById(R.id.adViewLayout), getActivity(), 0, bannerArray);

        tf = Typeface.createFromAsset(getActivity().getAssets(), "MANGAL.TTF");
        MainActivity.setActionbarTitle("Home", tf);
        txtNoRecordFound = view.findViewById(R.id.txtNoRecordFound);
        txtNoRecordFound.setTypeface(Utils.fontCambria);

        // Stored in the static field so the static canGoBack and goBack can reach the current
        // page.
        webV = view.findViewById(R.id.webV);
        // Progress dialog
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        WebViewClient myWebClient = new myWebClient();
        // The client is set before loadUrl, so the first page's onPageFinished is sure to dismiss
        // the dialog.
        webV.setWebViewClient(myWebClient);
        webV.getSettings().setJavaScriptEnabled(true);
        // Offline
        webV.loadUrl("file:///android_asset/index.html");

        SC = new Commons(getActivity());
        // The root view must hold focus, or the key listener below never receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Back steps through the page history first, then asks twice before leaving.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (canGoBack()) {
                        goBack();
                    } else {
                        appExit();
                    }
                }
                // Both DOWN and UP of back are consumed so the activity never handles them, but
                // only UP acts, so one press moves back only once.
                return true;
            }
        });

        return view;
    }


    /**
     * This is static so callers can ask without a fragment reference. It returns false while no
     * view exists.
     */
    public static boolean canGoBack() {
        if (webV != null && webV.canGoBack()) {
            return true;
        }
        return false;
    }

    public static void goBack() {
        if (webV != null)
            webV.goBack();
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //On clicking hyperlink inside current page
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true takes the link away from the default handling, and the explicit
            // loadUrl keeps it inside this WebView.
            Utils.ShowFullscreen(ctx);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pDialog.dismiss();
        }
    }

    /**
     * Needs categoryAdapter to exist, so setAdapter must have run first.
     */
    private void setUserSettings() {
        textSize = SC.getTextSize();
        textStyle = SC.getTextStyle();
        textColor = SC.getTextColor();
        categoryAdapter.notifyDataSetChanged();
    }

    boolean doubleBackToExitPressedOnce = false;

    /**
     * On the first call this sets the flag and starts a 2000 ms timer that clears it; a second
     * call before then finishes the activity. Presses at 0 and 1500 ms exit, but presses at 0 and
     * 2500 ms only show the toast twice.
     */
    protected void appExit() {
        if (doubleBackToExitPressedOnce) {
            getActivity().finish();
        } else {
            this.doubleBackToExitPressedOnce = true;

            Toast toast = Toast.makeText(getActivity(), "Press once again to exit!", Toast.LENGTH_SHORT);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * addToBackStack lets back return to this fragment; the new fragment reads "title" and "id"
     * from its arguments.
     */
    public void makeFragmentVisible(BaseFragment fragmentToShow, String materialId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putString("id", materialId);
        fragmentToShow.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragmentToShow);
        fragmentTransaction.addToBackStack("SubFragment");
        fragmentTransaction.commit();
    }

    /**
     * The empty-list message follows the size of the shared static list, and each call builds a
     * new adapter; listView must already be set.
     */
    private void setAdapter() {
        if (categoryItems.size() == 0) {
            txtNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            txtNoRecordFound.setVisibility(View.GONE);
        }
        categoryAdapter = new CategoryAdapter(getActivity(), categoryItems);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page may still be loading: close its dialog and let go of the view.
        pDialog.dismiss();
        webV = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.loadInterstitial = false;
    }

}
