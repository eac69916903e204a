/*
 * Lists team players with number, name, role and photo, and opens PlayerDetails for the tapped
 * player. getView reuses rows through the ViewHolder in the view tag and loads the photo through
 * ImageLoader from the player's asset path. It also attaches a click listener that hands the
 * Player to rowClick. Blank or missing text fields fall back to a "not available" string or a
 * hidden view.
 */
package com.tcs.ipl.rrl.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tcs.ipl.rrl.PlayerDetails;
import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.beans.Player;
import com.tcs.ipl.rrl.utility.ImageLoader;
import com.tcs.ipl.rrl.utility.Util;

import java.util.ArrayList;

public class PlayerDeatilsAdapter extends BaseAdapter {

	private ArrayList<Player> playerList;
	private Context context;
	private LayoutInflater inflater;
	private Util util;
	/**
	 * Public, so code holding the adapter can reach the same loader that fills the player photos.
	 */
	public ImageLoader imageLoader;

	public PlayerDeatilsAdapter(Context context, ArrayList<Player> playerList) {
		this.playerList = playerList;
		this.context = context;
		util = new Util();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context.getApplicationContext());
	}

	public static class ViewHolder {
		TextView tPlayerNumber;
		TextView tPlayerName;
		TextView tPlayerRole;
		ImageView iPlayerPicture;
		TextView tPlayerExtraInfo;
	}

	@Override
	public int getCount() {
		return playerList.size();
	}

	@Override
	public Object getItem(int position) {
		return playerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * The Player goes into the intent as an extra under the key playerObj, so Player must be
	 * serializable or parcelable for putExtra to accept it.
	 */
	private void rowClick(Player playerObj) {
		Intent intent = new Intent(context, PlayerDetails.class);
		intent.putExtra("playerObj", playerObj);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.row_team_player, null);
			viewHolder.tPlayerNumber = (TextView) convertView
					.findViewById(R.id.tPlayerNumber);
			viewHolder.tPlayerName = (TextView) convertView
					.findViewById(R.id.tPlayerName);
			viewHolder.tPlayerRole = (TextView) convertView
					.findViewById(R.id.tPlayerRole);
			viewHolder.iPlayerPicture = (ImageView) convertView
					.findViewById(R.id.iPlayerPicture);
			viewHolder.tPlayerExtraInfo = (TextView) convertView
					.findViewById(R.id.tPlayerExtraInfo);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Selected state is set on name and role on every bind, which a TextView needs for marquee
		// scrolling when its layout uses that ellipsize mode.
		viewHolder.tPlayerName.setSelected(true);
		viewHolder.tPlayerRole.setSelected(true);
		final Player playerObj = playerList.get(position);

		// A null entry skips all binding, so the row's views keep whatever they held and no
		// listener is added.
		if (playerObj != null) {
			if (playerObj.getPlayerNumber() != null
					&& !playerObj.getPlayerNumber().trim().equals("")) {

				// Only the exact number "19" marks the captain. The check uses the untrimmed
				// value, so " 19" shows the number but no captain label.
				if (playerObj.getPlayerNumber().equals("19")) {
					viewHolder.tPlayerExtraInfo.setVisibility(View.VISIBLE);
					viewHolder.tPlayerExtraInfo.setText("Captain");
				} else {
					viewHolder.tPlayerExtraInfo.setVisibility(View.GONE);
				}
				viewHolder.tPlayerNumber.setVisibility(View.VISIBLE);
				viewHolder.tPlayerNumber.setText(playerObj.getPlayerNumber()
						.trim());

			} else {
				// A blank or missing number hides both the number and the captain label.
				viewHolder.tPlayerExtraInfo.setVisibility(View.GONE);
				viewHolder.tPlayerNumber.setVisibility(View.GONE);
			}

			if (playerObj.getFullName() != null
					&& !playerObj.getFullName().trim().equals("")) {
				viewHolder.tPlayerName.setText(playerObj.getFullName().trim());

			} else {
				viewHolder.tPlayerName.setText(context
						.getString(R.string.me_not_available));
			}
			if (playerObj.getRole() != null
					&& !playerObj.getRole().trim().equals("")) {
				viewHolder.tPlayerRole.setText(playerObj.getRole().trim());
			} else {
				viewHolder.tPlayerRole.setText(context
						.getString(R.string.me_not_available));
			}

			// Any exception while starting the image load is caught and ignored, so the row is
			// still returned.
			try {
				if (playerObj.getPicPathAsset() != null
						&& !playerObj.getPicPathAsset().trim().equals("")) {
					imageLoader
							.DisplayImage(playerObj.getPicPathAsset()
									,
									viewHolder.iPlayerPicture, false);
				} else {
					// Clearing the bitmap stops a recycled row from showing the previous player's
					// photo.
					viewHolder.iPlayerPicture.setImageBitmap(null);
				}
			} catch (Exception e) {

			}
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					rowClick(playerObj);
				}
			});
		}

		return convertView;

	}

}
