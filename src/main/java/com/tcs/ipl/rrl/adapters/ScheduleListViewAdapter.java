/*
 * Shows the match schedule from six parallel String arrays, where the same index in each gives one
 * match's code, date, time, teams and venue. getView fills a reused row from that index, tints
 * rows involving Rajasthan Royals and picks a day or night icon from the time text. On tap it
 * opens ResultWeather with that match's data if the device is online, or shows a no-connection
 * dialog if not.
 */
package com.tcs.ipl.rrl.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.ResultWeather;
import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Util;
import com.tcs.ipl.rrl.utility.Utils;

public class ScheduleListViewAdapter extends BaseAdapter {

	/**
	 * All six arrays are indexed by the same position. Each must be at least as long as dateArray,
	 * which sets the row count; a shorter one throws ArrayIndexOutOfBoundsException in getView.
	 */
	private String[] dateArray;
	private String[] codeArray;
	private String[] timeArray;
	private String[] firstCountryArray;
	private String[] secondCountryArray;
	private String[] placeArray;

	private Context context;
	private LayoutInflater inflater;
	private Typeface face;
	private Utils util;

	public ScheduleListViewAdapter(Context context, String[] codeArray,
			String[] dateArray, String[] timeArray, String[] firstCountryArray,
			String[] secondCountryArray, String[] placeArray) {

		this.context = context;
		this.dateArray = dateArray;
		this.codeArray = codeArray;
		this.timeArray = timeArray;
		this.firstCountryArray = firstCountryArray;
		this.secondCountryArray = secondCountryArray;
		this.placeArray = placeArray;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		util = new Utils();
	}

	/* view holder class */
	public static class ViewHolder {
		TextView date;
		TextView month;
		TextView time;
		ImageView dayimage;
		TextView firstTeam;
		TextView verses;
		TextView secondTeam;
		TextView place;
		LinearLayout row_high, larrow;

	}

	@Override
	public int getCount() {
		return dateArray.length;
	}

	@Override
	public Object getItem(int position) {
		return dateArray[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int count, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.row_schedule_result, null);

			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.month = (TextView) convertView.findViewById(R.id.month);
			holder.dayimage = (ImageView) convertView
					.findViewById(R.id.dayimage);
			holder.firstTeam = (TextView) convertView
					.findViewById(R.id.firstTeam);
			holder.verses = (TextView) convertView.findViewById(R.id.verses);
			holder.secondTeam = (TextView) convertView
					.findViewById(R.id.secondTeam);
			holder.place = (TextView) convertView.findViewById(R.id.place);
			holder.row_high = (LinearLayout) convertView
					.findViewById(R.id.row_high);
			holder.larrow = (LinearLayout) convertView
					.findViewById(R.id.larrow);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both panels are reset to the default colour first, so a recycled row that was
		// highlighted does not keep the blue patch.
		holder.row_high.setBackgroundColor(context.getResources().getColor(
				R.color.tans_black));
		holder.larrow.setBackgroundColor(context.getResources().getColor(
				R.color.tans_black));
		// A match is highlighted when either team string contains "Rajasthan Royals" as a
		// substring, so extra text around the name still matches.
		if ((firstCountryArray[count].contains("Rajasthan Royals"))
				|| (secondCountryArray[count].contains("Rajasthan Royals"))) {
			holder.row_high.setBackgroundColor(context.getResources().getColor(
					R.color.sch_blue_patch));
			holder.larrow.setBackgroundColor(context.getResources().getColor(
					R.color.sch_blue_patch));
		}

		holder.date.setText(dateArray[count]);
		holder.time.setText(timeArray[count]);
		// Teams are shown as the text returned by util.getAcronyms, while the full strings go into
		// the intent on tap.
		holder.firstTeam.setText(util
				.getAcronyms(firstCountryArray[count]));
		holder.secondTeam.setText(util
				.getAcronyms(secondCountryArray[count]));

		holder.place.setText("at " + placeArray[count]);
		// The time text is matched as a substring in lower or upper case only. "8pm" or "8PM"
		// gives the night icon and "4pm" or "4PM" the day icon; if both appear, the day check runs
		// last and wins. A time with neither sets no drawable, so a recycled row keeps its
		// previous icon.
		if (timeArray[count].contains("8pm") || timeArray[count].contains("8PM")) {
			holder.dayimage.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.night));
		}
		if (timeArray[count].contains("4pm") || timeArray[count].contains("4PM")) {
			holder.dayimage.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.day));
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked at tap time, not when the row is drawn, so the same row
				// can open the screen or show the dialog depending on the network at that moment.
				if (new Util().isOnline(context)) {
					Intent intent = new Intent(context, ResultWeather.class);
					intent.putExtra("match_code", codeArray[count]);
					intent.putExtra("location", placeArray[count]);
					intent.putExtra("date", dateArray[count]);
					intent.putExtra("time", timeArray[count]);
					intent.putExtra("firstteam", firstCountryArray[count]);
					intent.putExtra("secondteam", secondCountryArray[count]);
					context.startActivity(intent);
				} else {
					new DialogCreator().noConnection(context);
				}

			}
		});
		return convertView;

	}

}
