/*
 * Checked exception that carries an integer status code beside its message; details holds the same
 * text passed to Exception, and toString prints both the code and the details.
 */
package com.tcs.ipl.rrl.utility;

/**
 * Custom Exception Class
 * 
 */

public class CustomException extends Exception
{

	private static final long serialVersionUID = 1L;
	private int statusCode;
	private String details;

	public CustomException(int _statusCode, String _details, String _type)
	{
		super(_details);

		this.statusCode = _statusCode;
		this.details = _details;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public String getDetails()
	{

		return details;
	}

	public String toString()
	{
		return "CommunicationException[statusCode : " + statusCode + ", Details : " + details + "]";
	}
}
