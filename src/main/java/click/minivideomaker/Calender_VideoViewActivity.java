/*
 * Plays one video file, whose path comes in the "videourl" intent extra, inside a square screen
 * area with a play toggle, a seek bar counted in milliseconds and elapsed and total time labels,
 * and offers sharing to chosen apps or a general chooser. onCreate wires the views, sizes the
 * layout and then attaches the video, whose prepared, error and completion listeners reset the
 * controls. A Handler-posted runnable moves the seek bar during playback: each path that pauses or
 * stops playback removes it, and each path that starts playback posts it again. Back either
 * finishes or opens VideoPlay_Activity, depending on the shared Glob.back_Click flag.
 */
package click.minivideomaker;

import Utility.Glob;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.concurrent.TimeUnit;

import unnamed.OutputPaths;

public class Calender_VideoViewActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	Toolbar toolbar;
	VideoView videoView;
	int screenWidth, screenHeight, updateIntervalMs = 400, videoDuration = 0;
	ComponentName shareComponent;
	ActivityInfo matchedActivityInfo;
	private Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("video/*");
	ImageView playButton, backButton;
	RelativeLayout screenView;
	Handler progressHandler = new Handler();
	/**
	 * playerOk becomes false on a player error and true again once preparation succeeds;
	 * wasPlayingOnPause carries the playing state from onPause to onResume.
	 */
	boolean playerOk = true, wasPlayingOnPause = false;
	private TextView pathText;
	TextView durationText, seekLeftText;
	SeekBar seekBar;
	private android.widget.ImageView facebookButton,instagramButton,twitterButton,moreButton;
	private DisplayMetrics displayMetrics;
	String videoPath;
	Context appContext,activityContext;
	
	/**
	 * Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 = 5
	 * seconds, so "02:05". Minutes do not wrap at 60, so 3725000 ms gives "62:05".
	 */
	public static String formatDuration(long millis)
	{
			return String.format("%02d:%02d",
				 
					TimeUnit.MILLISECONDS.toMinutes(millis), 
					TimeUnit.MILLISECONDS.toSeconds(millis) -
				    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
					);
	}
	
	View.OnClickListener backClickListener = new View.OnClickListener()
	{	@Override
		public void onClick(View v) 
		{	onBackPressed();}
	};

	/**
	 * Bound to both the preview button and the whole screen area. Pausing shows the play icon and
	 * stops progress updates; starting hides the button and schedules the first update 100 ms
	 * later.
	 */
	View.OnClickListener playClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{	if(videoView != null)
			{
				if (videoView.isPlaying()) {
					videoView.pause();
					playButton.setVisibility(View.VISIBLE);
					playButton.setImageResource(R.drawable.play2);
					progressHandler.removeCallbacks(progressUpdater);
				} else {
					videoView.start();
					playButton.setImageResource(R.drawable.stop);
					playButton.setVisibility(View.GONE);
					progressHandler.postDelayed(progressUpdater, 100);
				}
			}
		}
	};
	
	/**
	 * Must run after setContentView, because every lookup here reads the inflated layout; the four
	 * share buttons report to this activity's onClick.
	 */
	private void initViews()
	{
		pathText =   (TextView)findViewById(R.id.txtPath);
		backButton = (ImageView)findViewById(R.id.ivBtnBack);
		backButton.setOnClickListener(backClickListener);		
		screenView = (RelativeLayout)findViewById(R.id.rlScreenView);
		screenView.setOnClickListener(playClickListener);
		videoView =  (VideoView)findViewById(R.id.vvScreen);
		playButton = (ImageView)findViewById(R.id.ivBtnPreview);
		playButton.setOnClickListener(playClickListener);
	
		seekBar =  (SeekBar)findViewById(R.id.seekVideo);
		seekBar.setOnSeekBarChangeListener(this);
		seekLeftText = (TextView)findViewById(R.id.tvSeekLeft);
		durationText = (TextView)findViewById(R.id.tvSeekRight);
		( facebookButton = (ImageView)findViewById( R.id.imgFB )).setOnClickListener( this );
		( instagramButton = (ImageView)findViewById( R.id.imgIN ) ).setOnClickListener( this );
		( twitterButton = (ImageView)findViewById( R.id.imgTW ) ).setOnClickListener( this );
		( moreButton = (ImageView)findViewById( R.id.imgMR ) ).setOnClickListener( this );
	}
	
	/**
	 * Any exception from the package manager, including the not-found case, makes the result
	 * false.
	 */
	private boolean isPackageInstalled(String packageName)
	{
        boolean installed = false;
        try
		{
        	getPackageManager().getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            installed = true;
        }
        catch (Exception e) 
		{	installed = false;	
		}
        return installed;
	}

	/**
	 * The prepared listener starts, seeks to 1000 ms and pauses, which leaves the player paused at
	 * the one-second position while the seek bar and elapsed label read zero. The seek bar maximum
	 * is the duration in milliseconds, so progress values can go straight to seekTo.
	 */
	private void setupVideo()
	{
		pathText.setText("Path : " + videoPath);
		videoView.setVideoPath(videoPath);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
		{
			@Override
			public void onPrepared(MediaPlayer mp) 
			{	videoView.start();
				videoView.seekTo(1000);
				videoView.pause();
				playButton.setImageResource(R.drawable.play2);
				seekBar.setProgress(0);
				seekLeftText.setText("00:00");
				videoDuration = mp.getDuration();
				seekBar.setMax(videoDuration);
				try 
				{
					durationText.setText(formatDuration(videoDuration));
				} 
				catch (Exception e) 
				{			
				}
				playerOk = true;
			}
		});
		
		// Returning true marks the error as handled, so the player does not go on to the
		// completion listener; progress updates are cancelled and a toast tells the user.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
		{	            
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) 
			{
				playerOk = false;
            	Toast.makeText(appContext, "Video Player Supporting issue.", Toast.LENGTH_LONG).show();
            	try
				{
					progressHandler.removeCallbacks(progressUpdater);
				}
				catch (Exception e) 
				{					
				}
                return true;
            }
        });
        
        // At the end of playback, the same start, seek and pause steps as in preparation park the
        // video at one second, and the controls go back to their stopped state.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
        {
			@Override
			public void onCompletion(MediaPlayer mp) 
			{	videoView.start();
				videoView.seekTo(1000);
				videoView.pause();
				playButton.setVisibility(View.VISIBLE);
				playButton.setImageResource(R.drawable.play2);
				seekBar.setProgress(0);
				seekLeftText.setText("00:00");
				progressHandler.removeCallbacks(progressUpdater);
			}
		});
	}
	
	/**
	 * Makes the screen area a square whose side is OutputPaths.getScreenWidth(), then stretches
	 * the video view to all four edges of it.
	 */
	private void setupLayout()
	{	screenView.setLayoutParams(new LinearLayout.LayoutParams(OutputPaths.getScreenWidth(), OutputPaths.getScreenWidth()));
   		RelativeLayout.LayoutParams vidParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    	vidParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	vidParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	vidParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	vidParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	videoView.setLayoutParams(vidParams);
	}
	
	 /**
	  * The file is scanned first so that the media store supplies a content Uri, which is what the
	  * shared intent carries.
	  */
	 public void shareVideo(String title, String filepath) 
	 {
			MediaScannerConnection.scanFile(this, new String[]
			{ filepath }, null,	new MediaScannerConnection.OnScanCompletedListener() 
			
			{
				public void onScanCompleted(String path, Uri uri) 
				{
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("video/*");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(Intent.createChooser(shareIntent,	getString(R.string.share)));
				}
			});
		}

		public void shareToApp(String applicationPackageName, String keyword,
			String description, String filepath)
	{
		if (isPackageInstalled(applicationPackageName))
			try {
				MediaScannerConnection.scanFile(this, new String[]
				{ filepath }, null, new MediaScannerConnection.OnScanCompletedListener() 
				{
					public void onScanCompleted(String path, Uri uri) 
					{
						for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(shareIntent,0)) 
						{
							if (resolveInfo.activityInfo.name.contains(keyword)) 
							{
								matchedActivityInfo = resolveInfo.activityInfo;
								String packageName = matchedActivityInfo.applicationInfo.packageName;
								String className = matchedActivityInfo.name;
								shareComponent = new ComponentName(packageName, className);
								Intent shareIntent = new Intent(Intent.ACTION_SEND);
								shareIntent.setType("video/*");
								shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
								shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
								shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
								shareIntent.setComponent(shareComponent);
								startActivity(Intent.createChooser(shareIntent,getString(R.string.share)));
							}
						}
					}
				});
			} catch (Exception e)
			{
			}
		else
			Toast.makeText(getApplicationContext(), keyword
					+ " is not installed...", Toast.LENGTH_SHORT).show();
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 99);
		else if(requestCode == 98)
		{
			if(resultCode == RESULT_OK)
				Toast.makeText(this.appContext, "Share Successfully", Toast.LENGTH_LONG).show();
			else
   				Log.i("Share", "Unsccessfully ");
		}
	}
		
	@Override
	public void onBackPressed()
	{
			if(videoView!=null)
			{
				if (videoView.isPlaying())
				{
					videoView.pause();
					seekBar.setProgress(0);
				}
			}
		 
			
	try
	{
		progressHandler.removeCallbacks(progressUpdater);
	}
	catch (Exception e) 
	{				
	}
	
	// The video list sets Glob.back_Click to 1 before it opens this screen, and then back simply
	// finishes; with 0, VideoPlay_Activity is brought up with FLAG_ACTIVITY_CLEAR_TOP instead.
	if (Glob.back_Click == 0)
	{
		Intent intent=new Intent(this,VideoPlay_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}
	else
	{
		finish();
	}
}

	
	/**
	 * Each of the three named apps goes through shareToApp with its package name and a keyword
	 * that is matched against activity class names; the last button opens the general chooser.
	 */
	@Override
	public void onClick(View view)
	{	if(view==screenView)
		{
			if(videoView.isPlaying())
				playButton.setVisibility(View.VISIBLE);
		}
		
		if(view == this.facebookButton)
			shareToApp("com.facebook.katana", "facebook","Share on Facebook", this.videoPath);
		if(view == this.twitterButton)
			shareToApp("com.twitter.android", "twitter","Share on Twitter", this.videoPath);
		if(view == this.instagramButton)
			shareToApp("com.instagram.android", "instagram","Share on Instagram", this.videoPath);
		if(view == this.moreButton)
			shareVideo("share video", this.videoPath);
	}
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    Intent intent = getIntent();		
		videoPath=intent.getStringExtra("videourl");
		this.activityContext = this;
		
		    
		setContentView(R.layout.activity_view_share);
		this.appContext=this;
		
		
//		----------------------------------Toolbar-------------------------------- 
		toolbar=(Toolbar)findViewById(R.id.maintoolbar);
		
		// Order matters here: initViews fills the fields that setupLayout and setupVideo read.
		initViews();
		setupLayout();
		setupVideo();
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);		
	    	
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
	}
		
	@Override
	protected void onDestroy() 
	{	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();	  
	}
	
 
	/**
	 * Records that playback was running so onResume can restart it, and stops progress updates
	 * while the activity is not in front.
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
		if(videoView!=null)
		{
			if (videoView.isPlaying()) 
			{
				videoView.pause();
				wasPlayingOnPause = true;
				progressHandler.removeCallbacks(progressUpdater);
				playButton.setImageResource(R.drawable.play2);
			}
		}
	}

	/**
	 * Only drags by the user seek the video, and the progress is already in milliseconds. Updates
	 * from the runnable arrive with fromUser false and are ignored.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) 
	{
		if(fromUser)
		{	videoView.seekTo(progress);
			try 
			{
				seekLeftText.setText(formatDuration(progress));
			} catch (ParseException e)
			{					
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies the current position into the seek bar and the elapsed label and posts itself again
	 * every 100 ms; once the video stops playing it no longer re-posts, so the loop ends on its
	 * own.
	 */
	Runnable progressUpdater = new Runnable()
	{
		@Override
		public void run() 
		{
			if(videoView!=null)
			{
			  
				if(videoView.isPlaying())
				{
					int currentPos = videoView.getCurrentPosition();
					seekBar.setProgress(currentPos);
					try 
					{
						seekLeftText.setText(formatDuration(currentPos));
					} catch (ParseException e) 
					{						
						e.printStackTrace();
					}
					progressHandler.postDelayed(progressUpdater, 100);
				}
			}
		}
	};
	
	ProgressDialog progressDialog = null;
	 
	
	/**
	 * Restarts playback only if onPause found it running, and clears the flag so that a later
	 * resume does nothing.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		if(videoView!=null)
		{
			if (wasPlayingOnPause) 
			{
				wasPlayingOnPause = false;
				videoView.start();
				playButton.setImageResource(R.drawable.stop);
				playButton.setVisibility(View.GONE);
				progressHandler.postDelayed(progressUpdater, 100);
			}
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar arg0) 
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) 
	{
	}
}
