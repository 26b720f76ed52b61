/*
 * Provides a PreviewRepository for injection: get() routes the stored RepositoryModule through
 * provideInstance into proxyProvideDependency, which calls the module and null-checks what it
 * returns. The factory keeps no result, so each get() repeats the module call.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.PreviewRepository;

public final class PreviewRepositoryFactory implements Factory<PreviewRepository> {
	private final RepositoryModule component;

	public PreviewRepositoryFactory(RepositoryModule component) {
		this.component = component;
	}

	@Override
	public PreviewRepository get() {
		return provideInstance(component);
	}

	public static PreviewRepository provideInstance(RepositoryModule instance) {
		return proxyProvideDependency(instance);
	}

	public static PreviewRepositoryFactory create(RepositoryModule component) {
		return new PreviewRepositoryFactory(component);
	}

	public static PreviewRepository proxyProvideDependency(RepositoryModule instance) {
		// A null from the module surfaces as NullPointerException carrying this message.
		return Preconditions.checkNotNull(instance.providePreviewRepository(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
