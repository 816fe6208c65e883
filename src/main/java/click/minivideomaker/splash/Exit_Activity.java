/*
 * Exit screen shown when the user backs out of Splash, offering a grid of other apps alongside yes
 * and no buttons. onCreate fills the grid from Splash's static moreApps list when it has entries,
 * or else from the copy Splash saved in shared preferences under Splash.moreListKey. Tapping a
 * cell opens that entry's app link, and btnMore opens the first entry's account link, in each case
 * only when isOnline reports a connection. Yes closes the app's activities and no goes back to
 * Splash, while the back key is ignored.
 */
package click.minivideomaker.splash;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import click.minivideomaker.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdsHelper;
import unnamed.AppItem;
import com.bumptech.glide.Glide;

public class Exit_Activity extends Activity {

    Button yesButton;
    Button noButton;
    /**
     * Stays null when neither the live list nor the saved list has entries; the click handlers
     * read entries through adapter.apps, so they see the same order the grid shows.
     */
    AppListAdapter adapter;
    private GridView exitGrid;

    /**
     * A network that is still connecting counts as online, and any exception while querying the
     * connectivity service is treated as offline.
     */
    public boolean isOnline()
    {
        boolean status = false;
        try
        {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting())
            {
                status = true;
            } else
            {
                status = false;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return status;
    }

    /**
     * Left empty so the back key does nothing here, and the screen can only be left through the
     * yes or no buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_layout);

        AdsHelper.initAds(this);

        yesButton = (Button)findViewById(R.id.btnyes);
        noButton = (Button)findViewById(R.id.btnno);
        exitGrid = (GridView) findViewById(R.id.list_exit);



        try {
            // The adapter keeps a reference to Splash.moreApps rather than a copy, so the shuffle
            // that follows also reorders what the grid draws and what a tap at a given position
            // resolves to. Any exception in either branch is swallowed, which leaves the grid with
            // no adapter.
            if (Splash.moreApps.size() >= 1) {
                adapter = new AppListAdapter(Exit_Activity.this, Splash.moreApps);
                exitGrid.setAdapter(adapter);
                Collections.shuffle(Splash.moreApps);
            } else if (Splash.loadAppList(getApplicationContext(), Splash.moreListKey) != null && Splash.loadAppList(getApplicationContext(), Splash.moreListKey).size() > 0) {
                // Fall back to the list saved by the last successful load
                adapter = new AppListAdapter(Exit_Activity.this, Splash.loadAppList(getApplicationContext(), Splash.moreListKey));
                exitGrid.setAdapter(adapter);
            }
        }
        catch (Exception ex)
        {

        }

        // The position comes from the grid and indexes straight into adapter.apps. A failure to
        // read or launch the link is caught, so the tap simply has no effect.
        exitGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isOnline()) {
                    try {
                        String url = adapter.apps.get(position).getApp_Link().toString();
                        Uri tmpUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, tmpUri);
                        startActivity(intent);
                    }
                    catch (Exception ex)
                    {

                    }
                }
                else {
                    Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();

                }

            }
        });



        // finishAffinity ends the activities of this task, and the ACTION_CLOSE broadcast reaches
        // any receiver registered for that action before this activity finishes.
        yesButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
			@Override
            public void onClick(View v) {

                try {
                	finishAffinity();
                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


            }
        });
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing Splash in the task is brought forward and
        // everything above it is cleared; finish also ends this screen.
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(Exit_Activity.this, Splash.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });


        findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The account link comes from the first entry the grid shows, live or
                        // saved. With no list at all, the catch leaves the tap with no effect.
                        String url = adapter.apps.get(0).getApp_AccountLink().toString();
                        Uri tmpUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, tmpUri);
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        });
    }

    /**
     * Grid adapter over an AppItem list, showing each entry's name and an icon loaded from its
     * image link.
     */
    public class AppListAdapter extends BaseAdapter {
        Context context;
        ArrayList<AppItem> apps;
        LayoutInflater inflater;

        public AppListAdapter(Context context, ArrayList<AppItem> apps) {
            this.context = context;
            this.apps = apps;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the AppItem, so callers read entries through
            // the apps field.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells reuse the holder stored in their tag, while a new cell gets a fresh
            // holder. The two child views are looked up again on every call either way.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.splash_adview_listitem, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.icon= (ImageView) convertView.findViewById(R.id.appicon);
            holder.name= (TextView) convertView.findViewById(R.id.appname);
            holder.name.setText(apps.get(position).getApp_Name());
            // Glide fetches the icon from the entry's image link asynchronously and places it into
            // the cell's ImageView.
            Glide.with(context)
                    .load(apps.get(position).getApp_ImageLink())
                    .into(holder.icon);
            return convertView;
        }

        class ViewHolder {
            ImageView icon ;
            TextView name;

            private ViewHolder() {}
        }
    }
}
