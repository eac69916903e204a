/*
 * Binds a list of NewsBean items to rows inflated from row_news and reuses recycled rows. Item ids
 * are simply positions. The list is stored by reference, not copied, so the caller's later changes
 * appear after notifyDataSetChanged.
 */
package com.tcs.ipl.rrl.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.beans.NewsBean;

import java.util.ArrayList;

/**
 * One row per news item: title, date and text. Tapping a row opens the item's link.
 */
public class NewsListViewAdapter extends BaseAdapter {

	private ArrayList<NewsBean> newsList;
	private Context context;
	private LayoutInflater inflater;

	public NewsListViewAdapter(Context context, ArrayList<NewsBean> newsList) {
		this.context = context;
		this.newsList = newsList;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the row's root layout attributes from XML are not
			// applied.
			convertView = inflater.inflate(R.layout.row_news, null);
		}
		// Made final so the click listener below captures this row's item. A recycled row gets a
		// new listener on each bind, which replaces the old one.
		final NewsBean newsBean = newsList.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(newsBean.getTitle());
		((TextView) convertView.findViewById(R.id.date)).setText(newsBean.getStrDate());
		((TextView) convertView.findViewById(R.id.description)).setText(newsBean.getDetails());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An item without a link opens nothing.
				if (newsBean.getLink() != null) {
					// Surrounding whitespace is trimmed before parsing. The adapter's context must
					// be able to start activities, such as an Activity.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsBean.getLink().trim())));
				}
			}
		});
		return convertView;
	}
}
