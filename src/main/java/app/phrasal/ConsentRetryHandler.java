package app.phrasal;

// Manejador que vuelve a cargar el formulario de consentimiento
public final class ConsentRetryHandler {
	
	public final ConsentManager manager;
	
	public ConsentRetryHandler(ConsentManager csm) {
		manager = csm;
	}
	
	/**
	 * Loads a new form through the manager. Must run on the main thread.
	 */
	public final void retry() {
		manager.loadForm();
	}
	
}
