/*
 * sendEmail, the only bridge method, builds a SENDTO intent for the address and fills subject and
 * body as extras, then has the web view activity start it so the mail app composes the message.
 */
package com.melmenex.common.tbwebview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

// Email API: composes a mail in the mail app
public class TBWebViewEmailHandler extends TBWebViewHandler
{

	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"sendEmail"
		};
	}

	public String apiName()
	{
		return "Email";
	}

	public void sendEmail(String to, String subject, String body)
	{
		Log.d("TBWebViewEmailHandler", "sendEmail: " + to + " subject: " + subject);
		// The address is appended to mailto: as given, so the intent's data string is mailto:
		// followed by exactly the to argument.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		webView.startActivity(intent);
	}
}
