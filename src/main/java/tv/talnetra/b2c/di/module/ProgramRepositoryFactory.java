/*
 * Yields a ProgramRepository when Dagger asks for one: get() sends the held RepositoryModule
 * through provideInstance to proxyProvideDependency, where the module's provider runs and its
 * result is null-checked. No caching happens here, so each get() calls the module anew.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.ProgramRepository;

public final class ProgramRepositoryFactory implements Factory<ProgramRepository> {
	private final RepositoryModule component;

	public ProgramRepositoryFactory(RepositoryModule component) {
		this.component = component;
	}

	@Override
	public ProgramRepository get() {
		return provideInstance(component);
	}

	public static ProgramRepository provideInstance(RepositoryModule instance) {
		return proxyProvideDependency(instance);
	}

	public static ProgramRepositoryFactory create(RepositoryModule component) {
		return new ProgramRepositoryFactory(component);
	}

	public static ProgramRepository proxyProvideDependency(RepositoryModule instance) {
		// Null is never returned; it becomes a NullPointerException with this message.
		return Preconditions.checkNotNull(instance.provideProgramRepository(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
