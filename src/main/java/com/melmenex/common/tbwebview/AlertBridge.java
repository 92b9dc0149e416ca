/*
 * Holds the activity and posts each showAlert as a Runnable through runOnUiThread, so callers
 * return before the dialog appears.
 */
package com.melmenex.common.tbwebview;

// Shows alerts asked for from the JavaScript bridge thread on the UI thread
public class AlertBridge
{
	private TBWebView _webView;

	public AlertBridge(TBWebView webView)
	{
		_webView = webView;
	}

	public void showAlert(final String title, final String message)
	{
		_webView.runOnUiThread(new Runnable() {
			public void run() {
				_webView.showAlert(title, message);
			}
		});
	}
}
