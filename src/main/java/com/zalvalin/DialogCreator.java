/*
 * Builds an AlertDialog for each step of the snapshot flow, chosen by a ChartConstants id.
 * createDialog sets up one builder per id and wires each positive button to the caller's yes
 * callback. NAME_IMAGE saves through Snapshot and then runs yes or no by the result. The name
 * field is kept in an instance field so that the confirm handler can read it, which means it
 * always refers to the name dialog built last.
 */
package com.zalvalin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tcs.ipl.rrl.R;

/**
 * This class is a utility class to create a variety of dialogs.
 */
public class DialogCreator {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Null until a NAME_IMAGE dialog is built, and read later when Confirm Save is clicked.
	 */
	private  EditText edtNameImage;

	public DialogCreator(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * An id outside the four cases returns a dialog with nothing set. yes and no may be null, in
	 * which case the buttons only dismiss the dialog.
	 */
	public AlertDialog createDialog(int id, final Runnable yes, final Runnable no) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		switch (id) {
		case ChartConstants.NAME_IMAGE:
			System.out.println("helloooooooooooooooooooo");
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_rename, null);
			System.out.println("hello1111111111111111111111");
			edtNameImage = (EditText) linearLayout.findViewById(R.id.name);
			System.out.println("heloo22222222222222222222");
			// Prefilled default name, which the user may edit before confirming.
			edtNameImage.setText("SnapshotImage0.jpg");
			System.out.println("helooooo333333333333333333333333");
			builder.setMessage("Are you sure you want to save?");
			builder.setPositiveButton("Confirm Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					System.out.println("hellooo444444444444444444444444");
					System.out.println(edtNameImage);
					// The save result picks the callback: true runs yes and false runs no, so an
					// invalid name can lead to the invalid alert.
					boolean saved = Snapshot.saveImageToFile(context, edtNameImage);
					if (saved) {
						System.out.println("helloooooooo5555555555555555555555");
						if (yes != null) {
							System.out.println("heloooo66666666666666666666666666666");
							yes.run();
						}
					} else {
						if (no != null) {
							System.out.println("heloooo777777777777777777777");
							no.run();
						}
					}
				}
			});
			System.out.println();
			// A null listener makes Cancel only dismiss the dialog, without running no.
			builder.setNegativeButton("Cancel", null);
			builder.setView(linearLayout);
			break;

		case ChartConstants.DIALOG_ALERT_INVALID:
			builder.setMessage("Invalid Image Name!!");
			// Not cancelable, so Ok is the only way out and yes runs whenever it is given.
			builder.setCancelable(false);
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (yes != null) {
						yes.run();
					}
				}
			});
			break;

		case ChartConstants.DIALOG_ALERT_VALID:
			builder.setMessage("Snapshot Successfully Stored !!!!");
			builder.setCancelable(false);
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (yes != null) {
						yes.run();

					}
				}


			});
			break;

		case ChartConstants.SCREEN_SNAPSHOT:
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.snapshot_dialog, null);
			ImageView image = (ImageView) layout.findViewById(R.id.imgViewSnapDialog);
			// With no snapshot the dialog is still built, showing an empty image after the toast.
			if (Snapshot.getSnapShotImage() != null) {
				image.setImageBitmap(Snapshot.getSnapShotImage());
			}
			else {
				Toast.makeText(context, "invalid image", Toast.LENGTH_SHORT).show();
			}
			builder.setMessage("Do you want to save image?");
			builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (yes != null) {
						yes.run();
					}
				}
			});
			builder.setNegativeButton("no", null);
			builder.setView(layout);
			break;
		}
		// The dialog is created but not shown, and the caller decides when to show it.
		return builder.create();
	}
}
