/*
 * Shows the splash layout and fills shared Utils state (fonts, colours, screen size) at once.
 * After two seconds it starts a background ad-id fetch and opens MainActivity in the same step.
 * The fetch posts the app name to the ad list endpoint and saves the banner and fullscreen id
 * arrays to preferences only when each has exactly two entries. It then loads a fullscreen ad from
 * whatever ids preferences hold. Because MainActivity starts without waiting for the task, screens
 * opened right away may read ids saved on an earlier run.
 */
package com.renvania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Window;

import com.renvania.util.JSONParser;
import com.renvania.util.UserDataPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;

public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

        // Runs before the delay so the fonts and screen size are already in Utils when
        // MainActivity, and fragments such as AboutFragment, read them.
        init();

        Utils.Adscode=0;
        Utils.AdsTiming=0;

        // Runs on the main thread after 2000 ms; finishing the splash removes it from the back
        // stack, so pressing Back in MainActivity does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // An AsyncTask instance can be executed only once, so a new one is created for
                // each launch.
                getAds getads = new getAds();
                getads.execute();

                Intent Mainscreen = new Intent(SplashScreen.this, MainActivity.class);
                Mainscreen.putExtra("isFromSplash", true);
                startActivity(Mainscreen);
                SplashScreen.this.finish();
            }
        }, 2000);
	}

    private void init(){

        // Both fonts are loaded from assets here, and a missing file makes createFromAsset throw,
        // which stops startup.
        Utils.fontCambria = Typeface.createFromAsset(getAssets(), "font/cambria.ttf");
        Utils.fontHari = Typeface.createFromAsset(getAssets(), "font/HARI.TTF");


        Utils.getColor(this);

        DisplayMetrics metrics = new DisplayMetrics();
        // Records the pixel size of the default display at startup, which AboutFragment later uses
        // to size its image.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Utils.screenWidth = metrics.widthPixels;
        Utils.screenHeight = metrics.heightPixels;

        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    }
	
	private class getAds extends AsyncTask<Void, Void, Void>{

        private int code;
        private String message, data;
        private String[] jsonData;
        private JSONArray fullscreenArray, bannerArray;
        private JSONStringer jsonStringer;
        private String download_status = "NO";
        private String login_id;
        private int responseCode, type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            JSONParser jsonParser = new JSONParser(SplashScreen.this);
            try {

                jsonStringer = new JSONStringer()
                        .object()
                        .key("app_name").value(getResources().getString(R.string.app_name));
                jsonStringer.endObject();

                // The result array holds the HTTP status as text at index 0 and the body at index
                // 1, as parsed below.
                jsonData = jsonParser.sendPostReq(Utils.APIPath + "Main/Avts_List", jsonStringer.toString());

                responseCode = Integer.parseInt(jsonData[0]);
                if (responseCode == 200) {
                    JSONObject jsonObject = new JSONObject(jsonData[1]);

                    // Each array stays null when its key is absent or holds JSON null, which makes
                    // the save below skip.
                    bannerArray = null;
                    if(jsonObject.has("banner")){
                        bannerArray = jsonObject.isNull("banner") ? null : jsonObject.getJSONArray("banner");
                    }

                    fullscreenArray = null;
                    if(jsonObject.has("fullscreen")){
                        fullscreenArray = jsonObject.isNull("fullscreen") ? null : jsonObject.getJSONArray("fullscreen");
                    }

                    // Saves only when both arrays exist with exactly two entries each; otherwise
                    // the ids stored earlier stay in preferences.
                    if(bannerArray != null && fullscreenArray != null && bannerArray.length() == 2 && fullscreenArray.length() == 2)
                        UserDataPreferences.saveAdsId(SplashScreen.this, bannerArray, fullscreenArray);

                }
                // Reads the ids back from preferences rather than from the response, so a non-200
                // reply or rejected arrays still load an ad from ids saved earlier. Any exception
                // before this point skips the load entirely.
                JSONArray fullscreenArray = UserDataPreferences.getFullscreenIds(getApplicationContext());
                Utils.FullScreenAdLoad(fullscreenArray, getApplicationContext());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
