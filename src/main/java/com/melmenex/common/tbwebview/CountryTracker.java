/*
 * Keeps one cached country code: the constructor fills it at once, and after start every
 * service-state change from the TelephonyManager refreshes it until stop unregisters the listener.
 * getCountryCode only reads the cache.
 */
package com.melmenex.common.tbwebview;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.Locale;

// Follows the country of the mobile network the device is on, so that roaming is seen
public class CountryTracker extends PhoneStateListener
{
	private TelephonyManager _telephonyManager;
	private String _countryCode;

	public CountryTracker(Context context)
	{
		_telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Called directly so the code is set before any listener event; the state argument is
		// never read, so null is accepted.
		onServiceStateChanged(null);
	}

	// Upper-case ISO 3166 code of the current country
	public String getCountryCode()
	{
		return _countryCode;
	}

	// follow changes of the network from now on; listen answers the current state at once
	public void start(Context context)
	{
		_telephonyManager.listen(this, PhoneStateListener.LISTEN_SERVICE_STATE);
	}

	public void stop(Context context)
	{
		_telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
	}

	// the network's country, or the default locale's where there is none
	@Override
	public void onServiceStateChanged(ServiceState serviceState)
	{
		String country = _telephonyManager.getNetworkCountryIso();
		if (country == null || country.length() == 0) {
			country = Locale.getDefault().getCountry();
		}
		// Locale.US keeps the upper-casing independent of the device language, so "fr" always
		// becomes "FR".
		_countryCode = country.toUpperCase(Locale.US);
	}
}
