/*
 * Shows the saved videos that Utils.listAllVideo returns for Utils.VideoFolder in a grid, each
 * cell with a Glide thumbnail, a file name and a share button. Tapping a cell sets Glob.back_Click
 * to 1 and opens Calender_VideoViewActivity with the path in "videourl"; a long press asks before
 * deleting the file. videoPaths and videoNames are parallel lists indexed by grid position, and
 * the adapter holds the same videoPaths list object. So removing an entry from both lists and
 * notifying the adapter keeps the grid, the names and the files aligned. An ad is requested only
 * when a network connection is active.
 */
package click.minivideomaker;

import Utility.Glob;
import Utility.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import click.minivideomaker.splash.Splash;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class ImageVideoFolder extends Activity
{
	GridView gridView;
private NativeExpressAdView adView;
	
	
	String externalStorageDir;
	private ArrayList<String> videoPaths;
	
	Context adapterContext;
	/**
	 * Set to false in onCreate and to true when a cell is tapped.
	 */
	public static boolean openedFromList;
ImageView backImage;
ArrayList<String> videoNames = new ArrayList<String>();
    VideoFolderAdapter adapter;
    
    TextView noVideoText;
    
	/**
	 * On OK, the file at externalStorageDir plus "/Video Maker/" plus the stored name is deleted
	 * if it exists. The entry at position is then removed from both lists whatever happened to the
	 * file, and the grid redraws. Cancel only dismisses the dialog.
	 */
	public void confirmDelete(Context context, String text,
			final int position) 
	{
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setButton(getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) 
					{
							try {
								File file = new File( externalStorageDir + "/Video Maker/"	+ videoNames.get(position));
								if (file.exists()) {
									file.delete();
								} else
									Toast.makeText(getApplicationContext(),
											"not exist", Toast.LENGTH_SHORT).show();
							} catch (Exception e) {
							}
							videoPaths.remove(position);
							videoNames.remove(position);
							adapter.notifyDataSetChanged();
							gridView.invalidateViews();
						
					}
				});

		dialog.setButton2(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				dialog.dismiss();
			}
		});
		dialog.setMessage(text);
		dialog.show();
	}

	public void shareVideo(String title, String filepath) {
		MediaScannerConnection.scanFile(this, new String[]
		{ filepath }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("video/*");
						shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						startActivity(Intent.createChooser(shareIntent,	getString(R.string.share)));
					}
				});
	}
	
	
/**
 * A null active network, as when there is no connection, counts as offline; a connection still
 * being set up counts as online.
 */
public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Back from this list opens Splash with FLAG_ACTIVITY_CLEAR_TOP, while the on-screen back
	 * ripple finishes the activity.
	 */
	@Override
	public void onBackPressed() { 
		Intent intent=new Intent(getApplicationContext(),Splash.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		
	}
	
	MaterialRippleLayout backRipple;
	
	@SuppressLint("ShowToast") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		
		
		LinearLayout adLayout = ( LinearLayout)findViewById(R.id.adviewer);
		if (isOnline()){
		    adLayout.setVisibility(View.VISIBLE);
		    adView = (NativeExpressAdView) findViewById(R.id.adView1);
    		
    		 AdRequest adRequest = new AdRequest.Builder().build();
    		
    		
    		adView.loadAd(adRequest);   
		    
		}else{
		    adLayout.setVisibility(View.GONE);
		}
		
		
		noVideoText = (TextView) findViewById(R.id.txtNoVideo);
		
		// Names are derived in the same order as the paths, so both lists share indices.
		videoPaths = Utils.listAllVideo(Utils.VideoFolder);
		for (String path : videoPaths)
			videoNames.add(new File(path).getName());
		backImage=(ImageView) findViewById(R.id.back);
		gridView = (GridView) findViewById(R.id.gridView1);
		openedFromList = false;
		externalStorageDir = Environment.getExternalStorageDirectory().toString();

		
		backRipple = (MaterialRippleLayout)findViewById(R.id.rplBack);
		backRipple.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		
		// The adapter and the long-press delete are set up only when there is at least one video;
		// otherwise the empty-state text is shown.
		if(videoPaths.size() > 0)
		{
			noVideoText.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		 	adapter = new VideoFolderAdapter(ImageVideoFolder.this, videoPaths);
			gridView.setAdapter(adapter);
			gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
						View view, int position, long id)
				{	confirmDelete(view.getContext(), getResources().getString(R.string.deleted), position);
					return true;
				}
			});
		}
		else
		{
			noVideoText.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
	}

	public class VideoFolderAdapter extends BaseAdapter
	{
		ArrayList<String> fileList;
		BitmapFactory.Options decodeOptions;

		/**
		 * Keeps a reference to the caller's list, not a copy, which is why deletions in
		 * confirmDelete shrink getCount.
		 */
		public VideoFolderAdapter(ImageVideoFolder context,
				ArrayList<String> fileList) {
			 this.fileList = fileList;
			 adapterContext = context;

			decodeOptions = new BitmapFactory.Options();
			// Decode options at 1/5 scale are kept on the adapter, but thumbnails load through
			// Glide.
			decodeOptions.inSampleSize = 5;
		}

		
		@Override
		public int getCount()
		{ 	return fileList.size();
		}

		/**
		 * Both return the position itself; getView reads the path from fileList.
		 */
		@Override
		public Object getItem(int arg0) 
		{	return arg0;
		}

		@Override
		public long getItemId(int arg0)
		{	return arg0;
		}

		/**
		 * Inflates a new cell on every call instead of reusing arg1; the click handlers capture
		 * the final position to look up the path.
		 */
		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) 
		{ 
			View convertview = getLayoutInflater().inflate(R.layout.inflate, arg2, false);
			
			MaterialRippleLayout share_rpl = (MaterialRippleLayout)convertview.findViewById(R.id.rplShare);
			ImageView imgfile=(ImageView) convertview.findViewById(R.id.imgFile);
			//------ripple
			share_rpl.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					shareVideo("Photo To Video", fileList.get(position));
				}
			});
			

			   
			Glide.with(adapterContext).load((fileList.get(position))).into(imgfile); 
		
			String filename_view=fileList.get(position);
			 
			File file_view=new File(filename_view);
			String fileName=file_view.getName();
			TextView nameText=(TextView) convertview.findViewById(R.id.textslide);
			nameText.setText(fileName);
			
			convertview.setOnClickListener(new View.OnClickListener() 
		
			{  		@Override
					public void onClick(View v) 
					{
					
					ImageVideoFolder.openedFromList = true;
					
					// Tells the player screen that back should finish and return here, rather than
					// open VideoPlay_Activity.
					Glob.back_Click=1;
					Log.i("ffihidsi","fjfjfjf");
					Intent intent = new Intent(adapterContext,Calender_VideoViewActivity.class);
					intent.putExtra("videourl", fileList.get(position));
					adapterContext.startActivity(intent);
				}
			});
			
			return convertview;
		}
	}
	
	/**
	 * adView exists only when onCreate found a connection, hence the null check.
	 */
	@Override
	protected void onDestroy()
	{
		if (adView != null) {
		    adView.destroy();
		}
		
		super.onDestroy();
	}

}
