/*
 * Shows one large image above a Gallery strip of thumbnails, for a list of ImageBean items passed
 * in by the starting Intent. fillUI finds the entry whose thumbnail URL matches the chosen image,
 * marks it and fetches its full image in the background. Tapping a thumbnail shows that item's
 * stored full image at once, or downloads it when none is stored. currentPosition is shared state:
 * the adapter draws a border on that thumbnail, and a download only updates the screen while its
 * position still equals currentPosition.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tcs.ipl.rrl.beans.ImageBean;
import com.tcs.ipl.rrl.utility.Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ImageViewFlipper extends Activity implements AdapterView.OnItemClickListener
{
	private Context context;
	private TextView tHeading;
	private Gallery gallery;
	private ImageAdapter imageAdapter;
	private ImageView imageZoomView;
	/**
	 * Index of the item whose full image is wanted; fillUI and onItemClick write it, and the
	 * adapter and GetImage read it.
	 */
	private int currentPosition;
	private ArrayList<ImageBean> downloadedImages;
	private ProgressBar progressBar;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flipper);
		context=this;
		initiateView();
		fillUI();
	}
	
	private void initiateView() 
	{
		tHeading=(TextView) findViewById(R.id.tHeading);
		gallery=(Gallery) findViewById(R.id.gallery);
		imageZoomView=(ImageView) findViewById(R.id.imageViewZoom);
		progressBar=(ProgressBar) findViewById(R.id.progressBar);
	}

	private void fillUI() 
	{
		tHeading.setText(getString(R.string.gallery));
		// Both extras must be present; a missing list or selected image makes the loop below throw
		// a NullPointerException.
		ImageBean selectedImage=(ImageBean) getIntent().getSerializableExtra("selectedImage");
		downloadedImages=(ArrayList<ImageBean>) getIntent().getSerializableExtra("downloadedImages");
		imageAdapter=new ImageAdapter();
		gallery.setAdapter(imageAdapter);
		gallery.setOnItemClickListener(this);
		for(int i=0;i<downloadedImages.size();i++)
		{
			// Entries are matched by the text of their thumbnail URLs. If none matches, nothing is
			// selected and no download starts.
			if(downloadedImages.get(i).getThumbsUrl().toString().equals(selectedImage.getThumbsUrl().toString()))
			{
				gallery.setSelection(i);
				currentPosition=i;
				imageAdapter.notifyDataSetChanged();
				// Shows the spinner in place of the large image until GetImage delivers it.
				setVisibility(false);
				new GetImage(currentPosition).execute(downloadedImages.get(currentPosition).getImagUrl());
				break;
			}
		}
	}

	public class ImageAdapter extends BaseAdapter 
	{
		public int getCount() 
		{
		    return downloadedImages.size();
		}

		/**
		 * Returns the position itself, boxed, not the ImageBean.
		 */
		public Object getItem(int position) 
		{
		    return position;
		}

		public long getItemId(int position) 
		{
		    return position;
		}
		
		// Sizes the thumbnail view for the screen density; returns null if that fails
		private Bitmap getBitmap(ImageView imageview, Bitmap bmp) 
		{
			try 
			{
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				
				// Sizes are raw pixels passed straight to the layout params: a high-density screen
				// gets an 80 x 80 thumbnail. Densities not listed leave the view's layout params
				// untouched.
				switch (metrics.densityDpi) 
				{
				case DisplayMetrics.DENSITY_LOW:
					imageview.setLayoutParams(new Gallery.LayoutParams(60, 60));
					break;
				case DisplayMetrics.DENSITY_MEDIUM:
					imageview.setLayoutParams(new Gallery.LayoutParams(40, 40));
					break;
				case DisplayMetrics.DENSITY_HIGH:
					imageview.setLayoutParams(new Gallery.LayoutParams(80, 80));
					break;
				case DisplayMetrics.DENSITY_XHIGH:
					imageview.setLayoutParams(new Gallery.LayoutParams(100, 100));
					break;
				}
			} 
			catch (Exception e) 
			{
				bmp = null;
			}
			return bmp;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) 
        {
			byte[] imageByte;
			Bitmap bitmap;
			// A new item view is inflated on every call; convertView is not reused.
			View v = View.inflate(context, R.layout.gallery_item, null);
			ImageView i = (ImageView) v.findViewById(R.id.grid_item_image);
			
		    imageByte=downloadedImages.get(position).getThumbData();
            
		    // A thumbnail with no stored bytes, or with bytes that do not decode, is hidden rather
		    // than shown blank.
		    if(imageByte!=null)
            {
	    		bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
	    		if(bitmap!=null)
	    		{
	    			Bitmap bmp = getBitmap(i,bitmap);	   
	    			// Only the thumbnail at currentPosition gets the border drawable; all others
	    			// get no background.
	    			if(currentPosition==position)
	    				i.setBackgroundResource(R.drawable.border_gallery);
	    			else
	    				i.setBackgroundResource(0);
	    			i.setImageBitmap(bmp);
	    			i.setVisibility(View.VISIBLE);
	    		}
	    		else
	    		{
	    			i.setVisibility(View.GONE);
	    		}
	    		
            }
		    else
			{
				i.setVisibility(View.GONE);
			}
		    
		    return i;
        }  	
	}

	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// Switches to the spinner first, so the old image disappears while the new one decodes or
		// loads.
		setVisibility(false);
		imageAdapter.notifyDataSetChanged();
		currentPosition=position;
		// Stored full-image bytes are used directly; the download path runs only when none are
		// stored.
		byte[] imageByte=downloadedImages.get(position).getImageData();
		Bitmap bitmap;
		
		if(imageByte!=null)
		{
			bitmap=BitmapFactory.decodeByteArray(imageByte,0,imageByte.length);
			if(bitmap!=null)
			{
				imageZoomView.setImageBitmap(bitmap);
				setVisibility(true);
				// A fresh adapter redraws every thumbnail so the border moves to the new position;
				// later taps notify it.
				imageAdapter=new ImageAdapter();
				gallery.setAdapter(imageAdapter);
				gallery.setSelection(position);
			}
		}
		else
		{
			// GetImage is tied to currentPosition, which now equals position, so its result is
			// dropped if the user taps another thumbnail first.
			new GetImage(currentPosition).execute(downloadedImages.get(position).getImagUrl());
		}
	}
	
	/**
	 * true shows the large image and hides the spinner. false does the reverse and also clears the
	 * image, so the previous picture is not left behind.
	 */
	private void setVisibility(boolean isImagePath) 
	{
		if(isImagePath)
		{
			imageZoomView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
		else 
		{
			imageZoomView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			imageZoomView.setImageResource(0);
		}
	}
	
	/**
	 * Downloads one full image and hands the bytes to the UI thread through publishProgress.
	 */
	private class GetImage extends AsyncTask<URL, Void, Void> 
	{
		private int position;
		private byte[] byteImage; 
		
		public GetImage(int position)
		{
			this.position=position;
		}
		
		protected Void doInBackground(URL... url) 
		{
			HttpURLConnection urlcon = null;
			try
			{
				// No request is made when the URL is null or isOnline returns false; the task then
				// ends without touching the screen.
				boolean bflag = new Util().isOnline(context);
				if(url[0]!=null && bflag)
				{
					byteImage=null;
					urlcon = (HttpURLConnection)url[0].openConnection();
					
					// Any status other than 200 leaves the spinner showing.
					if(urlcon.getResponseCode()==HttpURLConnection.HTTP_OK)
					{
						InputStream is =urlcon.getInputStream();
						ByteArrayOutputStream bos=new ByteArrayOutputStream();
						
						int current = 0;
						try 
						{
							// read() returns one byte per call and -1 at end of stream, so the
							// loop copies the whole body into bos.
							while( ( current = is.read() ) > -1)
							{
								bos.write(current);
							}
							// publishProgress runs onProgressUpdate on the UI thread, where the
							// views can be changed.
							byteImage=bos.toByteArray();
							if(null!=byteImage)
								publishProgress();
							bos.flush();
							bos.close();
						} 
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}
				}
			}
 			catch (Exception e) 
 			{
 				e.printStackTrace();
 			} 
			finally
			{
				// Disconnects whether the download succeeded or threw.
				if(urlcon!=null)
					urlcon.disconnect();
			}
			return null;
		}
		protected void onProgressUpdate(Void... arg0) 
		{
			// Ignores the result if the user has since moved to another item; a bitmap that fails
			// to decode leaves the spinner showing.
			if(currentPosition==position)
			{
				Bitmap bmp = BitmapFactory.decodeByteArray(byteImage, 0, byteImage.length);	
				if(bmp!=null)
				{
					imageZoomView.setImageBitmap(bmp);
					setVisibility(true);
				}
			}
		}
	}
}
