/*
 * Turns JSON response strings into beans: parseResultJson builds a ResultWeatherBean from a match
 * result and weather figures, and parseLeagueStandingsJson builds a LeagueStandingUpdate with one
 * LeagueStandingsBean per standings row. Both first check an optional status object and throw
 * CustomException unless its code is "1", then copy each field only when its key is present,
 * leaving absent fields unset. Malformed JSON, or a required value that is missing, surfaces as
 * JSONException.
 */
package com.tcs.ipl.rrl.parsers;

import com.tcs.ipl.rrl.beans.LeagueStandingUpdate;
import com.tcs.ipl.rrl.beans.LeagueStandingsBean;
import com.tcs.ipl.rrl.beans.ResultBean;
import com.tcs.ipl.rrl.beans.ResultWeatherBean;
import com.tcs.ipl.rrl.beans.Weather;
import com.tcs.ipl.rrl.utility.CustomException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses match result, weather and league standings JSON responses.
 * 
 */
public class SearchRunner {

	/**
	 * Parse match result and weather response.
	 * 
	 * @param result
	 * @return ResultWeatherBean with the match result and weather.
	 * @throws CustomException if the status code is not "1"
	 * @throws JSONException
	 */

	public ResultWeatherBean parseResultJson(String result)
			throws JSONException, CustomException {
		ResultWeatherBean resultWeatherBean = new ResultWeatherBean();
		// Weather is created up front and always set on the result, so the caller receives a
		// Weather even when none of the weather keys are present.
		Weather weather = new Weather();
		JSONObject jsonObjectmain = new JSONObject(result);
		
		// If there is no status object, no check is made and parsing goes on.
		if (jsonObjectmain.has("status")) {

			JSONObject jsonObject = jsonObjectmain.getJSONObject("status");
			// The default "0" makes a status without a code count as a failure; msg is read with
			// getString, which throws JSONException instead of CustomException when msg is absent.
			String code="0";
			if (jsonObject.has("code")) {
				 code = jsonObject.getString("code");
			}
			if (!code.equalsIgnoreCase("1")) {
					throw new CustomException(2,jsonObject.getString("msg"), null);
			}
		}
		
			// The result bean is set only when matchVO is present.
			if (jsonObjectmain.has("matchVO")) {
				JSONObject jsonObject = jsonObjectmain.getJSONObject("matchVO");
				ResultBean resultBean = new ResultBean();
				if (jsonObject.has("teamA")) {
					resultBean.setFirstTeam(jsonObject.getString("teamA"));
					System.out.println("team a is==="+jsonObject.getString("teamA"));
				}
				if (jsonObject.has("teamB")) {
					resultBean.setSecondTeam(jsonObject.getString("teamB"));
				}
				if (jsonObject.has("result")) {
					resultBean.setResult(jsonObject.getString("result"));
				}
				if (jsonObject.has("url")) {
					System.out.println("url is------"+jsonObject.getString("url"));
					resultBean.setUrl(jsonObject.getString("url"));
				}
				
				resultWeatherBean.setResultBean(resultBean);
			}

			// Weather values are read from the top-level object, not from matchVO.
			if (jsonObjectmain.has("tempMax")) {
				weather.setMaxTemp(jsonObjectmain.getString("tempMax"));
			}

			if (jsonObjectmain.has("tempMin")) {
				weather.setMinTemp(jsonObjectmain.getString("tempMin"));
			}
			if (jsonObjectmain.has("weatherDesc")) {
				weather.setWeatherDesc(jsonObjectmain.getString("weatherDesc"));
			}

			if (jsonObjectmain.has("humidity")) {
				weather.setHumidity(jsonObjectmain.getString("humidity"));
			}
			if (jsonObjectmain.has("weatherIcon")) {
				weather.setImageUrl(jsonObjectmain.getString("weatherIcon"));
			}
			resultWeatherBean.setWeather(weather);
	
		return resultWeatherBean;
	}
	
	/**
	 * Parses a league standings response into a timestamp and an ordered list of rows, applying
	 * the same status rule as parseResultJson.
	 */
	public LeagueStandingUpdate parseLeagueStandingsJson(String result)
			throws JSONException, CustomException {
		
		LeagueStandingUpdate leagueStandingUpdate = new LeagueStandingUpdate();
		
		ArrayList<LeagueStandingsBean> LeagueStandingsList = new ArrayList<LeagueStandingsBean>();
		
		JSONObject jsonObjectmain = new JSONObject(result);
		
		if (jsonObjectmain.has("status")) {

			JSONObject jsonObject = jsonObjectmain.getJSONObject("status");
			String code="0";
			if (jsonObject.has("code")) {
				 code = jsonObject.getString("code");
			}
			// Any code other than "1" throws, carrying the status msg.
			if (!code.equalsIgnoreCase("1")) {
					throw new CustomException(2,jsonObject.getString("msg"), null);
			}
		}
		
		
		if (jsonObjectmain.has("timestamp") && jsonObjectmain.getString("timestamp") != null) {
			leagueStandingUpdate.setTimestamp(jsonObjectmain.getString("timestamp"));
		}
		
		// Rows keep the array's order, and a key missing from a row leaves that field unset on its
		// bean.
		if (jsonObjectmain.has("LeagueStandingList")){
			JSONArray jArray= jsonObjectmain.getJSONArray("LeagueStandingList");
			for(int i=0;i<jArray.length();i++){
			    // getJSONObject throws JSONException if an array element is not an object.
			    JSONObject jsonObject = jArray.getJSONObject(i);
			    LeagueStandingsBean leagueStandings = new LeagueStandingsBean();
			    if (jsonObject.has("name") && jsonObject.getString("name")!= null) {
			    leagueStandings.setName(jsonObject.getString("name"));
			    }
			    if (jsonObject.has("matches") && jsonObject.getString("matches")!= null) {
			    leagueStandings.setMatches(jsonObject.getString("matches"));
			    }
			    if (jsonObject.has("won") && jsonObject.getString("won")!= null) {
			    	leagueStandings.setWon(jsonObject.getString("won"));
			    }
			    if (jsonObject.has("tied") && jsonObject.getString("tied")!= null) {
			    	leagueStandings.setTied(jsonObject.getString("tied"));
			    }
			    if (jsonObject.has("noResult") && jsonObject.getString("noResult")!= null) {
			    	leagueStandings.setNoResult(jsonObject.getString("noResult"));
			    }
			    if (jsonObject.has("points") && jsonObject.getString("points")!= null) {
			    	leagueStandings.setPoints(jsonObject.getString("points"));
			    }
			    if (jsonObject.has("netRunRate") && jsonObject.getString("netRunRate")!= null) {
			    	leagueStandings.setNetRunRate(jsonObject.getString("netRunRate"));
			    }
			    LeagueStandingsList.add(leagueStandings);
			}
			
		}
		// The list is set even when LeagueStandingList is absent, so the caller then gets an empty
		// list.
		leagueStandingUpdate.setLeagueStandingsBeans(LeagueStandingsList);
		return leagueStandingUpdate;
	}

}
