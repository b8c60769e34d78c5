/*
 * Declares the single entry point that fills a LauncherActivity's dependencies.
 */
package com.zenronix.loyaltyapp.app.di.component;

import com.zenronix.loyaltyapp.app.LauncherActivity;

public interface LauncherComponent {
	void inject(LauncherActivity activity);
}
