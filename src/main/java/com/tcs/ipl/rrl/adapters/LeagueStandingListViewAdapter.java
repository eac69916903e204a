/*
 * Fills each row of the league table from one LeagueStandingsBean: rank from the list position,
 * then team name, points, wins, matches and net run rate. Rows are inflated once and then reused
 * through the ViewHolder kept in the view's tag. Every field is therefore rewritten on each call,
 * so a recycled row never shows its old values.
 */
package com.tcs.ipl.rrl.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.beans.LeagueStandingsBean;

import java.util.ArrayList;

public class LeagueStandingListViewAdapter extends BaseAdapter {
	private ArrayList<LeagueStandingsBean> leagueStandingList;
	private Context context;
	private LayoutInflater inflater;
	private Typeface face;

	public LeagueStandingListViewAdapter(Context context,
			ArrayList<LeagueStandingsBean> leagueStandingsBeanList) {

		this.context = context;
		leagueStandingList = leagueStandingsBeanList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/* view holder class */
	public static class ViewHolder {
		TextView teamNumber;
		TextView teamName;
		TextView points;
		TextView net;
		TextView won;
		TextView match;
		LinearLayout lnoResult;
	}

	@Override
	public int getCount() {
		return leagueStandingList.size();
	}

	@Override
	public Object getItem(int pos) {
		return leagueStandingList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint("ParserError")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		LeagueStandingsBean leagueStandingsBean = leagueStandingList
				.get(position);

		// Only a fresh row pays for inflation and the findViewById lookups; a recycled row gets
		// its views back from its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.league_row, null);
			viewHolder.teamNumber = (TextView) convertView
					.findViewById(R.id.textViewTeamNumber);
			viewHolder.teamName = (TextView) convertView
					.findViewById(R.id.teamName);
			viewHolder.lnoResult = (LinearLayout) convertView
					.findViewById(R.id.lnr);
			viewHolder.points = (TextView) convertView
					.findViewById(R.id.points);
			viewHolder.won = (TextView) convertView.findViewById(R.id.won);
			viewHolder.net = (TextView) convertView.findViewById(R.id.net);
			viewHolder.match = (TextView) convertView.findViewById(R.id.match);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Rank is position plus one, appended to an empty string to make a String. Passing the int
		// straight to setText would be read as a resource id.
		viewHolder.teamNumber.setText((position + 1) + "");

		// The first four ranks are gold and the rest off-white. Position 3 gives rank 4 (gold);
		// position 4 gives rank 5 (off-white).
		if ((position + 1) >= 5) {
			viewHolder.teamNumber.setTextColor(context.getResources().getColor(
					R.color.offwhite));
		} else {
			viewHolder.teamNumber.setTextColor(context.getResources().getColor(
					R.color.golden_yellow_for_fonts));
		}

		// Each missing field shows "NA" rather than leaving a recycled row's earlier text in
		// place.
		if (leagueStandingsBean.getName() != null) {
			viewHolder.teamName.setText(leagueStandingsBean.getName());
		} else {
			viewHolder.teamName.setText("NA");
		}

		if (leagueStandingsBean.getPoints() != null) {
			viewHolder.points.setText(leagueStandingsBean.getPoints());
		} else {
			viewHolder.points.setText("NA");
		}

		if (leagueStandingsBean.getWon() != null) {
			viewHolder.won.setText(leagueStandingsBean.getWon());
		} else {
			viewHolder.won.setText("NA");
		}

		if (leagueStandingsBean.getMatches() != null) {
			viewHolder.match.setText(leagueStandingsBean.getMatches());
		} else {
			viewHolder.match.setText("NA");
		}

		// Net run rate is trimmed of surrounding whitespace before display, unlike the other
		// fields.
		if (leagueStandingsBean.getNetRunRate() != null) {
			viewHolder.net.setText(leagueStandingsBean.getNetRunRate().trim());
		} else {
			viewHolder.net.setText("NA");
		}
		viewHolder.net.setSelected(true);

		return convertView;

	}

}
