/*
 * Application subclass whose startup runs only the default initialisation.
 */
package com.me.insta.salmanjumme.hoarding;

import android.app.Application;

public class MainApplication extends Application 
{
	

	public void onCreate() 
	{
		
		 super.onCreate();
	}
	

}
