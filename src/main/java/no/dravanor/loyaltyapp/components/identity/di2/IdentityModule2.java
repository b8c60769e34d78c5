/*
 * Creates identity-form helpers: a FormNavigator built from two localised action labels read from
 * a Context, and a FormBuilder.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.StringIds;

public class IdentityModule2 {

	/**
	 * Both labels are looked up at call time, so they follow that Context's current resources, and
	 * a missing resource id makes getString throw Resources.NotFoundException.
	 */
	public FormNavigator provideConfig(Context context){

		String nextAction = context.getString(StringIds.next_action);
		String completeAction = context.getString(StringIds.complete_action);

		return new FormNavigator(nextAction, completeAction);
	}

	// The config is not passed on to the builder.
	public FormBuilder provideHelper(Config config){
		return new FormBuilder();
	}

}
