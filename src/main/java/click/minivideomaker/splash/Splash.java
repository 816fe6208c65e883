/*
 * Start screen that initialises the Facebook SDK and the interstitial ads, then fetches a
 * promoted-app list from Glob.service_link in a background task. The task splits the JSON entries
 * into the static featuredApps list (first nine) and moreApps list (the rest), and saves each one
 * to default shared preferences as Gson JSON, which Exit_Activity reads when the live list is
 * empty. Entries 6 to 8 of featuredApps fill three icon slots that open each app's link. The start
 * image checks camera, audio and storage permissions, then runs a multi-image picker whose paths
 * go to Utils.Select_Image_Uri before Arrange_Activity opens. The creation button opens
 * ImageVideoFolder, and the back key opens Exit_Activity.
 */
package click.minivideomaker.splash;

import Utility.Glob;
import Utility.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import click.minivideomaker.Arrange_Activity;
import click.minivideomaker.ImageVideoFolder;
import click.minivideomaker.MainApplication;
import click.minivideomaker.R;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppItem;
import unnamed.ImageItem;
import com.bumptech.glide.Glide;
import unnamed.ImagePicker;
import com.google.gson.Gson;
import unnamed.JsonFetcher;
import com.google.gson.reflect.TypeToken;

public class Splash extends Activity {
    final int requestCode = 222;
    public static ArrayList<AppItem> featuredApps = new ArrayList();
    public static ArrayList<AppItem> moreApps = new ArrayList();
    /**
     * Field names read from each object in the response's "data" array; every entry must carry all
     * four, since getString throws on a missing one.
     */
    static String dataKey = "data";
    static String appNameKey = "app_name";
    static String appLinkKey = "app_link";
    static String appIconKey = "app_icon";
    static String accountLinkKey = "account_link";
    /**
     * Preference keys under which the two lists are stored, shared with Exit_Activity through
     * loadAppList.
     */
    public static String featuredListKey = "applistmain";
    public static String moreListKey = "appgridback";
    /**
     * Becomes true as soon as a non-null response arrives, even if parsing it later fails.
     */
    boolean appsLoaded = false;
    /**
     * Static and cleared before each pick or creation visit.
     */
    public static ArrayList<ImageItem> pickedImages;
    File tempPhoto;
    private ImageView startImage;
    private ImageView serviceIcon1;
    private ImageView serviceIcon2;
    private ImageView serviceIcon3;
    public TextView serviceName1;
    public TextView serviceName2;
    public TextView serviceName3;



    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Instead of leaving, the back key opens the exit screen, which decides whether the app closes
     * or returns here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Exit_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Guarded because the Facebook interstitial lives in a static field that may not have been
        // created.
        if (Glob.interstitial_fb != null) {
            Glob.interstitial_fb.destroy();
        }
        super.onDestroy();


    }

    /**
     * Raw AsyncTask: the fetch runs on a worker thread, and parsing runs on the UI thread in
     * onPostExecute, so parseApps can update the slot views directly.
     */
    class LoadAppsTask extends AsyncTask {
        String url;
        Context context;
        JSONArray apps;

        LoadAppsTask(String url, Context context) {
            this.apps = new JSONArray();
            this.url = url;
            this.context = context;
        }

        /**
         * The params are ignored; the URL always comes from the constructor.
         */
        protected JSONObject fetchApps(String... params) {
            return new JsonFetcher().fetch(this.url);
        }

        protected void parseApps(JSONObject json) {
            // A null result from the fetch leaves both lists as onPreExecute cleared them, so the
            // saved copies from an earlier run stay in preferences.
            if (json != null) {
                appsLoaded = true;
                try {
                    apps = json.getJSONArray(dataKey);
                    for (int i = 0; i < apps.length(); i++) {
                        AppItem app = new AppItem();
                        JSONObject appJson = apps.getJSONObject(i);
                        String appName = appJson.getString(appNameKey);
                        String appLink = appJson.getString(appLinkKey);
                        String appAccountLink = appJson.getString(accountLinkKey);
                        String appIconLink = appJson.getString(appIconKey);
                        app.setApp_Name(appName);
                        app.setApp_Link(appLink);
                        app.setApp_AccountLink(appAccountLink);
                        app.setApp_ImageLink(appIconLink);

                        // The first nine entries feed the start screen, the rest the exit screen
                        if (i < 9) {
                            featuredApps.add(app);
                            saveAppList(context, featuredApps, featuredListKey);

                        } else if (i > 8) {
                            moreApps.add(app);
                            saveAppList(context, moreApps, moreListKey);
                        }
                    }


                    // Each slot is filled only when featuredApps reaches that index. With 7
                    // entries, for example, only the first slot gets an icon, a name and
                    // visibility.
                    if (featuredApps.size() > 6) {
                        Glide.with(Splash.this)
                                .load(featuredApps.get(6).getApp_ImageLink())
                                .into(serviceIcon1);
                        serviceName1.setText(featuredApps.get(6).getApp_Name());
                        serviceIcon1.setVisibility(View.VISIBLE);
                    }
                    if (featuredApps.size() > 7) {
                        Glide.with(Splash.this)
                                .load(featuredApps.get(7).getApp_ImageLink())
                                .into(serviceIcon2);
                        serviceName2.setText(featuredApps.get(7).getApp_Name());
                        serviceIcon2.setVisibility(View.VISIBLE);
                    }
                    if (featuredApps.size() > 8) {
                        Glide.with(Splash.this)
                                .load(featuredApps.get(8).getApp_ImageLink())
                                .into(serviceIcon3);
                        serviceName3.setText(featuredApps.get(8).getApp_Name());
                        serviceIcon3.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Runs on the UI thread before the fetch. Clearing the static lists here keeps a second
         * run from appending duplicates.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            featuredApps.clear();
            moreApps.clear();
        }

        protected Object doInBackground(Object[] objects) {
            return fetchApps((String[]) objects);
        }

        protected void onPostExecute(Object o) {
            parseApps((JSONObject) o);
        }
    }

    /**
     * commit writes synchronously, replacing whatever list was stored under the same key.
     */
    void saveAppList(Context context, ArrayList<AppItem> appslist, String key) {
        SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String appListJson = new Gson().toJson(appslist);
        preferencesEditor.putString(key, appListJson);
        preferencesEditor.commit();
    }

    /**
     * Returns null when nothing has been saved under the key, since the preference lookup yields
     * null and Gson maps null input to null; callers check for that.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return new Gson().<ArrayList<AppItem>>fromJson(preferences.getString(key, null), new TypeToken<ArrayList<AppItem>>() {
        }.getType());
    }

    /**
     * On Android M and later, if drawing over other apps is not allowed, the system settings
     * screen for this package is opened with request code 500 and false is returned.
     */
    public boolean checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 500);
                return false;
            }
        }
        return true;
    }

    private void openCreation() {
        Intent intent = new Intent(Splash.this, ImageVideoFolder.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Request code 1 is the one matched in onRequestPermissionsResult, and the three permissions
     * are the same ones hasPermissions checks.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1);
    }

    public boolean hasPermissions() {
        int res = 0;
        int res1 = 0;
        int res2 = 0;

        res = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        res1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        res2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (res == PackageManager.PERMISSION_GRANTED && res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, as when the request is interrupted, shows no toast. The
                // user has to tap again to continue after granting.
                if (grantResults.length > 0) {

                    // Result indices follow the order of the request array: camera, audio, then
                    // storage.
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    boolean audioAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    boolean storageAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepted && audioAccepted && storageAccepted) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }

        }
    }

    void pickImages() {


        // Allows up to 50 images with a camera option. Cancelling leaves everything unchanged.
        new ImagePicker.Builder(this, new ImagePicker.Callback() {
            @Override
            public void onImagesPicked(ArrayList<ImageItem> imageItems) {
                // The previous selection is cleared before the new paths are copied in, so
                // Arrange_Activity sees only the images just picked.
                Utils.Select_Image_Uri.clear();
               for(int i = 0;i<imageItems.size();i++){

                   Utils.Select_Image_Uri.add(imageItems.get(i).path);
               }
                Intent i = new Intent(Splash.this, Arrange_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            @Override
            public void onCancel() {

            }
        }, R.style.AppTheme2)
                .setMode(ImagePicker.Mode.MULTIPLE_IMAGES)
                .setLimit(50)
                .showCamera()
                .start();


    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main1);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        //Facebook InterstitialAd
        Glob.LoadFBInterstitial(this, Glob.fb_Intestitial);
        // Loads the Facebook interstitial held in Glob.interstitial_fb; onDestroy and the creation
        // button use the same field.
        Glob.interstitial_fb.loadAd();


        //Google InterstitialAd
        Glob.LoadGoogleInterstitial(this, Glob.Interstitial);



        pickedImages = new ArrayList<>();
        startImage = (ImageView) findViewById(R.id.img_start);
        serviceIcon1 = (ImageView) findViewById(R.id.serivce_1);
        serviceIcon2 = (ImageView) findViewById(R.id.serivce_2);
        serviceIcon3 = (ImageView) findViewById(R.id.serivce_3);
        serviceName1 = (TextView) findViewById(R.id.txtS_1);
        serviceName2 = (TextView) findViewById(R.id.txtS_2);
        serviceName3 = (TextView) findViewById(R.id.txtS_3);


        // The result arrives asynchronously and fills featuredApps, moreApps and the slot views
        // once onPostExecute runs.
        new LoadAppsTask(Glob.service_link, Splash.this).execute(new String[0]);

        // Uses the shared external storage root when it is mounted, and falls back to the app's
        // private files directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhoto = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhoto = new File(getFilesDir(), "temp_photo.jpg");
        }

        checkOverlayPermission();

        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hasPermissions()) {
                    pickedImages.clear();
                    MainApplication.reset();
                    pickImages();

                } else {
                    requestPermissions();
                }
                // The Google interstitial is shown only if it has finished loading, after the
                // picker launch or the permission request.
                if (Glob.interstitial_google.isLoaded()) {

                    Glob.interstitial_google.show();
                }

            }
        });

        findViewById(R.id.img_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hasPermissions()) {
                    pickedImages.clear();
                    MainApplication.reset();
                    openCreation();

                } else {
                    requestPermissions();
                }

                // Unlike the start image, this shows the Facebook interstitial without checking
                // whether it has loaded.
                Glob.interstitial_fb.show();

            }
        });


        serviceIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 1 maps to featuredApps index 6, the same entry parseApps drew into it. When
                // no entry exists at that index, the exception is caught and the tap does nothing.
                if (Glob.isOnline(Splash.this)) {
                    try{
                    String url = featuredApps.get(6).getApp_Link().toString();
                    Uri tmpUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, tmpUri);
                    startActivity(intent);
                }catch (Exception ex){

                }
            }
            else {
                Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    });
    serviceIcon2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Glob.isOnline(Splash.this)) {
                try{

                String url = featuredApps.get(7).getApp_Link().toString();
                Uri tmpUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, tmpUri);
                startActivity(intent);
            }catch (Exception ex){

                }
            }
            else {
                Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }
    });
    serviceIcon3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Glob.isOnline(Splash.this)) {

                try{
                String url = featuredApps.get(8).getApp_Link().toString();
                Uri tmpUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, tmpUri);
                startActivity(intent);
            }catch (Exception ex){

                }
            }
            else {
                Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    });

}
}
