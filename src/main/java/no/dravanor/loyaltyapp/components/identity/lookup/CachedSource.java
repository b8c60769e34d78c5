package no.dravanor.loyaltyapp.components.identity.lookup;

import p.d_2;
import p.g_2;
import p.j_2;
import p.t.a;
import p.u.b;

public abstract class CachedSource<T> extends BaseRequest<T> {

	private a<T> subject;
	private b subscriptions;

	public CachedSource(g_2 subscribeScheduler, g_2 observeScheduler) {
		super(subscribeScheduler, observeScheduler);
		subject = a.V();
		subscriptions = new b();
	}

	@Override
	public d_2<T> observe() {
		if (!subscriptions.c()) {
			subscriptions.a(
					createSource().K(subscribeScheduler).u(observeScheduler).G(new SubjectForwarder(subject))
			);
		}
		return subject.a();
	}

	public void reset() {
		if (subscriptions.c()) {
			subscriptions.b();
		}
		if (!subject.X()) {
			subject.onCompleted();
		}
		subject = a.V();
	}

	// Forwards items and errors to the subject, but not completion.
	private class SubjectForwarder extends j_2<T> {

		private final p.t.c_2<T, T> target;

		public SubjectForwarder(p.t.c_2<T, T> target) {
			this.target = target;
		}

		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable error) {
			target.onError(error);
		}

		@Override
		public void onNext(T obj) {
			target.onNext(obj);
		}
	}
}
