package de.valtatix.wb.javagis.model.na;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Boots the embedded container once for all tests, as a client in the same JVM does.
 */
class ModelServer {

	private static Context context;

	static synchronized Object lookup(String name) throws NamingException {
		if (context == null) {
			Properties props = new Properties();
			props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
			context = new InitialContext(props);
		}
		return context.lookup(name);
	}

	static VersionSessionBean versions() throws NamingException {
		return (VersionSessionBean) lookup("VersionSessionBeanLocalBean");
	}
}
