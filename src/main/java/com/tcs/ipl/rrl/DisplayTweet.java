/*
 * Shows the statuses held in the static Tweets.statusList as a list, one row per status with the
 * user's name, the text and the creation time. onCreate reads that list once, sets the heading and
 * hands the list to CustomArrAdapter, whose getView fills each row through a ViewHolder kept in
 * the row's tag.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.twitter.Tweets;

import java.util.Date;

import twitter4j.ResponseList;
import twitter4j.Status;

public class DisplayTweet extends Activity{

	private ListView lv;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tweet);

		// The adapter keeps this reference, so if the static field is later pointed at a new list,
		// this screen goes on showing the old one.
		ResponseList<Status> tweetList=Tweets.statusList;

		//code to set heading
		TextView tHead=(TextView)findViewById(R.id.tHeading);
		tHead.setText("TWEETS");

		lv =(ListView) findViewById(R.id.listView);

		final CustomArrAdapter arrAdapter = new CustomArrAdapter(this,  R.layout.tweet_list, tweetList);
		lv.setAdapter(arrAdapter);
	}

	/**
	 * ArrAdapter
	 */

	private class CustomArrAdapter extends ArrayAdapter<Status> {

		/**
		 * The same list given to the superclass, kept here so getView can read each status by
		 * position.
		 */
		ResponseList<Status> tweetItems;

		public CustomArrAdapter( Context context,  int textViewResourceId , ResponseList<Status> tweetItems){
			super(context, textViewResourceId , tweetItems);
			this.tweetItems=tweetItems;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			ViewHolder viewHolder;

			if (v == null) {

				LayoutInflater inflater = getLayoutInflater();
				v = inflater.inflate(R.layout.tweet_list, null, true);

				viewHolder = new ViewHolder();

				viewHolder.t_name=(TextView)v.findViewById(R.id.name);

				viewHolder.t_date=(TextView)v.findViewById(R.id.date);
				viewHolder.t_desc=(TextView)v.findViewById(R.id.description);

				v.setTag(viewHolder);
			} else {

				viewHolder = (ViewHolder) v.getTag();

			}

			if(tweetItems.get(position).getUser()!=null){

				viewHolder.t_name.setText(tweetItems.get(position).getUser().getName());

				if( tweetItems.get(position).getText()!=null){
					viewHolder.t_desc.setText(tweetItems.get(position).getText());
				}


				if( tweetItems.get(position).getText()!=null){

					Date d=tweetItems.get(position).getCreatedAt();
					// toGMTString prints the time in GMT rather than the device's zone; selecting
					// the view is what lets a marquee set on it in the layout start scrolling.
					viewHolder.t_date.setText(d.toGMTString());

					//Marquee
					viewHolder.t_date.setSelected(true);
				}
			}


			return v;
		}

	}
	/**
	 * Static, so a holder carries no reference to the activity; it caches the three TextViews of
	 * one row.
	 */
	static class ViewHolder {

		public TextView t_name;
		public TextView t_date;
		public TextView t_desc;
	}
}
