/*
 * Builds the About screen. When its view is created, it sets the action bar title, shows a banner
 * from the ad ids stored in preferences, and fills in the app name, the installed version and a
 * rights line. It needs MainActivity as its host. It also uses Utils.fontCambria and
 * Utils.screenHeight, which SplashScreen.init sets, so those must be in place before this view is
 * created.
 */
package com.renvania;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvania.util.UserDataPreferences;

import org.json.JSONArray;

public class AboutFragment extends BaseFragment {

    private MainActivity mainActivity;
    private JSONArray fullscreenArray, bannerArray;
    public static final String TAG = "About";
    private TextView txtName, txtVersion, txtRights, txtCompanyName, txtWebsite;
    private ImageView imageView;
    private Typeface tf;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        MainActivity.selectedPosition = 0;
        View view = inflater.inflate(R.layout.frg_about, container, false);
        MainActivity.setActionbarTitle("About US", Utils.fontCambria);

        bannerArray = UserDataPreferences.getBannerIds(mainActivity);
        fullscreenArray = UserDataPreferences.getFullscreenIds(mainActivity);
        LinearLayout adViewLayout = view.findViewById(R.id.adViewLayout);
        Utils.ShowAds(adViewLayout, getActivity(), 0, bannerArray);

        // The font is read from assets each time the view is created, and a missing asset file
        // makes createFromAsset throw.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "MANGAL.TTF");
        txtName = view.findViewById(R.id.txtName);
        txtName.setTypeface(tf, Typeface.BOLD);
        txtName.setText(R.string.app_name);

        txtVersion = view.findViewById(R.id.txtVersion);
        txtVersion.setTypeface(Utils.fontCambria,Typeface.NORMAL);

        // versionName comes from this app's own package info; if the lookup throws
        // NameNotFoundException, the line shows "Version 1.0.0" instead.
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            txtVersion.setText("Version "+ info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            txtVersion.setText("Version "+ "1.0.0");
        }

        txtRights = view.findViewById(R.id.txtRights);
        txtRights.setTypeface(Utils.fontCambria,Typeface.NORMAL);
        txtRights.setText("All rights reserved.");

        imageView = view.findViewById(R.id.imageView);
        // Sizes the image as a square whose sides are a quarter of the screen height: a screen
        // 1920 px high gives 480 x 480, even on a narrow screen.
        imageView.getLayoutParams().height = (Utils.screenHeight/4);
        imageView.getLayoutParams().width = (Utils.screenHeight/4);

        return view;
    }
}
