/*
 * A single static field shared across the process; it stays null until assigned.
 */
package com.tcs.twitter;

import twitter4j.ResponseList;
import twitter4j.Status;

/**
 * Hands the fetched timeline from TwitterShare to DisplayTweet.
 */
public class Tweets {

	public static ResponseList<Status> statusList;
}
