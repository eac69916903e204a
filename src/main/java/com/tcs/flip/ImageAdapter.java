/*
 * Feeds a paging view with eight schedule pages, one per position from 0 to 7. getView inflates or
 * reuses the schedule layout, sets the page heading, and loads six string arrays for that position
 * from resources. It builds a ScheduleListViewAdapter from those arrays and attaches it to the
 * page's ListView. The array, adapter and view fields are overwritten on every getView call, so
 * they only ever hold the state of the page bound most recently. onSizeChange is a separate helper
 * that scales a bitmap to fit inside a frame while keeping its aspect ratio.
 */
package com.tcs.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.adapters.ScheduleListViewAdapter;

public class ImageAdapter extends BaseAdapter {
    /**
     * Used both for resource lookups and as the context for each ScheduleListViewAdapter.
     */
    private Context context;
	/**
	 * Only the length is read: eight entries give eight pages, matching switch cases 0 to 7.
	 */
	private static final int[] ids = {1,2,3,4,5,6,7,8};
	private LayoutInflater mInflater;
	/**
	 * The six arrays are always replaced together for one page and passed in the order code, date,
	 * time, first team, second team, place.
	 */
	private String[] codeArray;
	private String[] dateArray;
	private String[] placeArray;
	private String[] timeArray;
	private String[] firstCountryArray;
	private String[] secondCountryArray;
	/**
	 * Holds only the adapter created by the latest getView; earlier pages keep their own adapters
	 * through their ListViews.
	 */
	private ScheduleListViewAdapter listAdapter;
	/**
	 * The heading and list references are looked up again on every bind, since a recycled view may
	 * come from any page.
	 */
	private TextView textView;
	private ListView lResults;
	
public ImageAdapter(Context c) {
    context = c;
    // The inflater is fetched once and reused for every page inflated.
    mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);    
}


@Override
public int getCount() {

	// Always 8, whatever the resource arrays hold.
	return ids.length;
}
@Override
public Object getItem(int position) {	
	// There is no data object per page; the position itself serves as the item.
	return position;
}
@Override
public long getItemId(int position) {
	return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	// A recycled view keeps its old heading and adapter until the switch below replaces them.
	if(convertView == null){
	convertView = mInflater.inflate(R.layout.schedule, null);
	}
	textView=(TextView)convertView.findViewById(R.id.weektextHeading);
	lResults=(ListView)convertView.findViewById(R.id.lResults);
	// Each case reads its own set of resource arrays. A position outside 0 to 7 falls to default
	// and returns the view unchanged, so a recycled view would still show its previous page.
	switch (position) {
	case 0:
		textView.setText("Week 1 (3rd Apr– 7th Apr)");
		codeArray=context.getResources().getStringArray(R.array.firstWeekCode);
		dateArray=context.getResources().getStringArray(R.array.firstWeekDate);
		timeArray=context.getResources().getStringArray(R.array.firstWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.firstWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.firstWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.firstWeekPlace);
		// A new adapter is created on every bind; nothing is cached, so each bind re-reads all six
		// arrays.
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray );
		lResults.setAdapter(listAdapter);
		break;
	case 1:
		textView.setText("Week 2 (8th  Apr– 14 Apr)");
		codeArray=context.getResources().getStringArray(R.array.secondWeekCode);
		dateArray=context.getResources().getStringArray(R.array.secondWeekDate);
		timeArray=context.getResources().getStringArray(R.array.secondWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.secondWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.secondWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.secondWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	case 2:
		textView.setText("Week 3 (15th  Apr– 21st Apr)");
		codeArray=context.getResources().getStringArray(R.array.thirdWeekCode);
		dateArray=context.getResources().getStringArray(R.array.thirdWeekDate);
		timeArray=context.getResources().getStringArray(R.array.thirdWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.thirdWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.thirdWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.thirdWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	case 3:
		textView.setText("Week 4 (22th  Apr– 28th Apr)");
		codeArray=context.getResources().getStringArray(R.array.forthWeekCode);
		dateArray=context.getResources().getStringArray(R.array.forthWeekDate);
		timeArray=context.getResources().getStringArray(R.array.forthWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.forthWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.forthWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.forthWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	case 4:
		textView.setText("Week 5 (29th  Apr– 5th May)");
		codeArray=context.getResources().getStringArray(R.array.fifthWeekCode);
		dateArray=context.getResources().getStringArray(R.array.fifthWeekDate);
		timeArray=context.getResources().getStringArray(R.array.fifthWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.fifthWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.fifthWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.fifthWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	case 5:
		textView.setText("Week 6 (6th  May– 12th May)");
		codeArray=context.getResources().getStringArray(R.array.sixthWeekCode);
		dateArray=context.getResources().getStringArray(R.array.sixthWeekDate);
		timeArray=context.getResources().getStringArray(R.array.sixthWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.sixthWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.sixthWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.sixthWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	case 6:
		textView.setText("Week 7 (13th  May– 19th May)");
		codeArray=context.getResources().getStringArray(R.array.seventhWeekCode);
		dateArray=context.getResources().getStringArray(R.array.seventhWeekDate);
		timeArray=context.getResources().getStringArray(R.array.seventhWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.seventhWeekFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.seventhWeekSecondTeam);
		placeArray=context.getResources().getStringArray(R.array.seventhWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	case 7:
		// This last page uses arrays named finalFirstTeam and finalWeekSecondTeamShow, which do
		// not follow the naming pattern of the other weeks.
		textView.setText("Play Off Week");
		codeArray=context.getResources().getStringArray(R.array.finalWeekCode);
		dateArray=context.getResources().getStringArray(R.array.finalWeekDate);
		timeArray=context.getResources().getStringArray(R.array.finalWeekTime);
		firstCountryArray=context.getResources().getStringArray(R.array.finalFirstTeam);
		secondCountryArray=context.getResources().getStringArray(R.array.finalWeekSecondTeamShow);
		placeArray=context.getResources().getStringArray(R.array.finalWeekPlace);
		listAdapter=new ScheduleListViewAdapter(context,codeArray,dateArray,timeArray,
				firstCountryArray, secondCountryArray,placeArray);
		lResults.setAdapter(listAdapter);
		break;
	default:
		break;
	}
	return convertView;
}


/**
 * Returns a new bitmap scaled uniformly so that it fits inside width by height.
 */
public Bitmap onSizeChange(int width, int height, Bitmap bitmap) {

	int bitmapWidth = bitmap.getWidth();
	int bitmapHeight = bitmap.getHeight();

	// Scale horizontally or vertically

	float frameWidth = (float) width;
	float frameHeight = (float) height;

	float widthRatio = frameWidth / (float) bitmapWidth;
	float heightRatio = frameHeight / (float) bitmapHeight;
	// Taking the smaller ratio keeps both sides inside the frame. For example, a 400x200 bitmap in
	// a 200x200 frame gives widthRatio 0.5 and heightRatio 1.0, so the scale is 0.5 and the result
	// is 200x100.
	float scaleRatio = (widthRatio < heightRatio) ? widthRatio : heightRatio;

	Matrix matrix = new Matrix();
	// The same factor on both axes keeps the aspect ratio.
	matrix.postScale(scaleRatio, scaleRatio);

	// Passing false disables filtering, so scaled pixels are sampled without smoothing.
	Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);

	return scaledBitmap;
}
}
