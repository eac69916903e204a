/*
 * Shows a grid of 20 photo thumbnails whose addresses are built from a base URL resource, and
 * downloads their bytes in the background. onCreate builds the ImageBean list and hands it to
 * GalleryAdapter; onResume starts a GetThumbs task unless one is running, and the task stores each
 * downloaded thumbnail in its bean and refreshes the adapter. A progress dialog stays up until the
 * first thumbnail arrives, and cancelling it ends both the task and the screen.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tcs.ipl.rrl.adapters.GalleryAdapter;
import com.tcs.ipl.rrl.beans.ImageBean;
import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class GalleryActivity extends Activity {

	
//Threads 
	private GetThumbs getThumbs = new GetThumbs();	

//Layout Variables	
	private GridView gridView;
	private TextView tHeading;
	private ProgressBar topProgressBar;
	
//Gallery Objects And Adapters	
	private GalleryAdapter gAdapter;
	private ArrayList<ImageBean> imageObjList;	
	private Context context;
	
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        setContentView(R.layout.gallery);
        context=GalleryActivity.this;

        initializeView();
        fillView();
    }
	
	@Override
	public void onResume(){
		super.onResume();
		// A finished task can't be executed again, so a new one is made. Beans that already hold
		// thumbData are skipped, so a later resume only fetches the ones still missing.
		if (getThumbs.getStatus() != AsyncTask.Status.RUNNING) {
			getThumbs=new GetThumbs();
			getThumbs.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// The download ends with the screen, and its dialog goes with the window.
		getThumbs.cancel(true);
		if (getThumbs.proDialog != null && getThumbs.proDialog.isShowing()) {
			getThumbs.proDialog.dismiss();
		}
		super.onDestroy();
	}
	
	private void initializeView(){
		gridView=(GridView)findViewById(R.id.GridView);		
		tHeading=(TextView)findViewById(R.id.tHeading);
		topProgressBar=(ProgressBar)findViewById(R.id.topProgressBar);
		
	//Set The Column According To The Density Of The Device	
		DisplayMetrics disMetrics = new DisplayMetrics();
		GalleryActivity.this.getWindowManager().getDefaultDisplay().getMetrics(disMetrics);
		
		// Column counts by screen density, e.g. 4 on medium density; densities not listed keep the
		// layout's own column count.
		switch(disMetrics.densityDpi) {
			case DisplayMetrics.DENSITY_XHIGH:
				gridView.setNumColumns(5);
				break;
			case DisplayMetrics.DENSITY_HIGH:
				gridView.setNumColumns(5);
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				gridView.setNumColumns(4);
				break;
			case DisplayMetrics.DENSITY_LOW:
				gridView.setNumColumns(3);
				break;
			default:
				break;    	
		}
		//End
	}
	private void createBeans(){
		imageObjList=new ArrayList<ImageBean>();
		// Numbers below 10 get a leading zero: i=7 gives mobilethumb07.jpg and mobilefull07.jpg,
		// while i=12 gives mobilethumb12.jpg. A bean whose URL can't be built is left out, so the
		// list can hold fewer than 20.
		for(int i=1;i<=20;i++) {
			
			ImageBean imageBean =new ImageBean();
			try{
				if(i<10){
					imageBean.setImageName("mobilethumb0"+i);
					imageBean.setThumbsUrl(new URL(getString(R.string.url_photos)+"mobilethumb0"+i+".jpg"));
					imageBean.setImagUrl(new URL(getString(R.string.url_photos)+"mobilefull0"+i+".jpg"));
				} else {
					imageBean.setImageName("mobilethumb"+i);
					imageBean.setThumbsUrl(new URL(getString(R.string.url_photos)+"mobilethumb"+i+".jpg"));
					imageBean.setImagUrl(new URL(getString(R.string.url_photos)+"mobilefull"+i+".jpg"));
				}
				imageObjList.add(imageBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
		
	private void fillView(){
		tHeading.setText(getString(R.string.gallery));
		
		createBeans();
		// The adapter shares imageObjList, and thumbnails are later written into those same beans,
		// so notifyDataSetChanged is enough to show them.
		gAdapter=new GalleryAdapter(context,R.layout.gallery_item, imageObjList);
		gridView.setAdapter(gAdapter);
		
	
	}
	
	///////////////////////////////////////// Asynchronous //////////////////////////////////////////////////
	private class GetThumbs extends AsyncTask<Void,Void,Void>{
		
		private ProgressDialog proDialog;
		private boolean imageSuccess=false;
						
		@Override
		protected void onPreExecute() {
			Util util=new Util();
			topProgressBar.setVisibility(View.VISIBLE);
			proDialog=util.progressDialog(context);				
			// Cancelling the dialog, e.g. with the back key, stops the download and closes the
			// screen.
			proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					GetThumbs.this.cancel(true);
					GalleryActivity.this.finish();
				}
			});
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Runs on a worker thread over the list that onCreate built before the task started.
			// Connectivity is checked for each image, so going offline mid-run skips the remaining
			// downloads.
			for(int i=0;i<imageObjList.size();i++) {
				
				ImageBean imageObj=imageObjList.get(i);
				HttpURLConnection conn=null;
				
				if(new Util().isOnline(context) && imageObj.getThumbsUrl()!=null && imageObj.getThumbData()==null){
					try {
						conn=(HttpURLConnection)imageObj.getThumbsUrl().openConnection();
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							InputStream in = conn.getInputStream();
							ByteArrayOutputStream bos = new ByteArrayOutputStream();
							// Copies the stream one byte at a time until read returns -1.
							int next = in.read();
							while (next > -1) {
								bos.write(next);
								next = in.read();
							}
							byte[] byteIcon = bos.toByteArray();
							
							if(byteIcon!=null){
								imageObj.setThumbData(byteIcon);
							
								// Publishing after each thumbnail lets the grid fill in as images
								// arrive instead of waiting for all 20.
								publishProgress();
							}
							bos.flush();
							bos.close();
						}
					}catch(Exception e){
						e.printStackTrace();
					}finally{
						// Runs on success and on failure, so each connection is released before
						// the next one opens.
						if(conn!=null){
							conn.disconnect();
						}
					}
					
				} else if (imageObj.getThumbData()!=null) {
					// A thumbnail from an earlier run counts as loaded.
					imageSuccess=true;
				}
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Void... params) {
			// The first thumbnail to arrive dismisses the dialog and marks the run as successful.
			// If none arrive and none were there before, onPostExecute shows the failure alert.
			if(proDialog.isShowing()){
				proDialog.dismiss();
				imageSuccess=true;
			}	
			if(gAdapter!=null){
				gAdapter.notifyDataSetChanged();
			}
				
		}
		
		
		@Override
		protected void onPostExecute(Void result) {
			// Remove the dialog box once done
			if(proDialog.isShowing()){
				proDialog.dismiss();
			}
			topProgressBar.setVisibility(View.GONE);
			// False only when nothing was downloaded in this run and no bean held a thumbnail from
			// before, e.g. opening the screen offline the first time skips all 20 and shows this
			// alert.
			if(!imageSuccess){
				new DialogCreator().oneButtonDialog(context,getString(R.string.alert), getString(R.string.me_connection_failed_detailed));
			}
		}
	}
}
