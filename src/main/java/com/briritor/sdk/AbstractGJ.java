/*
 * Defines the operations each carrier-specific implementation supplies; GJ holds one instance and
 * forwards activity setup, lifecycle, exit, music-query and billing calls to it.
 */
package com.briritor.sdk;

import android.app.Activity;

public abstract class AbstractGJ {
	
	public abstract void initializeActivity(Activity act);
	public abstract void exitGame( );
	public abstract void moreGame( );
	public abstract void onPause( );
	public abstract void onResume( );
	public abstract void isMusicEnabled( int luaFuncId );
	public abstract void doBilling( boolean useSms, boolean isRepeated, int billingIndex );
}
