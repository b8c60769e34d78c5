package no.dravanor.loyaltyapp.components.identity.lookup;

import p.d_2;
import p.g_2;

public abstract class BaseRequest<T> {

	protected final g_2 subscribeScheduler;
	protected final g_2 observeScheduler;

	public BaseRequest(g_2 subscribeScheduler, g_2 observeScheduler) {
		this.subscribeScheduler = subscribeScheduler;
		this.observeScheduler = observeScheduler;
	}

	protected abstract d_2<T> createSource();

	public d_2<T> observe() {
		return createSource()
				.K(subscribeScheduler)
				.u(observeScheduler);
	}
}
