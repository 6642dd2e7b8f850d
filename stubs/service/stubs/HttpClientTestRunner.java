package stubs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner for the start command and for the tests of screens that post over https: the Apache HTTP client
 * is taken whole from httpclient 4.5 rather than partly from android-all, whose legacy SSLSocketFactory httpclient's
 * https scheme cannot use.
 */
public class HttpClientTestRunner extends RobolectricTestRunner {

	public HttpClientTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The class is named as well: Robolectric tells its sandboxes apart by the classes, not the packages, left to
		// the class path, and would otherwise run these tests in the sandbox of the others.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
				.build();
	}
}
