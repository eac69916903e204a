/*
 * Keeps one screenshot bitmap in a static field and saves it as a JPEG in the root of external
 * storage. takeSnapshot fills the field from the root view's drawing cache, or setSnapShotImage
 * sets it directly, and one of them must come first. saveImageToFile then checks the typed name,
 * creates the file and writes the image, returning true only when the bytes were written.
 */
package com.zalvalin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Snapshot {

	private static Bitmap snapShotImage;

	public static Bitmap getSnapShotImage() {
		return snapShotImage;
	}

	public static boolean saveImageToFile(Context mContext,
			EditText edtNameImage) {

		boolean result = false;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		String name = edtNameImage.getText().toString().trim();

		// The name is trimmed first, so a blank or whitespace-only name only shows a toast and
		// returns false.
		if (name.equalsIgnoreCase("")) {
			Toast.makeText(mContext, "Fields cannot be left blank",
					Toast.LENGTH_SHORT).show();
		} else {
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + name);

			String list[] = Environment.getExternalStorageDirectory().list();
			// A name already listed in the storage root shows a toast and writes nothing.
			if (MathHelper.findStringInArrayList(name, list))
				Toast.makeText(mContext, "Duplicate Image Name",
						Toast.LENGTH_SHORT).show();
			else {
				        
		        try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					
					System.out.println("222222222222222222222222222222");
					System.out.println(snapShotImage);
					if (snapShotImage != null) {
				
						// The image is compressed at quality 100 into memory, then written to the
						// file in one call.
						snapShotImage.compress(CompressFormat.JPEG, 100, bytes);
						fo.write(bytes.toByteArray());
		
						fo.flush();
						fo.close();
						result = true;
					}
					else{
						// Nothing to save: the empty file goes, so the name stays free.
						fo.close();
						f.delete();
						return result;
					}
					
					
				} catch (IOException e1) {
					// Any I/O failure removes the file and returns false.
					e1.printStackTrace();
					f.delete();
				}
				        
				
			}
		}
		return result;

	}

	public static void setSnapShotImage(Bitmap snapShotImage) {
		Snapshot.snapShotImage = snapShotImage;
	}
	
	public static void takeSnapshot(View mView) {

		View v1 = mView.getRootView();
		v1.setDrawingCacheEnabled(true);
		v1.refreshDrawableState();
		snapShotImage = Bitmap.createBitmap(v1.getDrawingCache(true));

	}
	

}
