/*
 * Builds a scrollable list of a player's batting and bowling stat rows for one season key, and
 * opens a chart screen when a stat cell is tapped. newInstance stores both data lists and the
 * season key in the fragment arguments; the getters read them back, and setupUI picks which
 * entries become rows. getBattingRow and getBowlingData each build a four-cell row through
 * populateSubDataView. Cells are tappable only on the aggregate view. For those cells,
 * setButtonColors picks the button image, and the click handler re-checks the same rule before
 * starting ChartActivity.
 */
package com.tcs.ipl.rrl.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tcs.ipl.rrl.ChartActivity;
import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.beans.PlayerBattingData;
import com.tcs.ipl.rrl.beans.PlayerBowlingData;
import com.tcs.ipl.rrl.utility.Util;

import java.util.ArrayList;
import java.util.Iterator;

public class PlayerSeasonDetailsFragment extends Fragment
{
	/**
	 * Holds the container that setupUI fills with one row per displayed entry; it is only set once
	 * the view has been inflated.
	 */
	private LinearLayout llContentArea = null;

	/**
	 * Factory that packs both lists and the season key into the argument bundle, so the data comes
	 * back when the system recreates the fragment.
	 */
	public static PlayerSeasonDetailsFragment newInstance(ArrayList<PlayerBattingData> playerBattingDataList, ArrayList<PlayerBowlingData> playerBowlingDataList, String _season)
	{
		PlayerSeasonDetailsFragment f = new PlayerSeasonDetailsFragment();

		Bundle args = new Bundle();

		// A null or empty list is replaced by a one-item list holding a default-constructed bean.
		// The getters therefore never see an empty list from this factory, and the per-season
		// branch still draws one row, whose blank fields show as dashes.
		if(playerBattingDataList == null || playerBattingDataList.size() == 0)
		{
			playerBattingDataList = new ArrayList<PlayerBattingData>();
			playerBattingDataList.add(new PlayerBattingData());
		}

		if(playerBowlingDataList == null || playerBowlingDataList.size() == 0)
		{
			playerBowlingDataList = new ArrayList<PlayerBowlingData>();
			playerBowlingDataList.add(new PlayerBowlingData());
		}

		// These bundle keys must match the ones read in getPlayerBattingDataList,
		// getPlayerBowlingDataList and getSeason.
		args.putParcelableArrayList("playerBattingDataList", playerBattingDataList);
		args.putParcelableArrayList("playerBowlingDataList", playerBowlingDataList);
		args.putString("_season", _season);
		f.setArguments(args);
		return f;
	}

	/**
	 * Inflates the season layout without attaching it, because the fragment manager attaches the
	 * returned view. setupUI then fills the rows, so every row is rebuilt each time the view is
	 * created.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = null;
		// With no parent container the fragment shows no UI, so inflation and row building are
		// skipped entirely.
		if (container == null)
			return null;
		view = inflater.inflate(R.layout.player_season_data, container, false);
		
		
		setupUI(view);

		return view;
	}

	/**
	 * Each call reads the list again from the arguments bundle; setupUI and the click logic call
	 * it repeatedly rather than caching it.
	 */
	public ArrayList<PlayerBattingData> getPlayerBattingDataList()
	{
		return getArguments().getParcelableArrayList("playerBattingDataList");
	}

	public ArrayList<PlayerBowlingData> getPlayerBowlingDataList()
	{
		return getArguments().getParcelableArrayList("playerBowlingDataList");
	}

	public String getSeason()
	{
		return getArguments().getString("_season");
	}

	/**
	 * Adds rows to llContentArea in a fixed order: all batting rows, then all bowling rows. Which
	 * entries are used, and whether their cells are tappable, depends only on the season key. Any
	 * key other than the three matched here leaves the area empty.
	 */
	private void setupUI(View _view)
	{
		llContentArea = (LinearLayout)_view.findViewById(R.id.llContentArea);

		// Each row fills the width, sizes to its content and gets a 15 px bottom margin to space
		// it from the next row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 15);

		// The 2013 and T20 keys show every entry in both lists, with cells not tappable, so each
		// cell gets the silver button.
		if ("IPL_SEASON_2013".equals(getSeason()) || "T20".equals(getSeason()))
		{
			if (getPlayerBattingDataList() != null && getPlayerBattingDataList().size() > 0)
			{
				for (PlayerBattingData playerBattingData: getPlayerBattingDataList())
				{
					llContentArea.addView(getBattingRow(playerBattingData,false), params);
				}
			}
			if (getPlayerBowlingDataList() != null && getPlayerBowlingDataList().size() > 0)
			{
				for (PlayerBowlingData playerBowlingData: getPlayerBowlingDataList())
				{
					llContentArea.addView(getBowlingData(playerBowlingData,false), params);
				}
			}

		}
		else
		{
			// The aggregate key shows only entries whose sub-type matches "IPL Aggregate", and
			// only those rows get tappable cells.
			if ("IPL_SEASON_AGG".equals(getSeason()))
			{
				if (getPlayerBattingDataList() != null && getPlayerBattingDataList().size() > 0)
				{
					for (PlayerBattingData playerBattingData: getPlayerBattingDataList())
					{
						

						// The match ignores case but not surrounding spaces. The bowling filter
						// below uses the same test.
						if(playerBattingData.getSubType().equalsIgnoreCase("IPL Aggregate"))
						{
							
							llContentArea.addView(getBattingRow(playerBattingData,true), params);
						
						}
					}
				}
				if (getPlayerBowlingDataList() != null && getPlayerBowlingDataList().size() > 0)
				{
					for (PlayerBowlingData playerBowlingData: getPlayerBowlingDataList())
					{
						
						if(playerBowlingData.getSubType().equalsIgnoreCase("IPL Aggregate"))
						{
							llContentArea.addView(getBowlingData(playerBowlingData,true), params);
						}
					}
				}


			}
		}
	}
	
	// Golden button when the aggregate value can be charted, silver otherwise
	private void setButtonColors(String mainData, String typeOfData, String mainType, ImageView imageBtnRounded)
	{
		boolean shouldReallyBeClickable = true;
		
		// Works on a copy so that removing entries during the loop leaves the argument list
		// untouched.
		ArrayList<PlayerBattingData> tempBattingList = new ArrayList<PlayerBattingData>(getPlayerBattingDataList());
		// Only the list that matches the cell's category (batting or bowling, compared against the
		// localized string) is scanned; the other category's loop is skipped.
		if(mainType.equalsIgnoreCase(getActivity().getString(R.string.batting)))
		{
			Iterator<PlayerBattingData> iteratorBatting = tempBattingList.iterator();
			while(iteratorBatting.hasNext())
			{
				PlayerBattingData tempBattingObject = iteratorBatting.next();
				// Each aggregate entry is checked against the tapped stat. A null, empty or "0"
				// value turns the button silver. If any aggregate entry fails, the flag stays
				// false.
				if(tempBattingObject.getSubType().equalsIgnoreCase("IPL Aggregate"))
				{
					if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.runs)))
					{
						if(tempBattingObject.getRuns()==null || tempBattingObject.getRuns().equals("") || tempBattingObject.getRuns().equals("0"))
						{
							shouldReallyBeClickable = false;
						}
					}
					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.ave)))
					{
						if(tempBattingObject.getAve()==null || tempBattingObject.getAve().equals("") || tempBattingObject.getAve().equals("0"))
						{
							shouldReallyBeClickable = false;
						}
					}
					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.sr)))
					{
						if(tempBattingObject.getSr()==null || tempBattingObject.getSr().equals("") || tempBattingObject.getSr().equals("0"))
						{
							shouldReallyBeClickable = false;
						}
					}
					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.hs)))
					{
						// Highest score is never chartable, so an aggregate entry with this label
						// always yields the silver button.
						shouldReallyBeClickable = false;
					}
					// Removes the aggregate entry from the copy. Here this has no effect on the
					// result, since only the flag is used afterwards.
					iteratorBatting.remove();
				}
			}
		}
		ArrayList<PlayerBowlingData> tempBowlingList = new ArrayList<PlayerBowlingData>(getPlayerBowlingDataList());
		if(mainType.equalsIgnoreCase(getActivity().getString(R.string.bowling)))
		{				
			Iterator<PlayerBowlingData> iteratorBowling = tempBowlingList.iterator();
			while(iteratorBowling.hasNext())
			{
				PlayerBowlingData tempBowlingObject = iteratorBowling.next();
				// Unlike the batting check, the bowling sub-type is trimmed first, so " IPL
				// Aggregate " with spaces also matches here.
				if(tempBowlingObject.getSubType().toString().trim().equalsIgnoreCase("IPL Aggregate"))
				{
					if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.wkts)))
					{
						if(tempBowlingObject.getWkts()==null || tempBowlingObject.getWkts().equals("") || tempBowlingObject.getWkts().equals("0"))
						{
							shouldReallyBeClickable = false;
						}
					}
					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.econ)))
					{
						if(tempBowlingObject.getEcon()==null || tempBowlingObject.getEcon().equals("") || tempBowlingObject.getEcon().equals("0"))
						{
							shouldReallyBeClickable = false;
						}
					}
					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.ave)))
					{
						if(tempBowlingObject.getAve()==null || tempBowlingObject.getAve().equals("") || tempBowlingObject.getAve().equals("0"))
						{
							shouldReallyBeClickable = false;
						}
					}
					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.best)))
					{
						shouldReallyBeClickable = false;
					}
					iteratorBowling.remove();
				}
			}
		}

		// Example: an aggregate batting entry with runs "0", shown under the runs label, leaves
		// the flag false, so the silver image is used. The same entry shown under the average
		// label with average "34.5" gives the golden image.
		if(shouldReallyBeClickable)
		{
			imageBtnRounded.setImageDrawable(getResources().getDrawable(R.drawable.btn_golden));
		}
		else
		{
			imageBtnRounded.setImageDrawable(getResources().getDrawable(R.drawable.btn_silver));
		}
	}

	/**
	 * Inflates one stat cell showing a value and its label. mainType says whether the cell is
	 * batting or bowling, which the chart logic uses to pick the list to check. Non-clickable
	 * cells get the silver button and no listener.
	 */
	private View populateSubDataView(final String mainData, final String typeOfData, final String mainType, boolean isClickable)
	{
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout's root parameters are ignored; the caller passes
		// weighted params through addView instead.
		View subDataView = inflater.inflate(R.layout.sub_player_data, null);

		final ImageView imageBtnRounded = (ImageView)subDataView.findViewById(R.id.imageBtnRounded);
		TextView tData = (TextView)subDataView.findViewById(R.id.tData);
		TextView tDataText = (TextView)subDataView.findViewById(R.id.tDataTypeText);
		
		Util util =new Util();
		String screenType = util.getScreenType(getActivity());
		
		// Text sizes are in scaled pixels and are set only for these three density buckets. Any
		// other value from getScreenType keeps the sizes defined in the layout.
		if(screenType.equals("ldpi"))
		{
			tData.setTextSize(12);
			tDataText.setTextSize(10);
		}
		else if(screenType.equals("mdpi"))
		{
			tData.setTextSize(13);
			tDataText.setTextSize(10);
		}
		else if(screenType.equals("hdpi"))
		{
			tData.setTextSize(16);
			tDataText.setTextSize(12);
		}

		tData.setText(mainData);
		tDataText.setText(typeOfData);

		// Colours the button right away. The click handler then repeats the whole check against
		// fresh copies, so a cell's look and its click result follow the same rule.
		if(isClickable)
		{
			setButtonColors(mainData, typeOfData, mainType, imageBtnRounded);
			subDataView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{					
					// Handler is created on the UI thread inside onClick, so the posted work runs
					// later on that same thread, after the click event has finished.
					Handler mHandler = new Handler();
					mHandler.post(new Runnable()
					{
	                     public void run()
	                     {
	                    	 	
	                    	 	// Same decision as setButtonColors, but it also keeps the filtered
	                    	 	// copies so they can be handed to the chart screen.
	                    	 	boolean shouldReallyBeClickable = true;
	                    	 	
	                    	 	ArrayList<PlayerBattingData> tempBattingList = new ArrayList<PlayerBattingData>(getPlayerBattingDataList());
	                    		if(mainType.equalsIgnoreCase(getActivity().getString(R.string.batting)))
	                    		{
	                    			Iterator<PlayerBattingData> iteratorBatting = tempBattingList.iterator();
	                    			while(iteratorBatting.hasNext())
	                    			{
	                    				PlayerBattingData tempBattingObject = iteratorBatting.next();
	                    				if(tempBattingObject.getSubType().equalsIgnoreCase("IPL Aggregate"))
	                    				{
	                    					if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.runs)))
	                    					{
	                    						if(tempBattingObject.getRuns()==null || tempBattingObject.getRuns().equals("") || tempBattingObject.getRuns().equals("0"))
	                    						{
	                    							shouldReallyBeClickable = false;
	                    						}
	                    					}
	                    					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.ave)))
	                    					{
	                    						if(tempBattingObject.getAve()==null || tempBattingObject.getAve().equals("") || tempBattingObject.getAve().equals("0"))
	                    						{
	                    							shouldReallyBeClickable = false;
	                    						}
	                    					}
	                    					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.sr)))
	                    					{
	                    						if(tempBattingObject.getSr()==null || tempBattingObject.getSr().equals("") || tempBattingObject.getSr().equals("0"))
	                    						{
	                    							shouldReallyBeClickable = false;
	                    						}
	                    					}
	                    					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.hs)))
	                    					{
	                    						shouldReallyBeClickable = false;
	                    					}
	                    					// Removing aggregate entries here means the batting
	                    					// list sent to the chart holds only the non-aggregate
	                    					// entries.
	                    					iteratorBatting.remove();
	                    				}
	                    			}
	                    		}
	                    		// When the tapped cell is batting, this bowling copy skips the
	                    		// loop below and is passed to the chart with all of its entries.
	                    		// When the cell is bowling, the batting copy above is passed
	                    		// unfiltered.
	                    		ArrayList<PlayerBowlingData> tempBowlingList = new ArrayList<PlayerBowlingData>(getPlayerBowlingDataList());
	                    		if(mainType.equalsIgnoreCase(getActivity().getString(R.string.bowling)))
	                    		{				
	                    			Iterator<PlayerBowlingData> iteratorBowling = tempBowlingList.iterator();
	                    			while(iteratorBowling.hasNext())
	                    			{
	                    				PlayerBowlingData tempBowlingObject = iteratorBowling.next();
	                    				if(tempBowlingObject.getSubType().toString().trim().equalsIgnoreCase("IPL Aggregate"))
	                    				{
	                    					System.out.println("hii");
	                    					if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.wkts)))
	                    					{
	                    						if(tempBowlingObject.getWkts()==null || tempBowlingObject.getWkts().equals("") || tempBowlingObject.getWkts().equals("0"))
	                    						{
	                    							shouldReallyBeClickable = false;
	                    						}
	                    					}
	                    					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.econ)))
	                    					{
	                    						if(tempBowlingObject.getEcon()==null || tempBowlingObject.getEcon().equals("") || tempBowlingObject.getEcon().equals("0"))
	                    						{
	                    							shouldReallyBeClickable = false;
	                    						}
	                    					}
	                    					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.ave)))
	                    					{
	                    						if(tempBowlingObject.getAve()==null || tempBowlingObject.getAve().equals("") || tempBowlingObject.getAve().equals("0"))
	                    						{
	                    							shouldReallyBeClickable = false;
	                    						}
	                    					}
	                    					else if(typeOfData.equalsIgnoreCase(getActivity().getString(R.string.best)))
	                    					{
	                    						shouldReallyBeClickable = false;
	                    					}
	                    					iteratorBowling.remove();
	                    				}
	                    			}
	                    		}
						
	                    		// The chart receives the category, the stat label as its sub-type,
	                    		// and both lists under the same keys used in the fragment
	                    		// arguments.
	                    		if(shouldReallyBeClickable)
	                    		{
	                    			Intent intent = new Intent(getActivity(), ChartActivity.class);
	                    			intent.putExtra("mainType", mainType);
	                    			intent.putExtra("subType", typeOfData);
	                    			intent.putParcelableArrayListExtra("playerBattingDataList", tempBattingList);
	                    			intent.putParcelableArrayListExtra("playerBowlingDataList", tempBowlingList);
	                    			startActivity(intent);
	                    		}
	                    		else
	                    		{
	                    			// A failed check only re-applies the silver image; nothing
	                    			// else happens on the tap.
	                    			imageBtnRounded.setImageDrawable(getResources().getDrawable(R.drawable.btn_silver));
	                    		}
	                    
	                     }
					});
				}
			});
		}
		else
		{
			// Per-season cells are display-only, so they get the silver image and no click
			// listener.
			imageBtnRounded.setImageDrawable(getResources().getDrawable(R.drawable.btn_silver));
		}

		return subDataView;
	}

	/**
	 * Builds a batting row with a bat icon, a match count and four cells in the order runs,
	 * average, strike rate, highest score. Each cell inherits the row's isClickable flag.
	 */
	private View getBattingRow(PlayerBattingData _playerBattingData, boolean isClickable)
	{
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_player_data, null);

		ImageView iBatBall = (ImageView)rowView.findViewById(R.id.iBatBall);
		iBatBall.setImageResource(R.drawable.batting);

		TextView tDataType = (TextView)rowView.findViewById(R.id.tDataType);
		TextView tNumberOfMatches = (TextView)rowView.findViewById(R.id.tNumberOfMatches);

		LinearLayout llSubDataArea = (LinearLayout)rowView.findViewById(R.id.llSubDataArea);

		tDataType.setText(getString(R.string.batting));
		// The match count is shown only when present and non-blank; otherwise the text view keeps
		// its layout default.
		if(_playerBattingData.getMat()!=null && !_playerBattingData.getMat().trim().equalsIgnoreCase(""))
			tNumberOfMatches.setText(_playerBattingData.getMat()+" "+getString(R.string.matches));

		// The cells use zero width with equal 0.2 weights, so the four cells split the row width
		// evenly, each with a 5 px right margin.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
		params.setMargins(0, 0, 5, 0);

		// A null or blank value shows the dash string instead. The cell is still created with the
		// same label and clickability, so every row keeps four cells.
		if(_playerBattingData.getRuns()!=null && !_playerBattingData.getRuns().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBattingData.getRuns(), getString(R.string.runs), getString(R.string.batting), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.runs), getString(R.string.batting), isClickable), params);

		if(_playerBattingData.getAve()!=null && !_playerBattingData.getAve().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBattingData.getAve(), getString(R.string.ave), getString(R.string.batting), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.ave), getString(R.string.batting), isClickable), params);

		if(_playerBattingData.getSr()!=null && !_playerBattingData.getSr().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBattingData.getSr(), getString(R.string.sr), getString(R.string.batting), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.sr), getString(R.string.batting), isClickable), params);

		if(_playerBattingData.getHs()!=null && !_playerBattingData.getHs().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBattingData.getHs(), getString(R.string.hs), getString(R.string.batting), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.hs), getString(R.string.batting), isClickable), params);

		return rowView;
	}

	/**
	 * Builds the bowling counterpart in the same layout, with cells in the order wickets, economy,
	 * average, best. It follows the same dash fallback and per-row click flag as the batting row.
	 */
	private View getBowlingData(PlayerBowlingData _playerBowlingData, boolean isClickable)
	{
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_player_data, null);

		ImageView iBatBall = (ImageView)rowView.findViewById(R.id.iBatBall);
		iBatBall.setImageResource(R.drawable.bowling);

		TextView tDataType = (TextView)rowView.findViewById(R.id.tDataType);
		TextView tNumberOfMatches = (TextView)rowView.findViewById(R.id.tNumberOfMatches);

		LinearLayout llSubDataArea = (LinearLayout)rowView.findViewById(R.id.llSubDataArea);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
		params.setMargins(0, 0, 5, 0);

		// Match count text is built as the raw value plus a space and the localized "matches"
		// string; for example, "14" becomes "14 matches" in English.
		tDataType.setText(getString(R.string.bowling));
		if(_playerBowlingData.getMat()!=null && !_playerBowlingData.getMat().trim().equalsIgnoreCase(""))
			tNumberOfMatches.setText(_playerBowlingData.getMat()+" "+getString(R.string.matches));

		if(_playerBowlingData.getWkts()!=null && !_playerBowlingData.getWkts().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBowlingData.getWkts(), getString(R.string.wkts), getString(R.string.bowling), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.wkts), getString(R.string.bowling), isClickable), params);

		if(_playerBowlingData.getEcon()!=null && !_playerBowlingData.getEcon().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBowlingData.getEcon(), getString(R.string.econ), getString(R.string.bowling), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.econ), getString(R.string.bowling), isClickable), params);

		if(_playerBowlingData.getAve()!=null && !_playerBowlingData.getAve().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBowlingData.getAve(), getString(R.string.ave), getString(R.string.bowling), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.ave), getString(R.string.bowling), isClickable), params);

		// The best-bowling value comes from getBbi but is labelled with the "best" string.
		// setButtonColors and the click handler always treat that label as not chartable.
		if(_playerBowlingData.getBbi()!=null && !_playerBowlingData.getBbi().trim().equals(""))
			llSubDataArea.addView(populateSubDataView(_playerBowlingData.getBbi(), getString(R.string.best), getString(R.string.bowling), isClickable), params);
		else
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.best), getString(R.string.bowling), isClickable), params);

		return rowView;
	}
}
